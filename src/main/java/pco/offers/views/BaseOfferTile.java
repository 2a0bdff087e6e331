/*
 * Builds the content of an offer card from an IPcoOffer model, for subclasses that supply only the
 * layout through layoutId(). setOffer inflates that layout, binds the child views with bindFields,
 * then calls setCardFields, which fills the banner, image, badge, reward, offer text, progress,
 * subcopy and state line in turn. Text is produced from templates through
 * PcoStringUtils.replaceText, with a map of keys to replacement text and styles. Every setter
 * reads the offer field, so setOffer must run before any of them; the constructors that take only
 * attributes leave the card empty.
 */
package pco.offers.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import pco.offers.R;
import pco.offers.models.IPcfAccelerator;
import pco.offers.models.IPcoOffer;
import pco.offers.models.IPcoOfferProgress;
import pco.offers.models.IPcoOfferReward;
import pco.offers.models.IPcoOfferSubcopy;
import pco.offers.models.IPcoOfferText;
import pco.offers.models.PcoOfferReward;
import pco.offers.models.PcoOfferText;
import pco.offers.models.PcoOfferUtil;
import pco.offers.models.PcoPcfAccelerator;
import pco.offers.utils.DateUtils;
import pco.offers.utils.LocaleUtils;
import pco.offers.utils.stringReplacement.IStringReplacement;
import pco.offers.utils.stringReplacement.PcoStringUtils;
import pco.offers.utils.stringReplacement.TextAttributeSet;
import pco.offers.utils.stringReplacement.TextReplacement;
import pco.offers.utils.stringReplacement.TypefaceCache;

public abstract class BaseOfferTile extends FrameLayout implements IOfferTile {

    /**
     * Inflated card layout, swapped for a new one on each setOffer call.
     */
    private View root;
    /**
     * Offer shown by the card; null until setOffer receives a non-null offer.
     */
    private IPcoOffer offer;
    protected LinearLayout cardLayout;

    protected View bannerBackground;
    protected ImageView bannerImage;
    protected TextView bannerTitle;

    protected ImageView offerImage;
    /**
     * View fields stay null before the first setOffer, and also when the layout has no view with
     * the matching id. Setters that check for null accept layouts that leave such a view out.
     */
    PcOptimumTextView rewardText;
    PcOptimumTextView offerCopy;
    PcOptimumTextView offerSubcopy;
    PcoSegmentedProgressBar progressBarSegmented;
    ProgressBar progressBar;
    TextView progressRatio;
    PcOptimumTextView offerState;
    Button offerBadge;
    ViewGroup footerRoot;


    public BaseOfferTile(Context context) {
        super(context);
        init(context, null);

    }

    /**
     * Layout resource that setOffer inflates; each subclass chooses its own card design here.
     */
    protected abstract int layoutId();

    public BaseOfferTile(Context context, IPcoOffer offer) {
        super(context);
        init(context, null);
        setOffer(offer);
    }

    public BaseOfferTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseOfferTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Empty hook called by every constructor, before any offer is set.
     */
    public void init(Context context, AttributeSet attrs) {
    }


    /**
     * Must run after the layout is inflated, because findViewById searches this view's current
     * children.
     */
    private void bindFields() {
        cardLayout = findViewById(R.id.layout_offer_card);

        bannerBackground = findViewById(R.id.layout_offer_banner_exclusive);
        bannerImage = findViewById(R.id.offer_banner_exclusive_img);
        bannerTitle = findViewById(R.id.offer_banner_exclusive_title);

        offerImage = findViewById(R.id.iv_offer);
        rewardText = findViewById(R.id.tv_offer_reward);
        offerCopy = findViewById(R.id.tv_offer_copy);

        progressBar = findViewById(R.id.offer_progressbar);
        progressBarSegmented = findViewById(R.id.offer_progressbar_segmented);
        progressRatio = findViewById(R.id.offer_progress_ratio);

        offerSubcopy = findViewById(R.id.tv_offer_subcopy);
        offerState = findViewById(R.id.tv_offer_state);

        footerRoot = findViewById(R.id.offer_footer_root);

        offerBadge = findViewById(R.id.btn_offer_badge);
    }

