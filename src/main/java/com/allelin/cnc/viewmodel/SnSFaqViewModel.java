/*
 * Loads the scan-and-shop FAQ sections from a JSON asset chosen by the accepted language and
 * exposes them as an observable list. The observable is null until init is called with a view
 * controller, whose context supplies the assets. The asset is read and parsed with Gson on the IO
 * scheduler only when the observable is subscribed. Any failure yields an empty list rather than
 * an error.
 */
package com.allelin.cnc.viewmodel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelin.common.db.models.SnSFaqSection;
import com.allelin.pcxcore.LocaleUtils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

import teldara.viewcontroller.IViewController;

public class SnSFaqViewModel {

    private final String FAQ_FILE_PREFIX = "sns_help_info_";
    private final String FAQ_FILE_EXTENSION = ".json";

    Observable<ArrayList<SnSFaqSection>> faqObservable;

    @Inject
    public SnSFaqViewModel() {
    }

    public Observable<ArrayList<SnSFaqSection>> getFaqObservable() {
        return faqObservable;
    }

    /**
     * Builds the asset name from the prefix, the accepted language and the extension; for a
     * language of "en" this gives "sns_help_info_en.json".
     */
    private String getSnSFaqFileName() {
        return this.FAQ_FILE_PREFIX + LocaleUtils.getAcceptedLanguage() + this.FAQ_FILE_EXTENSION;
    }

    public void init(IViewController viewController) {
        // fromCallable defers the read until subscription, and share lets concurrent subscribers
        // reuse a single read.
        faqObservable = Observable.fromCallable(() -> {

            try {
                Gson gson = new Gson();
                InputStream is = viewController.getContext().getAssets().open(getSnSFaqFileName());

                int size = is.available();

                byte[] buffer = new byte[size];

                //noinspection ResultOfMethodCallIgnored
                is.read(buffer);

                is.close();

                String json = new String(buffer, "UTF-8");

                // The anonymous TypeToken subclass keeps the generic element type so Gson builds
                // SnSFaqSection objects, not maps.
                Type type = new TypeToken<ArrayList<SnSFaqSection>>() {
                }.getType();

                return gson.fromJson(json, type);
            } catch (Exception ex) {
                // A missing asset, an IO error or malformed JSON all end here, so subscribers
                // receive an empty list.
                return new ArrayList<SnSFaqSection>();
            }
        }).subscribeOn(Schedulers.io()).share();
    }
}
