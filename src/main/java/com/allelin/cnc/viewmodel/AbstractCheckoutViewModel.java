/*
 * Derives checkout display streams from the stored cart: the pickup location name, the pickup time
 * range text and whether limited-space info should show. All three are mapped in init from one
 * cart stream taken from the database's cart manager, so the getters return null until init has
 * run. Each new cart emission recomputes every derived value.
 */
package com.allelin.cnc.viewmodel;

import com.allelin.cart.CartStatus;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.util.LDUtilities;
import com.allelin.pcxcore.IContextProvider;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AbstractCheckoutViewModel {

    private final LDDatabase database;
    protected Observable<String> storeLocation;
    protected Observable<String> timeSlot;
    private Observable<Cart> cart;
    private Observable<Boolean> showMlxInfo;

    @Inject
    public AbstractCheckoutViewModel(LDDatabase database) {
        this.database = database;
    }

    public Observable<String> getStoreLocation() {
        return storeLocation;
    }

    public Observable<String> getTimeSlot() {
        return timeSlot;
    }

    public Observable<Cart> getCart() {
        return cart;
    }

    public Observable<Boolean> getShowMlxInfo() {
        return showMlxInfo;
    }

    /**
     * Must run before any getter is read; cpv is only used inside the time-slot mapping, to look
     * up the localized no-timeslot text.
     */
    public void init(final IContextProvider cpv) {

        cart = database.getCartManager().getCart().compose(RxOptional.unwrap()).toObservable();

        storeLocation = cart
                .map(Cart::getBooking)
                .map(booking -> {
                    // A booking without a pickup location falls back to a placeholder with an
                    // empty name, so storeLocation emits "" instead of failing.
                    PickupLocation location = booking.getPickupLocation().orDefault(() -> {
                        final PickupLocation nill = new PickupLocation();
                        nill.setName("");
                        return nill;
                    });
                    return location.getName();
                });

        showMlxInfo = cart
                .map(cart -> {
                    // Same empty-named fallback as storeLocation, so a missing location is not
                    // limited-space.
                    PickupLocation location = cart.getBooking().getPickupLocation().orDefault(() -> {
                        final PickupLocation nill = new PickupLocation();
                        nill.setName("");
                        return nill;
                    });
                    // Shown only for limited-space locations while the cart is not yet submitted
                    return location.isLimitedSpaceLocation() && !cart.getStatus().equals(CartStatus.SUBMITTED);
                });

        timeSlot = cart
                .map(Cart::getBooking)
                .map(booking -> {
                    // Either bound missing gives the no-timeslot text; otherwise the start carries
                    // month, day and time and the end only its time, joined by " - ".
                    if(booking.getPickupStartDate() == null || booking.getPickupEndDate() == null){
                        return cpv.getContext().getString(R.string.booking_view_no_timeslot);
                    } else {
                        return LDUtilities.format(booking.getPickupStartDate(), "MMM d, hh:mm a") + " - " + LDUtilities.format(booking.getPickupEndDate(), "hh:mm a");
                    }
                });
    }
}