    /**
     * Order matches the card from top to bottom; setOfferState runs last because it changes the
     * alpha of the image and banner that the earlier steps filled.
     */
    private void setCardFields() {

        setupBanner(offer.getBanner());

        setOfferImage( getScaledImageName(offer.getImageUrl()) );
        setBadgeStyle(offer.getBadge());
        setOfferReward(offer.getReward());
        setOfferText(offer.getOfferText());
        setProgress(offer.getProgress());
        setOfferSubcopy(offer.getOfferSubcopy());

        setOfferState();

    }


    private void setupBanner(IPcoOffer.Banner banner) {

        // Hidden first, so a card without a banner, or one that fails before the end, shows no
        // stale banner.
        bannerBackground.setVisibility(GONE);

        if (null == banner) {
            return;
        }

        HashMap<String, IStringReplacement> map = new HashMap<>();

        bannerBackground.setBackgroundColor(banner.division().getBackgroundColor(getContext()));
        bannerTitle.setTextColor(banner.division().getTextColor(getContext()));

        // Two-part banner titles
        if (banner == IPcoOffer.Banner.DOMINION) {
            // Only the DOMINION banner puts its own label before the shared exclusive text; every
            // other banner shows the shared text alone.
            bannerTitle.setText(String.format("%s %s", getContext().getString(R.string.offers_banner_exclusive_dominion), getContext().getString(R.string.offers_banner_exclusive)));
        } else {
            bannerTitle.setText(R.string.offers_banner_exclusive);
        }

        // Banner title replacement
        map.put(getResources().getString(R.string.key_place), new TextReplacement(banner.getTitle(getContext()), new TextAttributeSet()));


        if (null != banner.getImg(getContext())) {
            bannerImage.setImageDrawable(banner.getImg(getContext()));
        }

        bannerImage.setContentDescription(PcoStringUtils.replaceText(getContext(), R.string.key_banner, banner.getImgAccessibility(getContext()), R.string.offers_banner_exclusive_acc));
        bannerBackground.setVisibility(VISIBLE);
    }


    /**
     * Fills the key_size placeholder in the image URL with a suffix chosen from scaledDensity. For
     * example, a scale of 2.625 is above 2.0 and at most 3.0, so it gets "android_3x"; a scale of
     * exactly 1.5 gets "android_1-5x", because each bound is inclusive.
     */
    private String getScaledImageName(String url) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float scale = displayMetrics.scaledDensity;
        HashMap<String, IStringReplacement> map = new HashMap<>();

        // Pick the image size suffix matching the screen density
        if (scale <= 1.0) {
            map.put(getResources().getString(R.string.key_size), new TextReplacement("android", new TextAttributeSet()));
        } else if (scale <= 1.5) {
            map.put(getResources().getString(R.string.key_size), new TextReplacement("android_1-5x", new TextAttributeSet()));
        } else if (scale <= 2.0) {
            map.put(getResources().getString(R.string.key_size), new TextReplacement("android_2x", new TextAttributeSet()));
        } else if (scale <= 3.0) {
            map.put(getResources().getString(R.string.key_size), new TextReplacement("android_3x", new TextAttributeSet()));
        } else {
            map.put(getResources().getString(R.string.key_size), new TextReplacement("android_4x", new TextAttributeSet()));
        }

