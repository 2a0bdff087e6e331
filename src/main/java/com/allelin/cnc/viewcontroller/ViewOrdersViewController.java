/*
 * Shows the order-status list as a RecyclerView of OrderDetails. Each row holds a header card and
 * a nested list of the order's stages. The view model is set up in onStart, and its order details
 * are pushed into the adapter on each resume. Buttons inside a row's stage list either present
 * another view controller over the root controller or open the phone dialer.
 */
package com.allelin.cnc.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.analytics.Analytics;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.LDAdapter;
import com.allelin.cnc.adapters.OrderStagesAdapter;
import com.allelin.cnc.viewmodel.ViewOrdersViewModel;
import com.allelin.common.LDApp;
import com.allelin.common.api.models.cart.OrderDetails;
import com.allelin.common.ui.widget.LDLinearLayoutManager;
import com.allelin.common.ui.widget.toolbars.LDToolbar;
import com.allelin.common.ui.widget.toolbars.ToolbarButton;
import com.allelin.common.view.HeaderCardLayout;
import com.allelin.pcxcore.ViewControllerExtKt;

import teldara.viewcontroller.ViewControllerAnimation;

public class ViewOrdersViewController extends ToolBarViewController<LDToolbar> {

    /**
     * Created from the app component together with the controller. It is initialised with a
     * context in onStart.
     */
    ViewOrdersViewModel viewModel = LDApp.getAppComponent().createViewOrdersViewModel();

    @BindView(R.id.order_status_orders_list) RecyclerView ordersList;

    /**
     * One adapter instance for the controller's lifetime, attached to the list in onCreate.
     */
    ViewOrdersAdapter adapter = new ViewOrdersAdapter();

    ViewOrdersViewController(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Context context, View view) {
        super.onCreate(context, view);
        ButterKnife.bind(this, view);
        // Runs after ButterKnife.bind, because ordersList is null until then.
        ordersList.setLayoutManager(new LinearLayoutManager(context));
        ordersList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getUpdateOrders is subscribed only for its side effects, since no consumer is passed.
        // The subscription is tied to the controller's lifecycle.
        viewModel.init(getContext());
        viewModel.getUpdateOrders()
                .compose(this.bindToLifecycle())
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume subscribes again and passes every emitted list to adapter.updateItems on
        // the main thread.
        viewModel.getOrderDetails()
                .compose(bindOnMainThread(adapter::updateItems))
                .subscribe();
    }

    @Override
    public ToolbarButton getPrimaryButton() {
        return ToolbarButton.Back;
    }

    @Override
    public ToolbarButton getSecondaryButton() {
        return ToolbarButton.Cart;
    }

    @Override
    public Analytics.Screen getAnalyticsScreen() {
        return Analytics.Screen.ORDER_HISTORY;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_controller_view_orders;
    }

    @Override
    public int getToolbarTitleResId() {
        return R.string.and_order_status_title;
    }

    /**
     * Rows are matched by title and redrawn when their OrderDetails are no longer equal.
     */
    class ViewOrdersAdapter extends LDAdapter<OrderDetails, ViewOrdersAdapter.ViewOrdersViewHolder> {

        // Shared by the nested stage lists of all orders.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

        /**
         * Each holder owns its own stage adapter but shares the parent's view pool, so stage rows
         * can be reused across orders.
         */
        class ViewOrdersViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.order_status_header_layout) HeaderCardLayout headerCardLayout;
            @BindView(R.id.order_status_recycler_view) RecyclerView stages;
            OrderStagesAdapter adapter = new OrderStagesAdapter();
            /**
             * Counts the binds of this holder. Click subscriptions compare against it to tell
             * whether they belong to the current bind.
             */
            int bindGeneration;

            ViewOrdersViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                stages.setLayoutManager(new LDLinearLayoutManager(itemView.getContext()));
                stages.setAdapter(adapter);
                // Must use the adapter's shared pool, not a per-holder one, for stage views to be
                // reused between rows.
                stages.setRecycledViewPool(viewPool);
            }
        }

        @Override
        protected boolean areItemsTheSame(OrderDetails oldItem, OrderDetails newItem) {
            // Two orders count as the same row when their getTitle() values are equal, as compared
            // by equals.
            return oldItem.getTitle().equals(newItem.getTitle());
        }

        @Override
        protected boolean areItemContentsTheSame(OrderDetails oldItem, OrderDetails newItem) {
            // Relies on OrderDetails.equals to decide whether a matched row needs rebinding.
            return oldItem.equals(newItem);
        }

        @Override
        public ViewOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, because RecyclerView adds the row itself.
            return new ViewOrdersViewHolder(LayoutInflater.from(ViewOrdersViewController.this.getContext()).inflate(R.layout.adapter_view_order_details, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewOrdersViewHolder holder, int position) {
            // The position parameter is used for all three lookups, so they use the same index.
            holder.headerCardLayout.setTitle(getItems().get(position).getTitle().invoke());
            holder.headerCardLayout.setLowSubtitle(getItems().get(position).getSubtitle().invoke());
            // Replaces the nested list's stages with those of the order now at this position.
            holder.adapter.updateItems(getItems().get(position).getStages());

            // A new subscription is added on every bind and is only released by the controller's
            // lifecycle. Subscriptions from earlier binds of a rebound holder ignore its clicks.
            final int generation = ++holder.bindGeneration;
            // On a primary stage button: log the stage's analytics action, build its view
            // controller, and present it over the root controller with a vertical cover animation.
            holder.adapter.getPrimaryButtonClicked()
                    .filter(orderStatus -> generation == holder.bindGeneration)
                    .doOnNext(orderStatus -> ViewOrdersViewController.this.analyticsManager.trackAction(orderStatus.getPrimaryAnalyticAction()))
                    .map(orderStatus -> orderStatus.getViewController().invoke())
                    .doOnNext((viewController) -> ViewControllerExtKt.getRootPresentableViewController(ViewOrdersViewController.this)
                            .present(viewController, ViewControllerAnimation.CoverVertical.INSTANCE, null))
                    .compose(ViewOrdersViewController.this.bindToLifecycle())
                    .subscribe();

            // Opens the dialer with the store's phone number.
            holder.adapter.getSecondaryButtonClicked()
                    .filter(orderStatus -> generation == holder.bindGeneration)
                    .map(orderStatus -> orderStatus.getPhoneNumber().invoke())
                    .doOnNext(phoneNumber -> ViewOrdersViewController.this.analyticsManager.trackAction(Analytics.Action.CALL_STORE_ORDER, phoneNumber))
                    .map(phoneNumber -> {
                        // For example, a phone number N becomes the URI "tel:N". ACTION_DIAL opens
                        // the dialer with that number filled in, without placing the call.
                        String phoneString = "tel:" + phoneNumber;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(phoneString));
                        return intent;
                    })
                    .doOnNext(intent -> ViewOrdersViewController.this.getActivity().startActivity(intent))
                    .compose(ViewOrdersViewController.this.bindToLifecycle())
                    .subscribe();
        }

    }

}
