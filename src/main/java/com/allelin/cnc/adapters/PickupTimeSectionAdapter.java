/*
 * Renders one pickup day as a section of a sectioned list: a header with the formatted date and
 * the count of available slots, and one row per time slot showing its time range and cost, or a
 * deals message in place of a slot. Row clicks and header taps are not handled here but published
 * through two subjects, the first carrying the clicked slot and the second the day's date with the
 * new expanded flag. SectionableTimeSlot adapts slots from the timeslot response so the sectioned
 * adapter can place them, adding its own id, selection and fulfillment type.
 */
package com.allelin.cnc.adapters;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allelin.cnc.R;
import com.allelin.common.api.models.cart.PickupLocationDay;
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse;
import com.allelin.common.ui.widget.LDTextView;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.ui.widget.interfaces.ILDWidget;
import com.allelin.common.util.LDNumberFormat;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.sectionedrecyclerview.ISectionable;
import com.allelin.common.util.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.allelin.common.util.stringreplacement.StringReplacementUtils;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.pcxcore.StringExtKt;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.Random;

import kotlin.Pair;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

public class PickupTimeSectionAdapter extends SectionedRecyclerViewAdapter.Section<PickupTimeSectionAdapter.HeaderViewHolder, PickupTimeSectionAdapter.PickupTimeViewHolder, PickupTimeSectionAdapter.SectionableTimeSlot> {

    private PickupLocationDay<SectionableTimeSlot> day;
    private PublishSubject<SectionableTimeSlot> itemClicked = PublishSubject.create();
    private PublishSubject<HeaderChangeEvent> headerClicked = PublishSubject.create();
    private IUiConfig uiConfig;
    private Context context;

    public PickupTimeSectionAdapter(
            IUiConfig uiConfig,
            PickupLocationDay<PickupTimeSectionAdapter.SectionableTimeSlot> day,
            Context context) {
        this.day = day;
        this.uiConfig = uiConfig;
        this.context = context;
    }

    public Observable<SectionableTimeSlot> itemClickedAsObservable() {
        return itemClicked.hide();
    }

    public Observable<HeaderChangeEvent> getHeaderClickEvents() {
        return headerClicked.hide();
    }

    @Override
    public HeaderViewHolder onCreateHeaderView(ViewGroup parent, LayoutInflater inflater) {
        return new HeaderViewHolder(inflater.inflate(R.layout.adapter_pickup_time_header, parent, false));
    }

    @Override
    public PickupTimeViewHolder onCreateItemView(ViewGroup parent, LayoutInflater inflater) {
        return new PickupTimeViewHolder(inflater.inflate(R.layout.adapter_pickup_time_item, parent, false));
    }

