package com.allelin.common.util;

import com.allelin.common.util.javascript.interfaces.MessageJavascriptInterface;

import io.reactivex.Observable;

/**
 * Rx wrapper emitting the messages of a Javascript interface.
 */
public class RxMessageJavascriptInterface
{

    private RxMessageJavascriptInterface()
    {
        // Empty constructor for RxMessageJavascriptInterface
    }

    /**
     * Each call returns a fresh observable around the given interface.
     */
    public static <T> Observable<T> messageEvents(MessageJavascriptInterface<T> javascriptInterface)
    {
        return new JavascriptMessageObservable<>(javascriptInterface);
    }
}
