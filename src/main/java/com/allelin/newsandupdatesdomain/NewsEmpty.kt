/*
 * Marks the empty news list state as a data-free NewsListModel subtype.
 */
package com.allelin.newsandupdatesdomain

class NewsEmpty : NewsListModel()
