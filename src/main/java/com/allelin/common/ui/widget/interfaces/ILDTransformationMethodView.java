/*
 * Gives a text view its TextClass and casing on top of context access and string replacement;
 * ILDButton routes both to its button-prefixed members.
 */
package com.allelin.common.ui.widget.interfaces;

import com.allelin.common.util.StringUtils;
import com.allelin.common.util.stringreplacement.IStringReplacementView;
import com.allelin.pcxcore.IContextProvider;

public interface ILDTransformationMethodView extends IContextProvider, IStringReplacementView {

    // custom for any style of text
    @Override
    ILDTextWidget.TextClass getTextClass();

    StringUtils.Casing getCasing();

    void setCasing(StringUtils.Casing casing);
}
