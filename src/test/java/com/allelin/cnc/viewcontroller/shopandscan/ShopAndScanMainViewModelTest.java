package com.allelin.cnc.viewcontroller.shopandscan;

import android.net.NetworkInfo;

import androidx.room.Room;

import com.allelin.cnc.viewinterfaces.IShopAndScanMainViewController;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.util.LDLog;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopAndScanMainViewModelTest {

    private LDDatabase database;

    @After
    public void close() {
        RxJavaPlugins.reset();
        database.close();
    }

    @Test
    public void theOfflineBannerStaysWhenTheNetworkDropsWithinThreeSecondsOfConnecting() {
        LDLog.init(RuntimeEnvironment.getApplication().getApplicationInfo(), "test");
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LDDatabase.class)
                .allowMainThreadQueries().setQueryExecutor(Runnable::run).build();
        PublishSubject<NetworkInfo.State> network = PublishSubject.create();
        ShopAndScanMainViewModel viewModel = new ShopAndScanMainViewModel(network, null, null, null, null, database);
        viewModel.init((IShopAndScanMainViewController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IShopAndScanMainViewController.class},
                (proxy, method, args) -> method.getName().equals("bindToLifecycle") ? RxLifecycle.bind(Observable.never()) : Observable.never()));
        TestObserver<Boolean> shown = viewModel.getShowNetworkState().test();

        network.onNext(NetworkInfo.State.CONNECTED);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        network.onNext(NetworkInfo.State.DISCONNECTED);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);

        shown.assertValues(false, true);
    }
}
