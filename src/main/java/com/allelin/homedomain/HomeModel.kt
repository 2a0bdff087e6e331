/*
 * Empty model type that the home service and repository emit.
 */
package com.allelin.homedomain

class HomeModel {
}