        return PcoStringUtils.replaceText(getContext(), url, map).toString();
    }

    protected void setOfferImage(String url) {
        if (url == null || offerImage == null) {
            return;
        }

        // Hero offers crop the image so it fills the view, and other offers scale it to fit
        // entirely inside. Both show warm grey while the image loads or when loading fails.
        if (offer.isHero()) {
            Picasso.get().load(url).fit().centerCrop().placeholder(R.color.warm_grey).error(R.color.warm_grey).into(offerImage);
        } else {
            Picasso.get().load(url).fit().centerInside().placeholder(R.color.warm_grey).error(R.color.warm_grey).into(offerImage);
        }
    }

    private void setOfferReward(IPcoOfferReward reward) {
        rewardText.setText(PcoOfferReward.getFormattedText(reward, getContext(), true));
    }

    private SpannableStringBuilder buildPcoAcceleratorText(IPcfAccelerator accelerator) {
        return PcoPcfAccelerator.getFormattedText(accelerator, getContext());
    }


    private void setOfferText(IPcoOfferText offerText) {
        offerCopy.setText(PcoOfferText.getFormattedText(offerText, getContext()));
    }


    /**
     * A positive purchase limit takes priority: it shows the limit text, and any subcopy is
     * ignored. For example, a limit of 2 fills key_number with "2". With no limit and no subcopy,
     * the view is hidden.
     */
    private void setOfferSubcopy(IPcoOfferSubcopy subcopy) {
        if (offerSubcopy == null) {
            return;
        }


        if (offer.getLimit() > 0) {

            HashMap<String, IStringReplacement> map = new HashMap<>();
            map.put(getResources().getString(R.string.key_number), new TextReplacement("" + offer.getLimit(), new TextAttributeSet()));

            offerSubcopy.setText(
                    PcoStringUtils.replaceText(
                            getContext(),
                            getResources().getString(R.string.offers_limit_number), map)
            );

        } else if (subcopy == null) {
            offerSubcopy.setVisibility(GONE);

        } else {

            offerSubcopy.setVisibility(VISIBLE);


            HashMap<String, IStringReplacement> map = new HashMap<>();

            // A subcopy whose unit is null gets no text set here.
            if (subcopy.getUnit() != null) {
                switch (subcopy.getUnit()) {
                    case PERCENT:

                        map.put(getResources().getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatPercentage(subcopy.getValue())));
                        offerSubcopy.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.point_percentage), map));


                        break;
                    case DOLLARS:

                        // Value is given in cents
                        map.put(getResources().getString(R.string.key_value), new TextReplacement(PcoStringUtils.formatCurrency(subcopy.getValue() / 100), new TextAttributeSet()));
                        offerSubcopy.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.point_dollars), map));

                        break;
                }
            }
        }
    }

    /**
     * All three progress views are hidden first, so only the one chosen below is ever visible, and
     * none is shown when progress is null.
     */
    private void setProgress(IPcoOfferProgress progress) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }

        if (progressBarSegmented != null) {
            progressBarSegmented.setVisibility(GONE);
        }

        if (progressRatio != null) {
            progressRatio.setVisibility(GONE);
        }

        if (progress == null) {
            return;
        }

        IPcoOfferProgress.PcoOfferProgressUnit unit = progress.getUnit();
        String current;
        String goal;
        HashMap<String, IStringReplacement> map = new HashMap<>();

        // Visit goals of 10 or fewer use the segmented bar, one segment per visit. A visit goal of
        // 12, or any dollar goal, uses the plain bar instead.
        if ((unit == IPcoOfferProgress.PcoOfferProgressUnit.VISITS) && (progress.getGoal() <= 10)) {
            progressBarSegmented.setVisibility(VISIBLE);
            progressBarSegmented.setMax(progress.getGoal());
            progressBarSegmented.setProgress(progress.getCurrent());


            current = progress.getCurrent() + "";
            goal = progress.getGoal() + "";


            map.put(getResources().getString(R.string.key_current), new TextReplacement(current,
                    new TextAttributeSet.Builder(getContext()).font(TypefaceCache.Font.NoirSemibold, false).build()));
            map.put(getResources().getString(R.string.key_goal), new TextReplacement(goal));

        } else {

            progressBar.setVisibility(VISIBLE);
            progressBar.setMax(progress.getGoal());
            progressBar.setProgress(progress.getCurrent());

            // Non-visit amounts are in cents and are divided by 100.0 before formatting. For
            // example, a current value of 2550 becomes 25.5 and a goal of 5000 becomes 50.0. The
            // extra flag on current is true only when the goal is under 100 cents.
            current = (unit == IPcoOfferProgress.PcoOfferProgressUnit.VISITS) ?
                    progress.getCurrent() + "" :
                    PcoStringUtils.formatCurrency(progress.getCurrent() / 100.0, true, progress.getGoal() < 100);
            goal = (unit == IPcoOfferProgress.PcoOfferProgressUnit.VISITS) ?
                    progress.getGoal() + "" :
                    PcoStringUtils.formatCurrency(progress.getGoal() / 100.0, true);

            map.put(getResources().getString(R.string.key_current), new TextReplacement(current,
                    new TextAttributeSet.Builder(getContext()).font(TypefaceCache.Font.NoirSemibold, false).build()));
            map.put(getResources().getString(R.string.key_goal), new TextReplacement(goal));

        }
        if (progressRatio != null) {
            // Both branches fill key_current in the semibold font and key_goal in plain style,
            // into the same fraction template.
            progressRatio.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offers_visit_fraction), map));
            progressRatio.setVisibility(VISIBLE);
        }
    }

    /**
     * cardLayout is bound only in setOffer, so this needs an offer to have been set first.
     */
    @Override
    public void setLayoutBackgroundColor(int color) {
        cardLayout.setBackgroundColor(color);
    }


    /**
     * A future start date overrides any badge and shows a green countdown. For example, 3 days
     * uses the plural text and 1 day uses the singular text. A layout without the badge button
     * shows neither.
     */
    public void setBadgeStyle(IPcoOffer.Badge badge) {
        Calendar toDay = Calendar.getInstance(Locale.getDefault());
        Calendar offerDay = Calendar.getInstance(Locale.getDefault());
        offerDay.setTime(offer.getStartDate());

        // Days from now until the offer starts. A positive value means the offer has not started
        // yet and takes the preview path.
        long startDateDiff = DateUtils.getDateDifferenceInDaysTimeMin(offerDay, toDay);

        if (startDateDiff > 0 && offerBadge != null) {


            HashMap<String, IStringReplacement> map = new HashMap<>();

            map.put(getResources().getString(R.string.key_number), new TextReplacement(startDateDiff + "", new TextAttributeSet()));
            if (startDateDiff != 1) {
                offerBadge.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offers_badge_preview_plural), map));
            } else {
                offerBadge.setText(PcoStringUtils.replaceText(getContext(), getResources().getString(R.string.offers_badge_preview_singular), map));
            }
            offerBadge.setBackgroundResource(R.drawable.circle_green);
            offerBadge.setTextColor(getContext().getResources().getColor(R.color.white));
            offerBadge.setVisibility(VISIBLE);

        } else {


            if (offerBadge == null) {
                return;
            }

            if (badge == null) {
                offerBadge.setVisibility(GONE);

            } else {

                // A badge that matches none of these cases leaves the button as it was inflated.
                switch (badge) {


                    case HOT_DEAL:
                        offerBadge.setBackgroundResource(R.drawable.circle_red);
                        offerBadge.setText(R.string.offers_badge_hotdeal);

                        offerBadge.setTextColor(getContext().getResources().getColor(R.color.white));
                        offerBadge.setVisibility(VISIBLE);

                        break;

                    case COMBO:
                        offerBadge.setBackgroundResource(R.drawable.circle_red_light);
                        offerBadge.setText(R.string.offers_badge_combo);
                        offerBadge.setTextColor(getContext().getResources().getColor(R.color.white));
                        offerBadge.setVisibility(VISIBLE);
                        break;

                    case MULTI:
                        offerBadge.setBackgroundResource(R.drawable.circle_red_lighter);
                        offerBadge.setText(R.string.offers_badge_multi);
                        offerBadge.setTextColor(getContext().getResources().getColor(R.color.orangered));
                        offerBadge.setVisibility(VISIBLE);

                        break;
                }

            }
        }
    }

    /**
     * Chooses a coloured status label and a grey secondary text from a chain of date checks on the
     * offer, where the first match wins. Order matters: deferred and flash sale are tested before
     * the coming-soon cases, and expiry cases come after them. The result is written to offerState
     * as "state · expiry", or just one part when the other is null. When both are null, offerState
     * is left unchanged.
     */
    public void setOfferState() {
        Calendar offerStart = Calendar.getInstance(LocaleUtils.getDefault());
        offerStart.setTime(offer.getStartDate());

        Calendar offerEnd = Calendar.getInstance(LocaleUtils.getDefault());
        offerEnd.setTime(offer.getEndDate());

        int colorId = R.color.charcoal;

        // Main state label, secondary expiry text and the values filled into it
        String status = null;
        String subStatus = null;
        String startDate = "";
        String endDate = "";
        String date = "";
        long diff = 0;

        // Deferred offers count days until the start and pass that count to availableInText to
        // choose the wording.
        if (PcoOfferUtil.isDeferred(offer)) {
            status = getContext().getString(R.string.offers_status_deferred);
            colorId = R.color.charcoal;

            diff = DateUtils.getDateDifferenceInDaysTimeMin(offerStart, Calendar.getInstance(Locale.getDefault()));

            subStatus = availableInText((int) diff);
            date = PcoStringUtils.formatDateForUI(offer.getStartDate());

        } else if (PcoOfferUtil.isFlashSale(offer)) {
            status = getContext().getString(R.string.offers_status_flash_sale);
            colorId = R.color.dark_red;

            if (PcoOfferUtil.endsTomorrow(offer)) {
                subStatus = getResources().getString(R.string.offers_status_expiring_tomorrow);
            } else if (PcoOfferUtil.startsToday(offer) && PcoOfferUtil.endsToday(offer)) {
                SimpleDateFormat df = new SimpleDateFormat("h:mmaa", Locale.getDefault());
                startDate = df.format(offer.getStartDate());
                endDate = df.format(offer.getEndDate());
                subStatus = getResources().getString(R.string.offers_status_flash_sale_availability);
            } else if (PcoOfferUtil.endsToday(offer)) {
                subStatus = getResources().getString(R.string.offers_status_expiring_today);
            }


        } else if (PcoOfferUtil.startsAfterThreshold(offer)) {
            status = getContext().getString(R.string.offers_status_coming_soon);
            colorId = R.color.orangered;

        } else if (PcoOfferUtil.startsTomorrow(offer)) {
            status = getContext().getString(R.string.offers_status_coming_soon);
            colorId = R.color.orangered;

            subStatus = availableInText(1);
            date = PcoStringUtils.formatDateForUI(offer.getStartDate());

        } else if (PcoOfferUtil.startsAfterTomorrow(offer)) {
            status = getContext().getString(R.string.offers_status_coming_soon);
            colorId = R.color.orangered;

            diff = DateUtils.getDateDifferenceInDaysTimeMin(offerStart, Calendar.getInstance(Locale.getDefault()));

            subStatus = availableInText((int) diff);
            date = PcoStringUtils.formatDateForUI(offer.getStartDate());

        } else if (PcoOfferUtil.endsBeforeNow(offer)) {
            status = getContext().getString(R.string.offers_status_expired);
            colorId = R.color.black;

        } else if (PcoOfferUtil.endsToday(offer)) {
            status = getContext().getString(R.string.offers_status_expiring);
            colorId = R.color.dark_blue;

            subStatus = getResources().getString(R.string.offers_status_expiring_today);

        } else if (PcoOfferUtil.endsTomorrow(offer)) {
            status = getContext().getString(R.string.offers_status_expiring);
            colorId = R.color.dark_blue;

            subStatus = getResources().getString(R.string.offers_status_expiring_tomorrow);
        } else if (PcoOfferUtil.endsBeforeThreshold(offer)) {
            diff = DateUtils.getDateDifferenceInDaysTimeMin(offerEnd, Calendar.getInstance(Locale.getDefault()));

            subStatus = getResources().getString(R.string.offers_status_expiring_this_week);

        } else {
            date = PcoStringUtils.formatDateForUI(offer.getEndDate());
            subStatus = getResources().getString(R.string.offers_status_expiring_on);
        }

        // Offers that have not started yet are drawn at half opacity, for both the image and the
        // banner.
        if (PcoOfferUtil.startsAfterToday(offer)) {
            setViewAlpha(offerImage, 0.5f);
            setViewAlpha(bannerBackground, 0.5f);
        } else {
            setViewAlpha(offerImage, 1f);
            setViewAlpha(bannerBackground, 1f);
        }

        // NEW is the fallback label, used only when no date-based status was chosen.
        if (offer.getStatus() == IPcoOffer.Status.NEW && status == null) {
            status = getContext().getString(R.string.offers_status_new);

            colorId = R.color.turquoise;
        }


        HashMap<String, IStringReplacement> map = new HashMap<>();

        // Every key is always present, with empty strings or 0 as defaults, so whichever
        // placeholders a template uses get filled.
        map.put(getResources().getString(R.string.key_count), new TextReplacement(diff + ""));
        map.put(getResources().getString(R.string.key_start), new TextReplacement(startDate));
        map.put(getResources().getString(R.string.key_end), new TextReplacement(endDate));
        map.put(getResources().getString(R.string.key_date), new TextReplacement(date));

        if (subStatus != null) {
            // subStatus is itself a template: it is filled from the map first, and the resulting
            // text is then stored under "expiry" in grey.
            map.put("expiry", new TextReplacement(PcoStringUtils.replaceText(getContext(), subStatus, map).toString(),
                    new TextAttributeSet.Builder(getContext()).font(TypefaceCache.Font.Noir, false).color(R.color.grey_medium).build()));
        }

        if (status != null) {
            map.put("state", new TextReplacement(status,
                    new TextAttributeSet.Builder(getContext()).font(TypefaceCache.Font.NoirSemibold, false).color(colorId).build()));
        }

        if (status != null && subStatus != null) {
            offerState.setText(PcoStringUtils.replaceText(getContext(), "{state} \u00b7 {expiry}", map));

        } else if (status != null) {
            offerState.setText(PcoStringUtils.replaceText(getContext(), "{state}", map));

        } else if (subStatus != null) {

            offerState.setText(PcoStringUtils.replaceText(getContext(), "{expiry}", map));
        }


    }

    private void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }


    /**
     * Picks the coming-soon wording from a day count. Above 6 it uses the dated "on" text, exactly
     * 1 uses "tomorrow", and anything else, including 0 or negative counts, uses "this week". For
     * example, a count of 4 gives the this-week text.
     */
    private String availableInText(int diff) {
        if (diff > 6) {
            return getResources().getString(R.string.offers_status_coming_soon_on);

        } else if (diff == 1) {
            return getResources().getString(R.string.offers_status_coming_soon_tomorrow);

        } else {
            return getResources().getString(R.string.offers_status_coming_soon_this_week);

        }
    }


    public IPcoOffer getOffer() {
        return offer;
    }

    /**
     * A null offer is ignored. Each call replaces the previous root view with a newly inflated one
     * and binds the fields to it.
     */
    public void setOffer(IPcoOffer offer) {
        if (offer == null) {
            return;
        }
        this.offer = offer;

        // The new root is inflated without attaching it and then added explicitly, so only one
        // card layout stays a child of this view.
        removeView(root);
        root = LayoutInflater.from(getContext()).inflate(layoutId(), this, false);
        addView(root);

        this.bindFields();
        this.setCardFields();


    }
}
