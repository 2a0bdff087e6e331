/*
 * One sort choice by code and name; selected is a var that defaults to false.
 */
package com.allelin.domain.productGrocery.entries

data class SortOptionEntry(
    val code: String? = null,
    val name: String? = null,
    var selected: Boolean = false
)
