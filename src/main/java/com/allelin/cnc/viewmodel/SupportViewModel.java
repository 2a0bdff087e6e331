/*
 * Prepares two streams for a support screen. One is a list of banner links, with a feedback entry
 * added, filtered to a fixed set of identifiers and sorted into a fixed order. The other is the
 * store ID of the current cart's pickup location, emitted when feedback is tapped. The constructor
 * only stores the repository and the database, so init must run before either getter is read,
 * because both outputs are null until then.
 */
package com.allelin.cnc.viewmodel;

import android.content.Context;

import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.R;
import com.allelin.cnc.viewinterfaces.ISupportViewController;
import com.allelin.common.api.managers.AppInfoRepository;
import com.allelin.common.api.models.cart.Booking;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Cart;
import com.allelin.common.db.entity.PickupLocation;
import com.allelin.common.db.models.BannerLink;
import com.allelin.common.util.LDCollections;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SupportViewModel {

    private final AppInfoRepository appInfoRepository;
    private final LDDatabase database;

    /**
     * Identifier given to the added feedback link. It also takes a slot in the display order, so
     * it has to match the entry used in linkOrder.
     */
    public final static String FEEDBACK_OPTION_IDENTIFIER = "provide-feedback";

    //region Outputs
    private Observable<ArrayList<BannerLink>> corporatePages;
    public Observable<ArrayList<BannerLink>> getCorporatePages() {
        return corporatePages;
    }

    private Observable<String> showFeedbackView;
    public Observable<String> getShowFeedbackView() {
        return showFeedbackView;
    }
    //endregion

    //region Constructors
    @Inject
    public SupportViewModel(AppInfoRepository appInfoRepository,
                            final LDDatabase database) {
        this.appInfoRepository = appInfoRepository;
        this.database = database;
    }
    //endregion

    public void init(final Context context,
                     final ISupportViewController supportViewController) {

        // Each click takes only the first cart value the database emits. A single click therefore
        // yields at most one store ID, and later cart changes do not emit again without another
        // click.
        showFeedbackView =
                supportViewController
                        .getFeedbackClicked()
                        .flatMap(ignored -> database.getCartManager().getDefaultValueAsObservable().take(1)).map(Cart::getBooking)
                        .map(Booking::getPickupLocation).compose(RxOptional.unwrap()).map(PickupLocation::getStoreId);

        corporatePages =
                appInfoRepository
                        .getCurrentBannerInfoAsObservable()
                        .map(appInfo -> {
                            // Copies the banner links into a new list, so adding the feedback
                            // entry leaves the list held by appInfo unchanged.
                            List<BannerLink> links = new ArrayList<>(appInfo.getBannerLinks());

                            // The feedback title comes from string resources, which is why init
                            // needs a Context. The second field is left empty.
                            links.add(new BannerLink(
                                    context.getResources().getString(R.string.feedback_header_title_form),
                                    "",
                                    FEEDBACK_OPTION_IDENTIFIER));

                            // Serves as both the allow-list and the display order. Links whose
                            // identifier is not listed are dropped, and a link's position in this
                            // list becomes its sort key.
                            final ArrayList<String> linkOrder = new ArrayList<>();
                            linkOrder.add(BannerLink.Identifier.faq.getValue());
                            linkOrder.add(BannerLink.Identifier.contact_us.getValue());
                            linkOrder.add(FEEDBACK_OPTION_IDENTIFIER);
                            linkOrder.add(BannerLink.Identifier.who_we_are.getValue());
                            linkOrder.add(BannerLink.Identifier.about_click_and_collect.getValue());

                            final ArrayList<BannerLink> filteredLinks = new ArrayList<>(
                                    LDCollections.filter(links, value -> linkOrder.contains(value.getIdentifier())));

                            // Sorts by index in linkOrder. For example, links contact_us, faq and
                            // who_we_are come out as faq (0), contact_us (1), who_we_are (3).
                            // Links that share an identifier compare equal and keep their relative
                            // order, since Collections.sort is stable.
                            Collections.sort(filteredLinks, (lhs, rhs) ->
                                    Integer.compare(linkOrder.indexOf(lhs.getIdentifier()),
                                            linkOrder.indexOf(rhs.getIdentifier())));

                            return filteredLinks;
                        });
    }
}
