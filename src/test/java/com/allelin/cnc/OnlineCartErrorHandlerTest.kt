package com.allelin.cnc

import com.allelin.onlinecart.IOnlineCartRepository
import com.allelin.onlinecart.ItemDroppedFromCartException
import com.allelin.onlinecart.OnlineCartException
import com.allelin.pcxcore.analytics.controllers.PcxAnalyticsController
import com.allelin.pcxcore.analytics.controllers.PcxPageViewAnalyticsController
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Test
import java.lang.reflect.Proxy

class OnlineCartErrorHandlerTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun anItemDroppedErrorIsTrackedOnce() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val errors = PublishSubject.create<OnlineCartException>()
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IOnlineCartRepository::class.java)) { _, method, _ ->
            if (method.name == "getErrors") errors else Observable.never<Any>()
        } as IOnlineCartRepository
        val analytics = PcxAnalyticsController(PcxPageViewAnalyticsController())
        val tracked = analytics.userEventsObservable.test()
        OnlineCartErrorHandler(repository, analytics).itemDroppedFromCartAnalytics.subscribe()

        errors.onNext(ItemDroppedFromCartException("offer-1", "0018", "Milk is not carried"))

        tracked.assertValueCount(1)
    }
}
