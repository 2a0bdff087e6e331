package com.allelin.cart.extensions

fun String.Companion.empty() = ""
