/*
 * Customer contact and notification settings. Only the text-notification flag can be written; the
 * others are read-only and nullable.
 */
package com.allelin.pcxcore.interfaces

interface ICustomerPreferences {
    var textNotificationStatus: Boolean
    val preferredLanguage: String?
    val phoneNumber: String?
    val dealsAndNewsSubscriptionStatus: Boolean?
    val dealsAndNewsEmail: String?
    val emailNotificationStatus: Boolean?
    val email: String?
}