    @Override
    public void onBindItemView(PickupTimeViewHolder holder, SectionableTimeSlot item, int sectionPosition, int itemPosition) {
        // Message rows show only the deals layout and drop any click listener a recycled holder
        // may carry, so tapping them emits nothing.
        if (item.isMessage()) {
            holder.dealsMessage.setVisibility(View.VISIBLE);
            holder.layoutItem.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.layoutItem.setVisibility(View.VISIBLE);
            holder.dealsMessage.setVisibility(View.GONE);

            int stringForFulFillmentType;
            // sets the correct fulfillment type label
            if (item.fulfillmentType == FulfillmentType.courier) {
                stringForFulFillmentType = R.string.timeslot_table_courier_label;
            } else {
                stringForFulFillmentType = R.string.timeslot_table_pickup_label;
            }

            // Fills the cost template with the formatted charge and the fulfillment label chosen
            // above.
            SpannableStringBuilder price = StringReplacementUtils.replaceText(holder.itemView.getContext(), R.string.key_pickupCost, LDNumberFormat.formatCurrency(item.getCharge()), stringForFulFillmentType);
            // Uses a 12-hour pattern, so a 14:30 start renders as 2:30 PM in an English locale.
            String startTime = LDUtilities.format(LDUtilities.getDateTime(item.getStartTime()), "h:mm a");
            String endTime = LDUtilities.format(LDUtilities.getDateTime(item.getEndTime()), "h:mm a");

            // The range template's start and end keys are replaced by the two formatted times.
            holder.timeText.setText(
                    StringExtKt.replaceAll(context.getString(R.string.timeslot_table_range),
                                           new kotlin.Pair<>(context.getString(R.string.key_startTime), startTime),
                                           new kotlin.Pair<>(context.getString(R.string.key_endTime), endTime)));

            holder.priceText.setText(price);

            // The listener is reset on every bind, so a recycled row emits its current slot.
            holder.itemView.setOnClickListener(view -> itemClicked.onNext(item));
            // The tick mirrors the slot's selected flag at bind time, so a toggled slot shows its
            // new state only after a rebind.
            holder.tick.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onBindHeaderView(HeaderViewHolder holder, int sectionPosition) {
        // A day with no available times gets muted grey for both the count badge and the date
        // text; otherwise the badge uses the primary color.
        if (day.getAmountOfAvailableTimes() == 0) {
            holder.timeSlotCount.setBackgroundColor(ContextCompat.getColor(context, uiConfig.getColor(ILDWidget.WidgetColor.MutedGrey)));
            holder.dateTextView.setText(day.getFormattedDateAsString(context.getResources()));
            holder.dateTextView.setTextColor(ContextCompat.getColor(context, uiConfig.getColor(ILDWidget.WidgetColor.MutedGrey)));
            holder.timeSlotCount.setText(String.valueOf(day.getAmountOfAvailableTimes()));

        } else {
            holder.timeSlotCount.setBackgroundColor(ContextCompat.getColor(context, uiConfig.getColor(ILDWidget.WidgetColor.Primary)));
            holder.dateTextView.setText(day.getFormattedDateAsString(context.getResources()));
            holder.timeSlotCount.setText(String.valueOf(day.getAmountOfAvailableTimes()));
        }
    }

    @Override
    public boolean isHolderHeader(RecyclerView.ViewHolder holder, int position) {
        return holder instanceof HeaderViewHolder;
    }

    @Override
    public void onHeaderTapped(int sectionPosition, int itemPosition, boolean expanded) {
        // The event pairs the day's date with the expanded flag passed in by the sectioned
        // adapter.
        headerClicked.onNext(new HeaderChangeEvent(day.getDay(), expanded));
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pickup_time_item_time)
        LDTextView dateTextView;

        @BindView(R.id.pickup_time_item_price)
        LDTextView timeSlotCount;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PickupTimeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pickup_time_item)
        LinearLayout layoutItem;
        @BindView(R.id.pickup_time_item_time)
        LDTextView timeText;
        @BindView(R.id.pickup_time_item_price)
        LDTextView priceText;
        @BindView(R.id.pickup_time_item_tick)
        ImageView tick;
        @BindView(R.id.pickup_time_deals_message)
        LinearLayout dealsMessage;

        public PickupTimeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Time slot the sectioned adapter can place in a section, carrying its own id, a selection
     * flag and a fulfillment type that defaults to pickup.
     */
    public static class SectionableTimeSlot extends PickupLocationDay.TimeSlot implements ISectionable {

        @Getter
        private int id;

        @Getter
        private boolean isSelected;

        private FulfillmentType fulfillmentType = FulfillmentType.pickup;

        @Getter
        @Setter
        private SectionedRecyclerViewAdapter.Section section;

        /**
         * Copies availability, charge and both times from a response slot and marks it as a normal
         * slot rather than a message; selection starts off and the section is left unset.
         */
        public static SectionableTimeSlot from(PickupLocationTimeslotResponse.TimeSlot timeSlot) {

            SectionableTimeSlot sectionableTimeSlot = new SectionableTimeSlot();
            sectionableTimeSlot.setAvailable(timeSlot.isAvailable());
            sectionableTimeSlot.setCharge(timeSlot.getCharge());
            sectionableTimeSlot.setEndTime(timeSlot.getEndTime());
            sectionableTimeSlot.setStartTime(timeSlot.getStartTime());
            // Random is seeded per call, so each slot gets its own id.
            sectionableTimeSlot.id = new Random().nextInt();
            sectionableTimeSlot.setMessage(false);
            return sectionableTimeSlot;
        }

        public void toggleSelected() {
            isSelected = !isSelected;
        }

        public void setFulfillmentType(FulfillmentType fulfillmentType) {
            this.fulfillmentType = fulfillmentType;
        }
    }

    /**
     * Lombok builds a constructor from the two final fields, date then expanded, which is used
     * when a header is tapped.
     */
    @Data
    public class HeaderChangeEvent {
        public final Date date;
        public final boolean expanded;
    }
}
