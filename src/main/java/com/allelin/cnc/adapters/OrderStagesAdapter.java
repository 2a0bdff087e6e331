/*
 * Shows the stages of an order as a list of steps, each row switching between an expanded form
 * with subtitle and buttons and a collapsed form with a single title. Items come in through
 * LDAdapter.updateItems, which diffs them by title and by equals before rows are rebound.
 * onBindViewHolder then sets each view's visibility from the stage's expanded, last and complete
 * flags. Button presses are pushed into two subjects that emit the OrderStatus of the pressed row.
 */
package com.allelin.cnc.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.OrderStatus;
import com.allelin.common.ui.widget.LDButton;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.view.CircleCheckBox;

import io.reactivex.subjects.PublishSubject;

public class OrderStagesAdapter extends LDAdapter<OrderStatus, OrderStagesAdapter.OrderStatusViewHolder> {

    /**
     * Both subjects are returned as they are, so callers can subscribe to them and can also emit
     * into them.
     */
    private PublishSubject<OrderStatus> primaryButtonClicked = PublishSubject.create();
    private PublishSubject<OrderStatus> secondaryButtonClicked = PublishSubject.create();

    public PublishSubject<OrderStatus> getPrimaryButtonClicked() {
        return primaryButtonClicked;
    }

    public PublishSubject<OrderStatus> getSecondaryButtonClicked() {
        return secondaryButtonClicked;
    }

    @Override
    protected boolean areItemsTheSame(OrderStatus oldOrderStatus, OrderStatus newOrderStatus) {
        // Rows with equal getTitle() values count as the same stage. If a title is null, the
        // exception is caught and logged by LDAdapter's diff callback, and the pair is treated as
        // different.
        return oldOrderStatus.getTitle().equals(newOrderStatus.getTitle());
    }

    @Override
    protected boolean areItemContentsTheSame(OrderStatus oldOrderStatus, OrderStatus newOrderStatus) {
        // Once items match by title, equals decides whether the row must be rebound.
        return oldOrderStatus.equals(newOrderStatus);
    }

    @Override
    public OrderStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_order_status, viewGroup, false);
        return new OrderStatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderStatusViewHolder orderStatusViewHolder, int position) {
        // The position argument names the row being bound.
        OrderStatus orderStatus = getItems().get(position);
        orderStatusViewHolder.stage.setText(String.valueOf(orderStatus.getStage()));
        orderStatusViewHolder.expandedTitle.setText(orderStatus.getTitle().invoke());
        orderStatusViewHolder.collapsedTitle.setText(orderStatus.getTitle().invoke());
        orderStatusViewHolder.subtitle.setText(orderStatus.getSubtitle().invoke());
        // Listeners are replaced on each bind, so a recycled row reports the OrderStatus it now
        // shows, not one it showed before.
        orderStatusViewHolder.primaryButton.setOnClickListener(v -> primaryButtonClicked.onNext(orderStatus));
        orderStatusViewHolder.secondaryButton.setOnClickListener(v -> secondaryButtonClicked.onNext(orderStatus));
        orderStatusViewHolder.primaryButton.setText(orderStatus.getButtonTitle());

        // Each branch sets every view it touches, so a recycled row never keeps visibility from
        // its last stage. For example, stage 2, expanded, last and not complete shows the expanded
        // title, the subtitle, both buttons and the numbered circle as selected. It hides the
        // collapsed title, the connecting line and the done image.
        if (orderStatus.getIsExpanded()) {
            orderStatusViewHolder.expandedTitle.setVisibility(View.VISIBLE);
            orderStatusViewHolder.subtitle.setVisibility(View.VISIBLE);
            orderStatusViewHolder.primaryButton.setVisibility(View.VISIBLE);
            orderStatusViewHolder.collapsedTitle.setVisibility(View.GONE);
            orderStatusViewHolder.indicatorBackground.setIsSelected(true);
        } else {
            orderStatusViewHolder.expandedTitle.setVisibility(View.GONE);
            orderStatusViewHolder.indicatorBackground.setIsSelected(false);
            orderStatusViewHolder.subtitle.setVisibility(View.GONE);
            orderStatusViewHolder.primaryButton.setVisibility(View.GONE);
            orderStatusViewHolder.collapsedTitle.setVisibility(View.VISIBLE);
        }

        if (orderStatus.getIsLastItem()) {
            // Only the last row hides the connecting line; every other row shows it and hides the
            // secondary button.
            orderStatusViewHolder.connectingLine.setVisibility(View.GONE);
            // The secondary button is shown only while the last item is expanded.
            if (orderStatus.getIsExpanded()) {
                orderStatusViewHolder.secondaryButton.setVisibility(View.VISIBLE);
            } else {
                orderStatusViewHolder.secondaryButton.setVisibility(View.GONE);
            }
        } else {
            orderStatusViewHolder.connectingLine.setVisibility(View.VISIBLE);
            orderStatusViewHolder.secondaryButton.setVisibility(View.GONE);
        }

        // A complete stage swaps the numbered circle for the done image, hiding both the circle
        // and the stage number.
        if (orderStatus.getIsComplete()) {
            orderStatusViewHolder.indicatorBackground.setVisibility(View.GONE);
            orderStatusViewHolder.done.setVisibility(View.VISIBLE);
            orderStatusViewHolder.stage.setVisibility(View.GONE);
        } else {
            orderStatusViewHolder.indicatorBackground.setVisibility(View.VISIBLE);
            orderStatusViewHolder.done.setVisibility(View.GONE);
            orderStatusViewHolder.stage.setVisibility(View.VISIBLE);
        }
    }

    class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_status_root) ConstraintLayout root;
        @BindView(R.id.order_status_cirlce_view) CircleCheckBox indicatorBackground;
        @BindView(R.id.order_status_stage_number) LDTextView stage;
        @BindView(R.id.order_status_done) ImageView done;
        @BindView(R.id.order_status_expanded_title) LDTextView expandedTitle;
        @BindView(R.id.order_status_collapsed_title) LDTextView collapsedTitle;
        @BindView(R.id.order_status_subtitle) LDTextView subtitle;
        @BindView(R.id.order_status_primary_button) LDButton primaryButton;
        @BindView(R.id.order_status_secondary_button) LDButton secondaryButton;
        @BindView(R.id.order_status_connecting_line) View connectingLine;

        OrderStatusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
