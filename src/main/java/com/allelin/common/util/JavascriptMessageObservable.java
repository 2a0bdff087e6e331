package com.allelin.common.util;

import com.allelin.common.util.javascript.interfaces.MessageJavascriptInterface;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Emits each message the Javascript interface parses and fails with the exception of a message it
 * cannot parse. Subscribing sets the interface's callback; disposing clears it.
 */
class JavascriptMessageObservable<T> extends Observable<T>
{

    private final MessageJavascriptInterface<T> javascriptInterface;

    JavascriptMessageObservable(MessageJavascriptInterface<T> javascriptInterface)
    {
        this.javascriptInterface = javascriptInterface;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer)
    {
        Listener<T> listener = new Listener<>(javascriptInterface, observer);
        observer.onSubscribe(listener);
        javascriptInterface.setCallback(listener);
    }

    private static final class Listener<T> implements Disposable, MessageJavascriptInterface.MessageJavascriptInterfaceCallback<T>
    {

        private final MessageJavascriptInterface<T> javascriptInterface;
        private final Observer<? super T> observer;
        private final AtomicBoolean disposed = new AtomicBoolean();

        Listener(MessageJavascriptInterface<T> javascriptInterface, Observer<? super T> observer)
        {
            this.javascriptInterface = javascriptInterface;
            this.observer = observer;
        }

        @Override
        public void onMessageReceived(T message)
        {
            if (!isDisposed())
            {
                observer.onNext(message);
            }
        }

        @Override
        public void onException(Throwable t)
        {
            if (!isDisposed())
            {
                observer.onError(t);
            }
        }

        @Override
        public void dispose()
        {
            if (disposed.compareAndSet(false, true) && javascriptInterface.getCallback() == this)
            {
                javascriptInterface.setCallback(null);
            }
        }

        @Override
        public boolean isDisposed()
        {
            return disposed.get();
        }
    }
}
