/*
 * Title and value pair for a specification, where the value may be null.
 */
package com.allelin.pdp.interfaces

data class Specification (
	val title: String,
	val value: String?
)
