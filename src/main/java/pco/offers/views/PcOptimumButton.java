/*
 * A button that applies shared text and accessibility setup from UiConfig and AccessibilityUtils,
 * turns off all-caps, and passes its text through PcoStringUtils.replaceBranding with the font
 * read from its attributes.
 */
package pco.offers.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import pco.offers.utils.AccessibilityUtils;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TypefaceCache;
import pco.offers.views.utils.UiConfig;

public class PcOptimumButton extends AppCompatButton {
	private TypefaceCache.Font font;
	private String clickActionDescription;
	public PcOptimumButton(Context context) {
		super(context);
		init(context, null);
	}

	public PcOptimumButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PcOptimumButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		// Text configuration is skipped in the layout editor preview, where isInEditMode is true.
		if (!isInEditMode()) {
			UiConfig.get(context).configureTextView(context, this, attrs);

		}
		setAllCaps(false);
		font = UiConfig.get(context).getFont(context, attrs);
		AccessibilityUtils.configureAccessibility(getContext(), this, attrs, null);
		if (font != null) {
			setText(PcoStringUtils.replaceBranding(getText(), font, getContext()));
		}
	}


	/**
	 * These overloads catch only calls whose argument is statically typed String or
	 * SpannableStringBuilder; a call typed as CharSequence goes to the inherited setText and skips
	 * replaceBranding. A null argument goes straight to the superclass.
	 */
	public void setText(String s) {
		if(s == null){
			super.setText(s);
		}else{
			super.setText(PcoStringUtils.replaceBranding(s, font, getContext()));
		}
	}


	public void setText(SpannableStringBuilder s) {
		if(s == null){
			super.setText(s);
		}else{
			super.setText(PcoStringUtils.replaceBranding(s, font, getContext()));
		}
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);



	}
}
