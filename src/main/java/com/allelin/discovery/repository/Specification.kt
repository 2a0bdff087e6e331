/*
 * Holds one named specification whose value may be null.
 */
package com.allelin.discovery.repository

data class Specification(
    val name: String,
    val value: String?
) {
    companion object
}
