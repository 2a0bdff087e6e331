/*
 * Marks the loading news list state as a data-free NewsListModel subtype.
 */
package com.allelin.newsandupdatesdomain

class NewsLoading : NewsListModel()
