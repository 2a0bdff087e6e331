package com.allelin.cnc.viewmodel;

import static org.junit.Assert.assertEquals;

import com.allelin.cnc.viewinterfaces.ICheckoutViewController;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.models.CustomerPreferencesResponse.CustomerPreferences;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import teldara.rx_and_view_controller.LifeCycleEvent;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckoutViewModelTest {

    @Test
    public void aScreenStartedTwiceSavesAChangedTextPreferenceOnce() {
        CheckoutViewModel viewModel = new CheckoutViewModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        List<Boolean> saved = new ArrayList<>();
        CustomerServiceApi.saveCustomerPreferences save = preferences -> {
            saved.add(preferences.getTextNotificationStatus());
            return Observable.empty();
        };
        ReflectionHelpers.setField(viewModel, "saveCustomerPreferences", save);
        ReflectionHelpers.setField(viewModel, "customerPreferences", Observable.fromCallable(CustomerPreferences::new));
        ReflectionHelpers.setField(viewModel, "checkoutSuccessful", Observable.never());
        BehaviorSubject<LifeCycleEvent> events = BehaviorSubject.createDefault(LifeCycleEvent.START);
        PublishSubject<Boolean> checked = PublishSubject.create();
        ICheckoutViewController view = (ICheckoutViewController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICheckoutViewController.class}, (proxy, method, args) ->
                        method.getName().equals("observeLifecycleEvent") ? events.filter(event -> event == args[0]) : checked);

        // the checkout screen is left for the payment methods and comes back: it binds on each start
        viewModel.bind(view);
        events.onNext(LifeCycleEvent.STOP);
        events.onNext(LifeCycleEvent.START);
        viewModel.bind(view);
        checked.onNext(true);

        assertEquals(Collections.singletonList(true), saved);
    }
}
