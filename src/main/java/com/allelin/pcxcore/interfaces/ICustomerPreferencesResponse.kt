package com.allelin.pcxcore.interfaces

interface ICustomerPreferencesResponse {
    val customerPreferences: ICustomerPreferences
}
