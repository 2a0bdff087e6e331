/*
 * Transforms the text a view displays. It applies the view's casing, styles every match of the
 * branding pattern with the oblique font from the current UI config, optionally adds superscript
 * and bullet-point formatting, and finally runs the string-replacement hook with the view as its
 * source. The view passed in supplies the casing, the Context and the replacement view. The
 * constructor flags decide which steps run, and the bullet-point settings can also be changed
 * later through setters. replaceBranding is public and can style a string resource or any text on
 * its own.
 */
package com.allelin.common.ui.textwatchers;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.allelin.common.LDApp;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDTextWidget;
import com.allelin.common.ui.widget.interfaces.ILDTransformationMethodView;
import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.CustomTypefaceSpan;
import com.allelin.common.util.stringreplacement.IStringReplacementTransformationMethod;
import com.allelin.common.util.stringreplacement.IStringReplacementView;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class LDTransformationMethod implements TransformationMethod, IStringReplacementTransformationMethod {
    private static final List<StringReplacementUtils.StringReplacement> superScriptList = new ArrayList<>();
    private final boolean ignorePcoTransformation;
    private final boolean superscriptEnabled;
    private final ILDTransformationMethodView caseableView;
    /**
     * Matches the two words separated by one or more whitespace characters, in any case, so a line
     * break between them still matches.
     */
    private static final String PC_OPTIMUM_PATTERN = "PC\\s+Optimum";
    private boolean bulletPointEnabled;
    /**
     * Passed to addBulletPoints as the gap width when bullet points are on.
     */
    private int bulletPointGapWidth = 2;

    @Inject
    public LDTransformationMethod(ILDTransformationMethodView caseableView, boolean ignorePcoTransformation, boolean superscriptEnabled) {
        this.caseableView = caseableView;
        this.ignorePcoTransformation = ignorePcoTransformation;
        this.superscriptEnabled = superscriptEnabled;
    }

    public boolean isBulletPointEnabled() {
        return bulletPointEnabled;
    }

    public void setBulletPointEnabled(boolean bulletPointEnabled) {
        this.bulletPointEnabled = bulletPointEnabled;
    }

    public int getBulletPointGapWidth() {
        return bulletPointGapWidth;
    }

    public void setBulletPointGapWidth(int bulletPointGapWidth) {
        this.bulletPointGapWidth = bulletPointGapWidth;
    }

    public LDTransformationMethod(ILDTransformationMethodView caseableView, boolean ignorePcoTransformation, boolean superscriptEnabled, boolean bulletPointEnabled) {
        this(caseableView, ignorePcoTransformation, superscriptEnabled);
        this.bulletPointEnabled = bulletPointEnabled;


    }

    /**
     * Defaults to branding styling on, superscript on and bullet points off.
     */
    public LDTransformationMethod(ILDTransformationMethodView caseableView) {
        this(caseableView, false, true);
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Casing works on source.toString(), so any spans on the source are lost before the new
        // spans are added.
        CharSequence alteredSource = StringUtils.performCasing(source.toString(), caseableView.getCasing());
        SpannableStringBuilder result = new SpannableStringBuilder(alteredSource);
        // Order matters: replaceBranding clears every span on the builder, so it has to run before
        // the superscript and bullet steps add theirs.
        result = replaceBranding(result, caseableView.getContext());

        if (superscriptEnabled) {
            result = StringUtils.superScriptMC(caseableView.getContext(), result);
        }
        if (bulletPointEnabled) {
            result = com.allelin.pcxcore.StringUtils.addBulletPoints(result, bulletPointGapWidth);
        }
        applyStringReplacementTransformation(result);
        return result;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        //Not required at this time.
    }

    public SpannableStringBuilder replaceBranding(int resId, Context context) {
        return replaceBranding(context.getString(resId), context);
    }

    public SpannableStringBuilder replaceBranding(CharSequence text, Context context) {
        return replaceBranding(new SpannableStringBuilder(text), context);
    }

    public SpannableStringBuilder replaceBranding(SpannableStringBuilder text, Context context) {
        //If this transformer is ignoring branding transformations just skip this method
        if (ignorePcoTransformation) {
            return text;
        }

        Pattern[] patterns = {
                Pattern.compile(PC_OPTIMUM_PATTERN, Pattern.CASE_INSENSITIVE),
        };

        // Removes every span already on the builder, including any the caller passed in, before
        // the typeface spans are set.
        text.clearSpans();

        // blockingFirst waits on the calling thread until the banner manager's UI config
        // observable emits a value.
        IUiConfig config = LDApp.getAppComponent().getBannerManager().getUiConfig().blockingFirst();
        for (int index = 0; index < patterns.length; index++) {
            Pattern pattern = patterns[index];
            Matcher m = pattern.matcher(text);

            while (m.find()) {
                // The font is fetched again for each match, asking getTextFont for the Oblique
                // style with a null first argument.
                Typeface typeface = ResourcesCompat.getFont(context, config.getTextFont(null, ILDTextWidget.TextStyle.Oblique));
                CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan(typeface);
                // INCLUSIVE_INCLUSIVE lets the span grow over text inserted later at either edge
                // of the match.
                text.setSpan(typefaceSpan, m.start(0), m.end(0), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return text;
    }

    @Override
    public Context getContext() {
        return caseableView.getContext();
    }

    @Override
    public IStringReplacementView getStringReplacementView() {
        return caseableView;
    }
}
