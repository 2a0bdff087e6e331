package com.allelin.cnc.viewmodel

/**
 * Depth of a navigation node, from department (1) down to sub-category (3).
 */
private const val CATEGORY_LEVEL = 2
private const val SUB_CATEGORY_LEVEL = 3
private const val DEPARTMENT_LEVEL = 1
