package com.allelin.newsandupdatesdomain

/**
 * A row of the news list: a news entry, or the loading or empty state.
 */
sealed class NewsListModel
