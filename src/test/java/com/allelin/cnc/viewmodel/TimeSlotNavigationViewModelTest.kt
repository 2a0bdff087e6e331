package com.allelin.cnc.viewmodel

import com.allelin.cnc.viewcontroller.ITimeSlotNavigationViewController
import com.allelin.common.api.Response
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse
import com.allelin.onlinecart.IOnlineCart
import com.allelin.onlinecart.IOnlineCartRepository
import io.reactivex.Observable
import io.reactivex.subjects.MaybeSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Test
import java.lang.reflect.Proxy

class TimeSlotNavigationViewModelTest {

    private fun slots(available: Boolean) = PickupLocationTimeslotResponse().apply {
        mapOfDay = listOf(PickupLocationTimeslotResponse.TimeSlotResponse().apply {
            day = "Jan 05 2027"
            slots = listOf(PickupLocationTimeslotResponse.TimeSlot().apply { isAvailable = available })
        })
    }

    @Test
    fun eachSlotListIsShownForTheLocationItWasRequestedFor() {
        val answers = mapOf("store-a" to MaybeSubject.create<Response<PickupLocationTimeslotResponse>>(),
            "store-b" to MaybeSubject.create())
        val cartRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IOnlineCartRepository::class.java)) { _, _, _ ->
            Observable.never<IOnlineCart>()
        } as IOnlineCartRepository
        val locations = PublishSubject.create<String>()
        val viewModel = TimeSlotNavigationViewModel(object : ITimeSlotNavigationViewModel {
            override fun getTimeSlots(locationId: String) = answers.getValue(locationId)
        }, cartRepository)
        viewModel.init(object : ITimeSlotNavigationViewController {
            override val newPickupLocation: Observable<String> = locations
        })
        val selected = viewModel.showSelectTimeSlot.map { it.second }.test()
        val suggested = viewModel.showTimeSlotSuggestion.test()

        locations.onNext("store-a")
        locations.onNext("store-b")
        answers.getValue("store-b").onSuccess(Response.success(slots(false)))
        answers.getValue("store-a").onSuccess(Response.success(slots(true)))

        suggested.assertValues("store-b")
        selected.assertValues("store-a")
    }
}
