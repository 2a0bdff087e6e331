package com.allelin.cnc.debugmenu.model

import android.view.View

//this data class holds the data required for building a list.
data class DebugItemModel(
    // this stands for item title
    val title: String,
    //this stands for item description appears as a small text
    var description: String,
    //this is what happens when item is clicked
    var actionHandler: View.OnClickListener
)
