package com.allelin.cnc.viewmodel

/**
 * Count of placeholder elements shown while product results are loading.
 */
const val NUMBER_OF_LOADING_ELEMENTS = 8
