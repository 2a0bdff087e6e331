/*
 * Turns font attributes declared on text widgets into typefaces. A single shared instance loads
 * two resource string arrays, one of font type names and one of font style names. Each method
 * reads integer attribute indices, or takes them as arguments, and picks a name from each array.
 * It joins the two names as "type_style" and asks TypefaceCache for that typeface, or, in getFont,
 * builds a Font from the pair. The arrays are filled only when get creates the instance.
 */
package pco.offers.views.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import pco.offers.R;
import pco.offers.utils.stringReplacement.TypefaceCache;

public class UiConfig {
	/**
	 * Created on the first get call. Later calls return this same instance and ignore the Context
	 * they pass.
	 */
	private static UiConfig _instance;
	private String[] _fontTypes;
	private String[] _fontStyles;

	public static UiConfig get(Context context) {
		if (_instance == null) {
			_instance = new UiConfig();
			_instance.init(context);
		}
		return _instance;
	}

	private void init(Context context) {
		_fontTypes = context.getResources().getStringArray(R.array.font_types);
		_fontStyles = context.getResources().getStringArray(R.array.font_styles);
	}

	public void configureTextView(Context context, TextInputLayout textInputLayout, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PcTextWidget);

			// A missing attribute reads as 0, which selects the first entry of each array.
			int fontType = a.getInt(R.styleable.PcTextWidget_pcoFontType, 0);
			int fontStyle = a.getInt(R.styleable.PcTextWidget_pcoFontStyle, 0);
			setTextInputLayoutFont(context, textInputLayout, fontType, fontStyle);

			// Recycled only after all reads, since values can't be read from a recycled
			// TypedArray.
			a.recycle();
		}
	}

	/**
	 * Applies the typeface named "fontType_fontStyle" to the layout, falling back to the
	 * first font type or style when an index is out of range.
	 */
	private void setTextInputLayoutFont(Context context, TextInputLayout textInputLayout, int ft, int fs) {
		// An index out of range falls back to entry 0; for example, ft = 7 with three font types
		// gives _fontTypes[0].
		String fontType = (ft >= 0 && ft < _fontTypes.length) ? _fontTypes[ft] : _fontTypes[0];
		String fontStyle = (fs >= 0 && fs < _fontStyles.length) ? _fontStyles[fs] : _fontStyles[0];

		textInputLayout.setTypeface(pco.offers.utils.stringReplacement.TypefaceCache.getTypeface(fontType + "_" + fontStyle, context));
	}

	public void configureTextView(Context context, TextView tv, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PcTextWidget);

			int fontType = a.getInt(R.styleable.PcTextWidget_pcoFontType, 0);
			int fontStyle = a.getInt(R.styleable.PcTextWidget_pcoFontStyle, 0);
			boolean isUnderLine = a.getBoolean(R.styleable.PcTextWidget_underline, false);

			if (isUnderLine == true){
				// OR keeps the view's existing paint flags and adds only underlining.
				tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			}

			setFont(context, tv, fontType, fontStyle);

			a.recycle();
		}
	}

	public void setFont(Context context, TextView tv, int ft, int fs) {
		String fontType = (ft >= 0 && ft < _fontTypes.length) ? _fontTypes[ft] : _fontTypes[0];
		String fontStyle = (fs >= 0 && fs < _fontStyles.length) ? _fontStyles[fs] : _fontStyles[0];

		tv.setTypeface(pco.offers.utils.stringReplacement.TypefaceCache.getTypeface(fontType + "_" + fontStyle, context));
	}

	public pco.offers.utils.stringReplacement.TypefaceCache.Font getFont(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PcTextWidget);

			int fontType = a.getInt(R.styleable.PcTextWidget_pcoFontType, 0);
			int fontStyle = a.getInt(R.styleable.PcTextWidget_pcoFontStyle, 0);

			a.recycle();

			// Indices go straight into the arrays here, so a value outside their range throws
			// ArrayIndexOutOfBoundsException.
			return TypefaceCache.Font.from(_fontTypes[fontType], _fontStyles[fontStyle]);
		}
		// Without attributes the caller gets null rather than a default font.
		return null;
	}

}
