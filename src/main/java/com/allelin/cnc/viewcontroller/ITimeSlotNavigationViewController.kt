/*
 * Contract for any controller that exposes a stream of new pickup location strings.
 */
package com.allelin.cnc.viewcontroller

import io.reactivex.Observable

interface ITimeSlotNavigationViewController {
    val newPickupLocation: Observable<String>
}
