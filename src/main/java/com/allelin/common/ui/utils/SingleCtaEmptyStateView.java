/*
 * Empty-state panel that inflates a title, a subtitle and one button into itself and binds them on
 * construction. Callers set all three texts from string resources. Button clicks are exposed as an
 * Observable through RxBinding, which fulfils ISingleCtaEmptyStateView.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.allelin.cnc.R;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;

import io.reactivex.Observable;

import kotlin.Unit;

public class SingleCtaEmptyStateView extends ConstraintLayout implements ISingleCtaEmptyStateView {

	@BindView(R.id.empty_state_title) protected LDTextView title;
	@BindView(R.id.empty_state_subtitle) protected LDTextView subtitle;
	@BindView(R.id.empty_state_explore_cta) protected LDButton exploreCta;

	public SingleCtaEmptyStateView(Context context) {
		super(context);
		init(context);
	}

	public SingleCtaEmptyStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SingleCtaEmptyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflation must come before binding because the bound ids live in the inflated layout.
		inflate(context, R.layout.single_cta_empty_state, this);
		ButterKnife.bind(this);
	}

	public void setTitle(@StringRes int resId) {
		title.setText(resId);
	}

	public void setSubtitle(@StringRes int resId) {
		subtitle.setText(resId);
	}

	public void setCtaTitle(@StringRes int resId) {
		exploreCta.setText(resId);
	}

	@Override
	public Observable<Unit> getCtaClickedAsObservable() {
		// Subscribe on the main thread. RxBinding sets the button's click listener when
		// subscribed, so a second subscriber displaces the first, and disposing clears the
		// listener.
		return RxView.clicks(exploreCta);
	}
}
