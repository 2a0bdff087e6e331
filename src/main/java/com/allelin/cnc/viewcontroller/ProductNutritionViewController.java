/*
 * Shows a product's nutrition and ingredient details in a RecyclerView under a toolbar whose back
 * button dismisses the root presented controller. The constructor stores the nutrition model and
 * analytics context data and builds the adapter and three item decorations. onCreate binds the
 * views, configures the list and sets the toolbar as the action bar. onStart passes the model to
 * the view model and subscribes on the main thread to three streams: the multi-pack flag restyles
 * the list, and the variant and nutrition streams fill the adapter. trackPageView sets analytics
 * tags from the context data and then records the page view.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.analytics.product.BrowseProductsAnalyticsContextData;
import com.allelin.cnc.R;
import com.allelin.cnc.viewmodel.ProductNutritionViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.view.product.nutrition.ProductNutritionItemsAdapter;
import com.allelin.common.view.product.nutrition.decoration.NutritionContentItemDecoration;
import com.allelin.common.view.product.nutrition.decoration.NutritionHeaderItemDecoration;
import com.allelin.common.view.product.nutrition.decoration.NutritionIngredientsItemDecoration;
import com.allelin.pcxcore.ViewControllerExtKt;
import com.allelin.pdp.viewmodels.PDPNutritionModel;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

public class ProductNutritionViewController extends BaseViewController {

    @BindView(R.id.variant_recycler_view)
    RecyclerView variantRecyclerView;

    @BindView(R.id.nutrition_toolbar)
    Toolbar toolbar;

    private PDPNutritionModel nutritionModel;

    private ProductNutritionItemsAdapter nutritionItemsAdapter;
    private BrowseProductsAnalyticsContextData browseProductsAnalyticsContextData;
    /**
     * Obtained from the app component when the field is initialised, so it exists before any
     * lifecycle call.
     */
    private ProductNutritionViewModel viewModel = LDApp.getAppComponent().createProductNutritionViewModel();

    /**
     * The three decorations are created once and kept, so setMultiPackLayout can remove exactly
     * the instances it added, since removal matches by instance.
     */
    private final NutritionHeaderItemDecoration headerItemDecoration;
    private final NutritionIngredientsItemDecoration ingredientsItemDecoration;
    private final NutritionContentItemDecoration contentItemDecoration;

    public ProductNutritionViewController(Context context, PDPNutritionModel model, BrowseProductsAnalyticsContextData analyticsContextData) {
        super(context);
        nutritionModel = model;
        browseProductsAnalyticsContextData = analyticsContextData;
        nutritionItemsAdapter = new ProductNutritionItemsAdapter();
        headerItemDecoration = new NutritionHeaderItemDecoration(getContext());
        ingredientsItemDecoration = new NutritionIngredientsItemDecoration(getContext());
        contentItemDecoration = new NutritionContentItemDecoration(getContext());
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(getContext(), view);
        // The bound fields stay null until this runs, so it must come before
        // initializeRecyclerView and any toolbar use.
        ButterKnife.bind(this, view);
        initializeRecyclerView();
        // The toolbar is installed first so that getSupportActionBar returns a bar backed by it.
        getActivity().setSupportActionBar(toolbar);
        ActionBar actionBar = getActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_mkpl_back);
        }
        toolbar.setTitle(context.getString(R.string.pdp_nutrition_ingredients_title));
        // Dismissal is animated and passes no completion callback.
        toolbar.setNavigationOnClickListener(action -> ViewControllerExtKt.getRootPresentableViewController(this).dismissViewController(true, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bindings run on every start, so each start calls viewModel.init again and adds new
        // subscriptions.
        setupEventBinding();
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.PRODUCT_DETAILS_NUTRITION;
    }

    @Override
    public void trackPageView() {
        // Without an analytics manager, nothing is tagged or tracked.
        if (analyticsManager != null) {
            BrowseProductsAnalyticsContextData data = browseProductsAnalyticsContextData;
            // Department, product name, category and main-screen tags are set only when context
            // data was supplied; the PDP template and the page view follow either way.
            if (data != null) {
                analyticsManager.setTempTag(Analytics.TempKey.DEPARTMENT, data.department);
                // The product name tag is skipped when the model has no name.
                if (nutritionModel.getProductName() != null) {
                    analyticsManager.setTempTag(Analytics.TempKey.PRODUCT_NAME, nutritionModel.getProductName());
                }
                Analytics.PageTemplate template = browseProductsAnalyticsContextData.pageTemplate;
                if (template != null) {
                    analyticsManager.setPageTemplate(template);
                }
                if (browseProductsAnalyticsContextData.category != null) {
                    analyticsManager.setTempTag(Analytics.TempKey.CATEGORY, browseProductsAnalyticsContextData.category);
                }

                if (browseProductsAnalyticsContextData.subcategory != null) {
                    analyticsManager.setTempTag(Analytics.TempKey.SUBCATEGORY, browseProductsAnalyticsContextData.subcategory);
                }
                if (browseProductsAnalyticsContextData.subsubcategory != null) {
                    analyticsManager.setTempTag(Analytics.TempKey.SUBSUBCATEGORY, browseProductsAnalyticsContextData.subsubcategory);
                }
                analyticsManager.setMainScreen(getAnalyticsScreen());
            }
            analyticsManager.setPageTemplate(Analytics.PageTemplate.PDP);
            analyticsManager.trackPageView();
        }
    }

    /**
     * The adapter is configured before it is attached, so items are expanded from the first
     * layout.
     */
    private void initializeRecyclerView() {
        nutritionItemsAdapter.expandItemsAtStartUp()
                .setAutoCollapseOnExpand(false)
                .setAutoScrollOnExpand(true)
                .setAnimateToLimit(Integer.MAX_VALUE);
        variantRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        variantRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Marks the RecyclerView's own size as not depending on adapter content changes.
        variantRecyclerView.setHasFixedSize(true);
        variantRecyclerView.setAdapter(nutritionItemsAdapter);
        // Only the content decoration is always attached; the header and ingredients decorations
        // depend on the multi-pack flag.
        variantRecyclerView.addItemDecoration(contentItemDecoration);
    }

    private void setupEventBinding() {
        // The view model receives the model before any of its streams is subscribed.
        viewModel.init(nutritionModel);

        viewModel.getMultiPackEnabled()
                .compose(bindOnMainThread(this::setMultiPackLayout))
                .subscribe();

        // Each emission hands the variants and the disclaimer to the adapter, with the context for
        // resource lookups.
        viewModel.getVariants()
                .compose(bindOnMainThread((source) ->
                        nutritionItemsAdapter.setVariants(
                                getContext(),
                                source.getVariants(),
                                source.getDisclaimer()
                        ))
                )
                .subscribe();

        // Each emission hands the nutrition rows and the ingredients to the adapter.
        viewModel.getNutrition()
                .compose(bindOnMainThread((source) ->
                        nutritionItemsAdapter.setNutrition(
                                getContext(),
                                source.getNutrition(),
                                source.getIngredients()
                        ))
                )
                .subscribe();
    }

    /**
     * For example, true gives a white background, a dark grey content tint and attached header and
     * ingredients decorations; false gives a transparent background, a light grey tint and neither
     * of those two decorations.
     */
    private void setMultiPackLayout(boolean enabled) {
        getView().setBackgroundColor(
                ContextCompat.getColor(
                        getContext(),
                        enabled ? R.color.global_white : R.color.transparent
                )
        );
        contentItemDecoration.setTintColor(
                ContextCompat.getColor(
                        getContext(),
                        enabled ? R.color.global_grey_dark : R.color.global_light_grey
                )
        );
        if (enabled) {
            // Each decoration is removed before being added, so it is never drawn twice if true is
            // emitted repeatedly.
            variantRecyclerView.removeItemDecoration(headerItemDecoration);
            variantRecyclerView.removeItemDecoration(ingredientsItemDecoration);
            variantRecyclerView.addItemDecoration(headerItemDecoration);
            variantRecyclerView.addItemDecoration(ingredientsItemDecoration);
        } else {
            // Removing a decoration that is not attached leaves the list unchanged, so repeated
            // false emissions are harmless.
            variantRecyclerView.removeItemDecoration(headerItemDecoration);
            variantRecyclerView.removeItemDecoration(ingredientsItemDecoration);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_product_nutrition;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.white;
    }
}
