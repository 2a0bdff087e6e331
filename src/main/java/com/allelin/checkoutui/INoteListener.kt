package com.allelin.checkoutui

interface INoteListener {
    fun setComments(comment: String)
}
