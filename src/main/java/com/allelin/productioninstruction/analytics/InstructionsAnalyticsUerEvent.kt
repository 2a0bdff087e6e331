/*
 * Maps instruction user events to analytics strings, so Substitution reports as save-more-options.
 */
package com.allelin.productioninstruction.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class InstructionsAnalyticsUerEvent(private val key: String = "") : IAnalyticsKey {
    Substitution("save-more-options");

    override val value: String
        get() {
            // The default key is blank, which falls back to the lowercased constant name.
            return if (key.isBlank()) {
                this.name.toLowerCase()
            } else {
                key
            }
        }

}
