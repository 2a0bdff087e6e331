/*
 * Shows a two-button confirmation dialog on the main thread and relays the tapped button as true
 * or false through a PublishSubject returned to the caller. init must supply the context before
 * the warning is requested.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.os.Handler;

import com.allelin.cnc.R;
import com.allelin.common.ui.dialog.LDGenericDialog;
import com.allelin.common.util.ButtonAction;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

public class LDDialogManager implements IAppModeDialogManager {

	private Context mContext;

	public void init(Context context) {
		mContext = context;
	}

	@Override
	public Observable<Boolean> showDeleteExistingSnsCartWarning() {
		// A PublishSubject replays nothing, so callers must subscribe before a button is tapped to
		// receive the answer.
		PublishSubject<Boolean> answerSubject = PublishSubject.create();
		// Posting to the main looper lets callers on any thread request the dialog. The subject is
		// returned before the dialog shows.
		new Handler(mContext.getMainLooper()).post(() -> {
			LDGenericDialog.builder(mContext)
				.body(mContext.getString(R.string.sg_cart_clear_alert_message))
				.title(mContext.getString(R.string.sg_leave_confirm_alert_title))
				.actions(Arrays.asList(
					new ButtonAction(mContext.getString(R.string.alert_cancel),
						view -> answerSubject.onNext(false)),
					new ButtonAction(mContext.getString(R.string.sg_leave_yes_button),
						view -> answerSubject.onNext(true))
				))
				.build()
				.show();
		});
		return answerSubject;
	}
}
