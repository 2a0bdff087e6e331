/*
 * Lists FAQ sections from the view model and opens an item screen when an entry is tapped.
 * onCreate binds the container and initialises the view model, then onStart subscribes to the FAQ
 * stream. Each emission rebuilds one FaqLayout per section and subscribes to the merged item
 * clicks of those layouts until STOP. A click pushes an SnSFaqItemViewController for that item.
 */
package com.allelin.cnc.viewcontroller.shopandscan;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.viewcontroller.ToolBarViewController;
import com.allelin.cnc.viewmodel.SnSFaqViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.db.models.SnSFaqItem;
import com.allelin.common.db.models.SnSFaqSection;
import com.allelin.common.ui.widget.FaqLayout;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import teldara.rx_and_view_controller.LifeCycleEvent;
import teldara.viewcontroller.ViewControllerAnimation;
import teldara.viewcontroller.navigation.INavigationViewController;
import teldara.viewcontroller.navigation.ViewControllerUtils;

public class SnSFaqViewController extends ToolBarViewController<LDToolbar> {

    /**
     * Holds the FaqLayouts. It is emptied and refilled on every FAQ emission.
     */
    @BindView(R.id.sns_faqs_container) LinearLayout faqsContainer;

    private SnSFaqViewModel viewModel;

    /**
     * Collects the click streams of the sections currently shown; it is cleared whenever the
     * sections are rebuilt.
     */
    private List<Observable<SnSFaqItem>> itemClicks = new ArrayList<>();

    public SnSFaqViewController(Context context) {
        super(context);
        viewModel = LDApp.getAppComponent().createSnSFaqViewModel();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_sns_faq;
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        // Initialised once per create, before onStart subscribes to its FAQ stream.
        viewModel.init(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        bind();
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.help_title;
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
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.SNS_FAQ;
    }

    private void bind() {
        viewModel.getFaqObservable()
                .compose(bindOnMainThread(faqSections -> {
                    // populateFaq must run first, because merge reads itemClicks as it stands at
                    // that moment. With no sections the list is empty, so the merged stream
                    // completes at once.
                    populateFaq(faqSections);
                    // Each FAQ emission rebuilds the sections and merges the click streams of the
                    // sections now shown.
                    Observable.merge(itemClicks)
                              .observeOn(AndroidSchedulers.mainThread())
                              .doOnNext(this::showFaqItem)
                              .takeUntil(observeLifecycleEvent(LifeCycleEvent.STOP))
                              .subscribe();
                }))
                .subscribe();
    }

    private void populateFaq(List<SnSFaqSection> faqSections) {
        FaqLayout faqLayout;
        // Existing views are removed before sections are added, so a repeat emission replaces
        // them on screen.
        faqsContainer.removeAllViews();
        // Clearing the list means the next merge covers only the sections added below.
        itemClicks.clear();
        // Sections are added in the order given, one FaqLayout each, and each layout's click
        // stream is collected.
        for (SnSFaqSection section : faqSections) {
            faqLayout = new FaqLayout(getContext());
            faqLayout.setSection(section);
            faqsContainer.addView(faqLayout);
            itemClicks.add(faqLayout.getItemClickAsObservable());
        }
    }

    private void showFaqItem(SnSFaqItem item) {
        INavigationViewController navigationViewController = ViewControllerUtils.getNavigationViewController(this);
        // Pushes the item screen onto the enclosing navigation controller with the default
        // animation.
        navigationViewController.present(new SnSFaqItemViewController(getContext(), item), ViewControllerAnimation.Default.INSTANCE, null);
    }
}
