/*
 * Describes one sort choice by code and name, where selected is the only mutable field and starts
 * false.
 */
package com.allelin.pcx.models.api

data class SortOption(
    val code: String? = null,
    val name: String? = null,
    var selected: Boolean = false
)
