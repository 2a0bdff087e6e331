/*
 * Supplies the analytics key strings for instruction actions, such as setting or resetting a
 * substitution and adding or editing notes.
 */
package com.allelin.productioninstruction.analytics

import com.allelin.pcxcore.analytics.components.IAnalyticsKey

enum class InstructionsAnalyticsKeys(private val key: String? = null) : IAnalyticsKey {
    SetSubstitution("setsubstitution"),
    ResetSubstitution("resetsubstitution"),
    AddNote("addnote"),
    EditNote("editnote");

    override val value: String
        get() {
            // A null or blank key falls back to the lowercased constant name.
            return if (key.isNullOrBlank()) {
                this.name.toLowerCase()
            } else {
                key
            }
        }

}
