package com.allelin.pcx.models.api

import java.util.Date

/**
 * This class holds heart beat response
 * @property lastModifiedTime Last modified time of the cart
 */
data class OLHeartbeatResponse(val lastModifiedTime: Date, val cartId: String) {

}
