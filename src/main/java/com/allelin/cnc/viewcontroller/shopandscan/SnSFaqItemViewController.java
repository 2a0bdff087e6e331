/*
 * Shows one FAQ entry: the question title is set on start, and the answer is rebuilt each time the
 * banner stream emits. When the item lists a "banner-name" replacement key, the current banner's
 * display name is substituted into the content. trackPageView reports a page name made from the
 * item's title.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.common.Banner;
import com.allelin.common.LDApp;
import com.allelin.common.db.models.SnSFaqItem;
import com.allelin.common.ui.IBannerManager;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.util.LDList;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;

public class SnSFaqItemViewController extends ToolBarViewController<LDToolbar> {

    @BindView(R.id.tv_sns_faq_item_question) LDTextView question;
    @BindView(R.id.tv_sns_faq_item_answer) LDTextView answer;

    /**
     * Obtained from the app component in the constructor. It is subscribed to in onStart.
     */
    IBannerManager bannerManager;

    private SnSFaqItem faqItem;
    /**
     * A final String with a literal value, so it is a constant and can serve as a switch case.
     */
    private final String KEY_BANNER = "banner-name";

    public SnSFaqItemViewController(Context context, SnSFaqItem faqItem) {
        super(context);
        bannerManager = LDApp.getAppComponent().getBannerManager();
        this.faqItem = faqItem;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();

        question.setText(faqItem.getTitle());

        // Each banner emission is mapped to its display-name resource id, and the answer text is
        // rebuilt on the main thread.
        bannerManager.getBannerAsObservable()
                .map(Banner::getDisplayNameResId)
                .compose(bindOnMainThread(resId -> {

            if (!LDList.isEmpty(faqItem.getStringReplacements())) {
                // Stays empty unless some key equals KEY_BANNER. For keys ["other"] the answer is
                // set to "". If the key appears twice, the second replacement overwrites the
                // first, since both start from the raw content.
                String bannerName = "";

                for (int i = 0; i < faqItem.getStringReplacements().size(); i++) {
                    switch (faqItem.getStringReplacements().get(i)) {
                        case KEY_BANNER:
                            // Replaces the key in the raw content with the banner's display name
                            // from resources.
                            bannerName = StringReplacementUtils.replaceText(getContext(), faqItem.getStringReplacements().get(i), getContext().getString(resId), faqItem.getContent()).toString();
                            break;
                        default:
                            //no op
                    }
                }
                answer.setText(bannerName);
            }
            else {
                // With no replacement keys, the content is shown unchanged.
                answer.setText(faqItem.getContent());
            }
        })).subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.None;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.help_title;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_sns_faq_item;
    }

    @Override
    public void trackPageView() {
        // A title of "Returns" gives "scan-and-go|common|faq|Returns". The main screen name must
        // be set before trackPageView reports it.
        String mid = "scan-and-go|common|faq|"  + faqItem.getTitle();
        analyticsManager.setMainScreenAsString(mid);
        analyticsManager.trackPageView();
    }
}
