/*
 * Loading indicator layout that inflates a progress bar, a title and a subtitle into itself and
 * binds the three fields. Every constructor runs the same init, so the setters work right after
 * construction. setTheme picks the progress bar tint: Pco maps to the secondary colour and every
 * other theme to the primary colour.
 */
package com.allelin.common.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.R;
import com.allelin.common.ui.widget.LDProgressBar;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.interfaces.ILDWidget;

public class LDLoadingView extends LinearLayout {

	@BindView(R.id.progress_bar) LDProgressBar progressBar;
	@BindView(com.allelin.cnc.R.id.loading_title) LDTextView title;
	@BindView(com.allelin.cnc.R.id.loading_subtitle) LDTextView subtitle;

	public LDLoadingView(Context context) {
		super(context);
		init(context);
	}

	public LDLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LDLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Inflation must come before binding, because binding looks the fields up among the newly
		// added children.
		inflate(context, com.allelin.cnc.R.layout.view_generic_loading, this);
		ButterKnife.bind(this);
	}

	public void setTitle(@StringRes int resId) {
		title.setText(resId);
	}

	public void setSubtitle(@StringRes int resId) {
		subtitle.setText(resId);
	}

	public void setTheme(LDLoadingViewTheme theme) {
		switch (theme) {
			case Pco:
				progressBar.setDrawableTint(ILDWidget.WidgetColor.Secondary);
				break;
			case Generic:
			// Generic and any other value share the primary tint.
			default:
				progressBar.setDrawableTint(ILDWidget.WidgetColor.Primary);
				break;
		}
	}

	public enum LDLoadingViewTheme { Generic, Pco }
}
