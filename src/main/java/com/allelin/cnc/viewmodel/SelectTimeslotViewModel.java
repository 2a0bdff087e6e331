/*
 * Drives a timeslot picker: init takes the cart's first grocery order, turns the supplied per-day
 * timeslot responses into one section per day inside a single SectionedRecyclerViewAdapter, and
 * exposes streams for the title, empty state, back-to-top button, selection highlight, header
 * clicks, a one-off more-locations message and dismissal. A slot click moves the highlight and
 * sends a booking update; a successful result goes into the local cart manager and the cart
 * repository is refreshed. Call init before reading any stream getter, since those fields stay
 * null until then.
 */
package com.allelin.cnc.viewmodel;

import android.content.Context;
import android.util.Pair;

import com.teldara.pcxcore.utils.IsLoadingObservable;
import com.allelin.cnc.R;
import com.allelin.cnc.adapters.PickupTimeSectionAdapter;
import com.allelin.cnc.adapters.PickupTimeSectionAdapter.SectionableTimeSlot;
import com.allelin.cnc.viewinterfaces.ISelectTimeslotViewController;
import com.allelin.common.api.BookingServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.booking.BookingRequest;
import com.allelin.common.api.models.cart.PickupLocationDay;
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse.TimeSlot;
import com.allelin.common.api.models.cart.PickupLocationTimeslotResponse.TimeSlotResponse;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.ui.widget.configs.IUiConfig;
import com.allelin.common.util.LDRxPreferences;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.allelin.onlinecart.FulfillmentType;
import com.allelin.onlinecart.IOnlineCartKt;
import com.allelin.onlinecart.IOnlineCartRepository;
import com.allelin.pcxcore.OptionalKt;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class SelectTimeslotViewModel {

  /**
   * After this many seconds the timer branch fires the more-locations message, whatever the
   * schedule holds.
   */
  private static final int SHOW_SNACKBAR_DELAY_SECONDS = 15;
  /**
   * The message also fires when the first day with an available slot lies beyond now plus this
   * many days.
   */
  private static final int SHOW_SNACKBAR_NO_SLOTS_IN_DAYS = 7;

  private final BookingServiceApi.updateBooking updateBooking;
  private final IOnlineCartRepository cartRepository;
  private final LDRxPreferences preferences;
  private final LDDatabase database;

  private Observable<Boolean> showNullState;
  private Observable<Boolean> showBackToTopLayout;
  private Observable<Unit> dismiss;
  private Maybe<Integer> titleResourceId;
  private Observable<Unit> showStoreLocator;
  private Observable<List<PickupTimeSectionAdapter>> sections;
  private Observable<PickupTimeSectionAdapter.HeaderChangeEvent> dateChanges;
  private Observable<PickupTimeSectionAdapter.SectionableTimeSlot> timeChanges;
  private Maybe<Unit> showMoreLocationsMessage;
  private IsLoadingObservable isLoadingObservable = new IsLoadingObservable();

  public Observable<Boolean> getShowNullState() {
    return showNullState;
  }

  public Observable<Boolean> getShowBackToTopLayout() {
    return showBackToTopLayout;
  }

  public Observable<Unit> getDismiss() {
    return dismiss;
  }

  /**
   * Shared state: getSections clears and refills it on the main thread, and timeChanges finds the
   * selected slot in it.
   */
  private SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter(true);

  @Inject
  public SelectTimeslotViewModel(BookingServiceApi.updateBooking updateBooking,
      IOnlineCartRepository cartRepository, LDRxPreferences preferences, LDDatabase database) {
    this.updateBooking = updateBooking;
    this.cartRepository = cartRepository;
    this.preferences = preferences;
    this.database = database;
  }

  public SectionedRecyclerViewAdapter getAdapter() {
    return adapter;
  }

  public Maybe<Integer> getTitleResourceId() {
    return titleResourceId;
  }

  public Observable<Unit> getShowStoreLocator() {
    return showStoreLocator;
  }

  public Observable<PickupTimeSectionAdapter.HeaderChangeEvent> getDateChanges() {
    return dateChanges;
  }

  public Observable<PickupTimeSectionAdapter.SectionableTimeSlot> getTimeChanges() {
    return timeChanges;
  }

  public IsLoadingObservable getIsLoadingObservable() {
    return isLoadingObservable;
  }

  public Observable<List<PickupTimeSectionAdapter>> getSections() {
    return sections;
  }

  public Maybe<Unit> getShowMoreLocationsMessage() {
    return showMoreLocationsMessage;
  }

  /**
   * addResult is unboxed in dismiss, so it must be non-null; existingBookingId goes into every
   * BookingRequest.
   */
  public void init(final ISelectTimeslotViewController view, final Boolean addResult,
      final Context context,
      final Observable<IUiConfig> uiConfig,
      final List<TimeSlotResponse> timeSlots, final String existingBookingId) {

    // Carts without grocery orders are skipped; cache() lets the title and slot streams share one
    // subscription and replays values to late subscribers.
    Observable<TimeSelectorCartModel> cart = cartRepository.cart()
        .map(IOnlineCartKt::getGroceryOrders)
        .filter(l -> !l.isEmpty())
        .map(l -> l.get(0))
        .map(TimeSelectorCartModel::from)
        .cache();

    showStoreLocator = view.tryAnotherLocationClicked();
    // firstElement keeps only the first cart value, so a later fulfillment change does not retitle
    // the screen.
    titleResourceId = cart.map(cartModel -> {
          if (cartModel.getFulfillmentType() == FulfillmentType.courier) {
            return R.string.fulfillment_delivery_time_empty_label_text;
          }
          return R.string.and_store_locator_choose_pickup_time;
        }
    ).firstElement();

    // Any error, such as a ParseException, completes this stream without further items instead of
    // signalling it; share() lets the null state, sections and both message checks reuse one
    // conversion.
    Observable<List<PickupLocationDay<SectionableTimeSlot>>> sectionableTimeSlots =
        cart.observeOn(Schedulers.computation())
            .map(cartModel -> getSectionableTimeSlots(cartModel, timeSlots))
            .onErrorResumeNext(Observable.empty())
            .share();

    // True when no slot was available or matched the booking, because
    // getAvailableTimeSlotResponses then returns an empty list.
    showNullState = sectionableTimeSlots.map(pickupLocationDays -> pickupLocationDays.isEmpty());

    // With 20 rows and positions 3 to 19 fully visible this is true, since 19 equals the item
    // count minus one.
    showBackToTopLayout = view.getOnScrollAsObservable().map(layoutManager -> {
      int firstVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
      int lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
      return firstVisible == 0 || lastVisible == adapter.getItemCount() - 1;
    });

    sections = getSections(context, uiConfig, sectionableTimeSlots);
    // share() makes dismiss and timeChanges see the same clicks from every section.
    Observable<SectionableTimeSlot> slotClickedAsObservable = sections
        .flatMap(slots -> Observable.fromIterable(slots)
            .flatMap(PickupTimeSectionAdapter::itemClickedAsObservable)
        ).share();

    // Unsuccessful responses produce no emission; on success the result is stored before the
    // refresh, and take(1) ends each request after the first refreshed cart. Because the addResult
    // filter sits after share(), subscribing runs the update even when addResult is false, which
    // then just emits nothing.
    dismiss = slotClickedAsObservable
        .map(slot -> OptionalKt.getOptional(new BookingRequest(
            existingBookingId, slot.getStartTime(), slot.getEndTime())))
        .compose(OptionalKt::unwrap)
        .flatMap(bookingRequest -> isLoadingObservable.bind(
            updateBooking.asObservable(bookingRequest)
                .filter(Response::isSuccessful)
                .doOnNext(bookingResponse -> database.getCartManager()
                    .updateBooking(bookingResponse.getResult()))
                .switchMap(booking -> cartRepository.refresh())
                .take(1))
        )
        .map(cart1 -> Unit.INSTANCE)
        .share()
        .filter(x -> addResult)
        .map(x -> Unit.INSTANCE);

    dateChanges = sections
        .flatMap(slots -> Observable.fromIterable(slots)
            .flatMap(PickupTimeSectionAdapter::getHeaderClickEvents));

    // Runs on the main thread because it redraws adapter rows. Clicking the slot that is already
    // selected toggles it off, then on again, so it stays selected.
    timeChanges = slotClickedAsObservable
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(timeSlot -> {
          // deselect/unhighlight previous selection
          SectionableTimeSlot previouslySelected = (SectionableTimeSlot) adapter
              .getItemWhere(sectionable -> sectionable instanceof SectionableTimeSlot
                  && ((SectionableTimeSlot) sectionable).isSelected());
          if (previouslySelected != null) {
            previouslySelected.toggleSelected();
            notifyItemChanged(previouslySelected);
          }
          timeSlot.toggleSelected();
          notifyItemChanged(timeSlot);
        });

    // Emits once for whichever trigger comes first, then completes: no available day within the
    // horizon, few available slots, or the timer.
    showMoreLocationsMessage = Observable.merge(
        /*we do not have any timeslots that is 7 days ahead*/
        sectionableTimeSlots.map(
            /*calculate first slot available*/
            schedule -> {
              PickupLocationDay<SectionableTimeSlot> day = null;
              for (PickupLocationDay<SectionableTimeSlot> d : schedule) {
                if (d.getAmountOfAvailableTimes() > 0) {
                  day = d;
                  break;
                }
              }
              if (day == null) {
                return true;
              } else {
                // Example: a first available day ten days out falls after now plus seven days and
                // fires the message; one three days out does not.
                Calendar target = Calendar.getInstance();
                target.add(Calendar.DAY_OF_YEAR, SHOW_SNACKBAR_NO_SLOTS_IN_DAYS);
                return target.getTime().before(day.getDay());
              }
            })
            .filter(go -> go).map(o -> Unit.INSTANCE),
        sectionableTimeSlots.map(schedule -> {
              // The shift divides the raw slot count by four, rounding down: with 40 raw slots, 10
              // or fewer available ones fire; with 3 raw slots the limit is 0.
              int avCountA = 0;
              for (PickupLocationDay<SectionableTimeSlot> d : schedule) {
                avCountA += d.getAmountOfAvailableTimes();
              }
              int avCountB = 0;
              for (TimeSlotResponse ts: timeSlots) {
                avCountB += ts.getSlots().size();
              }
              return (avCountB >> 2) >= avCountA;
            }
            /*If there is less then 25% of the available timeslots*/
        ).filter(go -> go).map(o -> Unit.INSTANCE),
        /*Or x amount of seconds has passed.*/
        Observable
            .timer(SHOW_SNACKBAR_DELAY_SECONDS, TimeUnit.SECONDS).map(o -> Unit.INSTANCE)
    ).firstElement();
  }

  /**
   * combineLatest rebuilds every section when either the UI config or the schedule emits;
   * fromArray with one List emits the whole list as a single item.
   */
  private Observable<List<PickupTimeSectionAdapter>> getSections(
      final Context context,
      final Observable<IUiConfig> uiConfig,
      final Observable<List<PickupLocationDay<SectionableTimeSlot>>> times) {
    return Observable
        .combineLatest(
            uiConfig, times,
            Pair::new
        ).observeOn(AndroidSchedulers.mainThread())
        .flatMap(pair -> {
          // Clears earlier sections so a rebuild doesn't append a second copy.
          if (adapter.getItemCount() > 0) {
            adapter.removeItems();
            adapter.notifyDataSetChanged();
          }
          List<PickupLocationDay<SectionableTimeSlot>> schedule = pair.second;
          List<PickupTimeSectionAdapter> sections = new ArrayList<>(schedule.size());
          // Once a day with times falls on a Thursday, that day and each later day with times get
          // a message row before their times: for Tue, Wed, Thu and Fri with times, only Thu and
          // Fri get one.
          Boolean messageProcessed = false;
          for (PickupLocationDay<SectionableTimeSlot> pl : schedule) {
            PickupTimeSectionAdapter section =
                new PickupTimeSectionAdapter(pair.first, pl, context);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pl.getDay());
            if (!pl.getTimes().isEmpty()
                && (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY || messageProcessed)) {
              messageProcessed = true;
              SectionableTimeSlot section1 = new SectionableTimeSlot();
              section1.setMessage(true);
              section.addItem(section1);
            }
            section.addItems(pl.getTimes());
            sections.add(section);
            adapter.addSection(section);
          }
          return Observable.fromArray(sections);
        })
        .doOnNext(s -> {
          // Leaves the first section with items alone and toggles all others, including empty ones
          // before it: for [empty, A, B], indexes 0 and 2 are toggled. Indexing
          // adapter.getSections() by position in s needs both in the same order.
          boolean selectedFirst = false;
          for (int i = 0; i < s.size(); i++) {
            if (!selectedFirst && !adapter.getSections().get(i).getItems().isEmpty()) {
              selectedFirst = true;
            } else {
              adapter.toggleSectionAtIndex(i);
            }
          }
        })
        .share();
  }

  /**
   * Only the first slot matching the booked start and end is selected; slots are kept when
   * available or selected, so the current booking still shows once it is no longer available. Days
   * whose slots are all dropped, or whose slot list is null, are still returned with no times.
   */
  private List<PickupLocationDay<SectionableTimeSlot>> getSectionableTimeSlots(
      final TimeSelectorCartModel model,
      final List<TimeSlotResponse> timeSlots) throws ParseException {

    Date existingEndTime = model.getEndTime();
    Date existingStartTime = model.getStartTime();
    List<TimeSlotResponse> slots = getAvailableTimeSlotResponses(timeSlots, existingEndTime,
        existingStartTime);
    List<PickupLocationDay<SectionableTimeSlot>> toReturn = new ArrayList<>(slots.size());

    boolean selected = false;
    for (TimeSlotResponse t : slots) {
      List<TimeSlot> timeSlotsFromResponse = t.getSlots();
      //noinspection ConstantConditions
      List<SectionableTimeSlot> times = timeSlotsFromResponse == null
          ? Collections.emptyList()
          : new ArrayList<>(timeSlotsFromResponse.size());
      if (timeSlotsFromResponse != null) {
        for (TimeSlot timeSlot : timeSlotsFromResponse) {
          SectionableTimeSlot slot = SectionableTimeSlot.from(timeSlot);
          slot.setFulfillmentType(model.getFulfillmentType());
          if (!selected
              && existingStartTime != null
              && existingEndTime != null
              && SelectTimeslotViewModel.areDatesTheSame(
              existingStartTime, existingEndTime, slot.getStartTime(), slot.getEndTime())) {
            slot.toggleSelected();
            selected = true;
          }
          if (slot.isAvailable() || slot.isSelected()) {
            times.add(slot);
          }
        }
      }
      toReturn.add(PickupLocationDay.withTimes(t, times));
    }
    return toReturn;
  }

  /**
   * Returns the input unchanged if any slot is available or matches the booking, otherwise an
   * empty list.
   */
  private static List<TimeSlotResponse> getAvailableTimeSlotResponses(
      List<TimeSlotResponse> timeSlots,
      Date existingEndTime, Date existingStartTime) {
    int amount = 0;
    for (TimeSlotResponse timeSlotResponse : timeSlots) {
      for (TimeSlot timeSlot : timeSlotResponse.getSlots()) {
        if (timeSlot.isAvailable() || areDatesTheSame(existingStartTime,
            existingEndTime, timeSlot.getStartTime(), timeSlot.getEndTime())) {
          amount++;
        }
      }
    }
    return amount > 0 ? timeSlots : Collections.emptyList();
  }

  private void notifyItemChanged(SectionableTimeSlot previouslySelected) {
    int pos = adapter.getPositionOfItem(previouslySelected);
    adapter.notifyItemChanged(pos);
  }

  /**
   * Both ends must match after the slot strings are parsed with LDUtilities.getDateTime.
   */
  private static boolean areDatesTheSame(
      final Date existingStartTime, final Date existingEndTime,
      final String timeStart, final String timeEnd) {
    return LDUtilities.areDatesTheSame(existingStartTime, LDUtilities.getDateTime(timeStart))
        && LDUtilities.areDatesTheSame(existingEndTime, LDUtilities.getDateTime(timeEnd));
  }
}
