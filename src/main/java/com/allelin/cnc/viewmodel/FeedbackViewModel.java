/*
 * Builds the reactive state behind a post-order feedback screen: init takes the view's rating,
 * issue, comment and button streams and turns them into observables that the view reads back
 * through the getters. Every stream field stays null until init runs, so the getters are only
 * usable afterwards. Any of four submit-like events samples the latest rating, issues, comment and
 * store-rating flag, builds a Feedback and posts it. The shared response stream then drives
 * success and, for COMPLETED or CLOSED carts in shop-and-scan mode, the switchToCnc call. The
 * stored order supplies the date and title text, and the stored cart's shopping mode picks the
 * issue tags offered.
 */
package com.allelin.cnc.viewmodel;

import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.allelin.cart.CartStatus;
import com.allelin.cart.ICart;
import com.allelin.cart.optionals.Optional;
import com.allelin.cart.optionals.RxOptional;
import com.allelin.cnc.viewinterfaces.IFeedbackViewController;
import com.allelin.common.AppModeManager;
import com.allelin.common.api.CartServiceApi;
import com.allelin.common.api.CustomerServiceApi;
import com.allelin.common.api.Response;
import com.allelin.common.api.models.FeedbackResponse;
import com.allelin.common.api.SiteInfoServiceApi;
import com.allelin.common.api.models.Feedback;
import com.allelin.common.db.LDDatabase;
import com.allelin.common.db.entity.Order;
import com.allelin.common.util.LDString;
import com.allelin.common.util.LDTranformers;
import com.allelin.common.util.LDUtilities;
import com.allelin.common.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class FeedbackViewModel {

  /**
   * Groups a star rating for the view; from never returns NONE, which appears only as the starting
   * value of ratingType.
   */
  public enum RatingType {
    LOW,
    MEDIUM,
    HIGH,
    NONE;

    /**
     * Ratings in (0, 3] give MEDIUM and ratings above 3 give HIGH; zero or anything below gives
     * LOW. For example, 3.0 is MEDIUM and 3.5 is HIGH.
     */
    public static RatingType from(Float rating) {
      if (rating > 0 && rating <= RATING_BREAK_POINT) {
        return MEDIUM;
      } else if (rating > RATING_BREAK_POINT) {
        return HIGH;
      } else { // We can never submit zero ratings
        return LOW;
      }
    }
  }

  /**
   * Inclusive upper bound of the MEDIUM bucket in RatingType.from; the int is widened to float for
   * the comparisons.
   */
  public static final int RATING_BREAK_POINT = 3;

  /**
   * This field and the other observable fields below are assigned only in init; before that, each
   * getter returns null.
   */
  private Observable<Boolean> submitEnabled;

  private Observable<String> date;
  private Observable<String> title;
  private Observable<Integer> commentsLength;

  private Observable<Boolean> needsIssueComment;

  private Observable<Float> rating;
  private Observable<RatingType> ratingType;
  private Observable<RatingType> success;
  private Observable<Object> completedSnsOrder;
  private Observable<Unit> openMarket;

  private Observable<List<Feedback.Issue>> issues;
  private Observable<ArrayList<Feedback.Issue>> issueTags;
  private Observable<Boolean> ignoreOrder;
  private Observable<Object> submitEvent;

  private final LDDatabase database;
  private final SiteInfoServiceApi.postFeedback postFeedbackService;
  private final AppModeManager appModeManager;
  private final CartServiceApi.getCart getCart;
  private final CustomerServiceApi.getCustomerDetails getCustomerDetails;

  @Inject
  public FeedbackViewModel(
      LDDatabase database,
      SiteInfoServiceApi.postFeedback postFeedbackService,
      AppModeManager appModeManager,
      CustomerServiceApi.getCustomerDetails getCustomerDetails,
      CartServiceApi.getCart getCart
  ) {
    this.database = database;
    this.postFeedbackService = postFeedbackService;
    this.appModeManager = appModeManager;
    this.getCustomerDetails = getCustomerDetails;
    this.getCart = getCart;
  }

  public Observable<Boolean> getSubmitEnabled() {
    return submitEnabled;
  }

  public Observable<String> getDate() {
    return date;
  }

  public Observable<String> getTitle() {
    return title;
  }

  public Observable<Integer> getCommentsLength() {
    return commentsLength;
  }

  public Observable<Boolean> getNeedsIssueComment() {
    return needsIssueComment;
  }

  public Observable<Float> getRating() {
    return rating;
  }

  public Observable<RatingType> getRatingType() {
    return ratingType;
  }

  public Observable<RatingType> getSuccess() {
    return success;
  }

  public Observable<Object> getCompletedSnsOrder() {
    return completedSnsOrder;
  }

  public Observable<Unit> getOpenMarket() {
    return openMarket;
  }

  public Observable<List<Feedback.Issue>> getIssues() {
    return issues;
  }

  public Observable<ArrayList<Feedback.Issue>> getIssueTags() {
    return issueTags;
  }

  public Observable<Boolean> getIgnoreOrder() {
    return ignoreOrder;
  }

  public Observable<Object> getSubmitEvent() {
    return submitEvent;
  }

  /**
   * Must run once before any getter is read, since it assigns every stream field. orderId drives
   * the database order lookup and is copied into each Feedback, and ignoreOrder emits the single
   * result of StringUtils.isNullOrEmpty on it. When customTitle is present, it is a string
   * resource id that is resolved through the view's context.
   */
  public void init(
      IFeedbackViewController view,
      String orderId,
      CartStatus cartStatus,
      String storeId,
      Optional<Integer> customTitle
  ) {
    // The stored order is read through the order manager and turned into an Observable; date and
    // title are both derived from its pickup date.
    Observable<Order> orderStream =
        database
            .getOrderDbManager()
            .getOrder(orderId)
            .toObservable();
    ignoreOrder = Observable.just(StringUtils.isNullOrEmpty(orderId));
    // share() lets rating and issues each feed several derived streams (submitEnabled, ratingType,
    // needsIssueComment and the feedback request) from one upstream subscription to the view while
    // they are subscribed.
    rating = view.getRatingChanges().share();
    issues = view.getIssueChanges().share();
    // Submit is enabled once a positive rating arrives; a rating of 0 gives false and 0.5 gives
    // true.
    submitEnabled = rating.map((rate -> rate > 0));

    Observable<Date> pickupDateStream = orderStream.map(order -> order.getBooking().getPickupStartDate());
    date =
        pickupDateStream
            .map(pickupDate -> {
              // The pattern gives the weekday, month name and day number; the day of month is
              // passed separately to getDayOfMonthSuffix so that its text follows the number.
              String formattedDate = LDUtilities.format(pickupDate, "EEEE, MMMM d");
              // The Calendar only pulls the day of month out of the Date, using the device's
              // default time zone.
              Calendar calendar = Calendar.getInstance();
              calendar.setTime(pickupDate);
              int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
              return formattedDate + LDUtilities.getDayOfMonthSuffix(dayOfMonth);
            });

    // title can emit twice, once from the order's pickup date and once from the custom title
    // resource when present; merge passes on both in whatever order they arrive.
    title = Observable.merge(
        pickupDateStream.map(pickupDate -> LDUtilities.format(pickupDate, "EEEE MMMM d")),
        Observable
            .just(customTitle)
            .filter(Optional::isPresent)
            .map(opt -> view.getContext().getString(opt.get()))
    );

    // true while at least one issue is selected; an empty list gives false.
    needsIssueComment =
        issues
            .map(List::size)
            .map(size -> size > 0);

    // commentChanges is not shared, so commentsLength and the feedback request each subscribe to
    // the view's comment stream separately.
    Observable<CharSequence> commentChanges = view.getCommentChanges();
    commentsLength = commentChanges.map(CharSequence::length);

    // startWith(false) gives the feedback builder's withLatestFrom a value before any
    // rate-in-store event; without it, every submit before such an event would be dropped.
    Observable<Boolean> rateInAppStoreChanges = view.getRateInAppStoreEvents().map(empty -> true).startWith(false);

    // All four view events count as a submit; share() makes ratingType and the feedback request
    // react to the same emissions.
    submitEvent = Observable
        .merge(
            view.getSubmitButtonEvents(),
            view.getRateInAppStoreEvents(),
            view.getDoNotRateInAppStoreEvents(),
            view.getCommentEditTextSubmitEvent()
        )
        .share();

    // Each submit maps the latest rating to its bucket, and a submit that arrives before any
    // rating is dropped by withLatestFrom. NONE is emitted first so subscribers have a value
    // before the first submit.
    ratingType = submitEvent
        .withLatestFrom(rating, (event, ratingFloat) -> ratingFloat)
        .map(RatingType::from)
        .startWith(RatingType.NONE)
        .share();

    // A submit becomes a request only after rating, issues and comment have each emitted, because
    // withLatestFrom drops events until every other source has a value. flatMap lets requests
    // overlap, and share() lets success and completedSnsOrder use one post per submit.
    Observable<Response<FeedbackResponse>> feedbackResponses =
        submitEvent
            .withLatestFrom(
                rating,
                issues,
                commentChanges,
                rateInAppStoreChanges,
                (event, ratingFloat, iss, comment, rateInAppStore) ->
                    Feedback
                        .builder()
                        .comment(LDString.orNullable(comment))
                        .rating(ratingFloat)
                        .issues(iss)
                        .appVersion(String.format(
                                "Android - %s.%s",
                                "3.1.4 (296)",
                                296
                        ))
                        .osVersion("Android " + Build.VERSION.RELEASE)
                        .deviceId(FirebaseInstanceId.getInstance().getId())
                        .orderId(orderId)
                        .storeId(storeId)
                        .ratedOnAppStore(rateInAppStore)
                        .build()
            )
            .flatMap(postFeedbackService::asObservable)
            .share();

    // Only successful responses pass, each paired with the latest rating bucket; failed responses
    // emit nothing here.
    success = feedbackResponses
        .filter(Response::isSuccessful)
        .withLatestFrom(ratingType, (resp, ratingType) -> ratingType);

    // A back click or any feedback response, successful or not, can trigger the mode switch, but
    // only while filterWithLatestFrom on isShopAndScan lets it through and the cartStatus given to
    // init is COMPLETED or CLOSED. switchMap drops the earlier switchToCnc result if a new trigger
    // arrives.
    completedSnsOrder = Observable
        .merge(
            // If the user clicked the back button
            view
                .getBackClickedAsObservable()
                .map(__ -> true),
            // If the API responded to the feedback request
            feedbackResponses
                .map(resp -> true)
        )
        .compose(LDTranformers.filterWithLatestFrom(appModeManager.isShopAndScan()))
        .filter(__ -> cartStatus == CartStatus.COMPLETED || cartStatus == CartStatus.CLOSED)
        .switchMap(__ -> appModeManager.switchToCnc(getCustomerDetails, getCart));

    // Each rate-in-app-store event becomes Unit, a plain signal for the view to open the market.
    openMarket = view
        .getRateInAppStoreEvents()
        .map(unit -> Unit.INSTANCE);

    // Reads the stored cart, unwraps its optional with RxOptional.unwrap, and emits the issue tags
    // that match its shopping mode.
    issueTags = database
        .getCartManager()
        .getCart()
        .compose(RxOptional.unwrap())
        .toObservable()
        .map(cart -> {
          ArrayList<Feedback.Issue> tags = new ArrayList<>();
          // CLICK_COLLECT and SCAN_GO each get six tags, with CHECKOUT and SLOW_APP in both; any
          // other mode yields an empty list.
          if (cart.getShoppingMode() == ICart.ShoppingMode.CLICK_COLLECT) {
            tags.add(Feedback.Issue.FIND_STORE);
            tags.add(Feedback.Issue.FIND_PRODUCT);
            tags.add(Feedback.Issue.CHECKOUT);
            tags.add(Feedback.Issue.PRODUCT_INSTRUCTIONS);
            tags.add(Feedback.Issue.SLOW_APP);
            tags.add(Feedback.Issue.OTHER);
          } else if (cart.getShoppingMode() == ICart.ShoppingMode.SCAN_GO) {
            tags.add(Feedback.Issue.PRODUCT_SCANNING);
            tags.add(Feedback.Issue.ADD_TO_CART);
            tags.add(Feedback.Issue.APP_CANNOT_FIND_PRODUCT);
            tags.add(Feedback.Issue.CHECKOUT);
            tags.add(Feedback.Issue.SLOW_APP);
            tags.add(Feedback.Issue.APP_CONFUSING);
          }
          return tags;
        })
        .share();
  }
}
