/*
 * Declares an empty class with no members.
 */
package com.allelin.pcx.models.api

class SyncCartRequestKt
