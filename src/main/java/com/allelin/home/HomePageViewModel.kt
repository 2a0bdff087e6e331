/*
 * Home page view model that holds the home repository and has no behaviour of its own.
 */
package com.allelin.home

import com.allelin.homedomain.HomeRepository

class HomePageViewModel(val repository: HomeRepository) {

}
