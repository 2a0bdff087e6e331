/*
 * Holds the row view for the news list's empty state.
 */
package com.allelin.newsandupdates

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NewsEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
