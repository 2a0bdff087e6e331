/*
 * Sealed root of category list entries, so a when over them can be exhaustive.
 */
package com.allelin.cnc.viewmodel

sealed class CategoryListModel
