/*
 * Defines the read-only contract for an offer and the enums its values come from. Banner ties each
 * store banner to a Division, a logo drawable and an accessibility string, all resolved through a
 * Context at call time. The other enums classify an offer's feed section, badge, ownership status
 * and type. The getters expose nested reward, text, progress, detail and subcopy objects that the
 * model classes in this package implement and format. In PcoOffer, isUsable is decided by Status
 * together with getEndDate.
 */
package pco.offers.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Date;

import pco.offers.R;
import pco.offers.enums.Division;

public interface IPcoOffer {
    /**
     * Names the store banner an offer is exclusive to; PcoOffer stores it in the
     * bannerExclusiveTag field. Each constant is routed through the three switches below, so a new
     * constant needs a case in division, getImg and getImgAccessibility, or it falls through to
     * null or an empty string.
     */
    public enum Banner {
        ATL_SAVE_EASY,
        ATLANTIC_SUPERSTORE,
        BEAUTY_BOUTIQUE_WEB,
        DOMINION,
        EXTRA_FOODS,
        FORTINOS,
        GAS_BAR,
        INDEPENDENT,
        JOE_FRESH,
        LOBLAWS,
        MAXI,
        MAXI_AND_CIE,
        MURALE,
        NO_FRILLS,
        PHARMAPRIX,
        PROVIGO,
        SHOPPERS_DRUG_MART,
        SUPERSTORE,
        VALUMART,
        WHOLESALE_CLUB,
        YOUR_IND_GROCER,
        ZEHRS;

        /**
         * Nine constants map to MARKET, eight to DISCOUNT, two to SHOPPERS and one each to
         * BEAUTY_BOUTIQUE, JOE_FRESH and MURALE, covering all 22. The null default therefore
         * appears only for a constant without a case, and a caller chaining into a Division method
         * would then throw NullPointerException.
         */
        public Division division() {
            switch (this) {
                case ATLANTIC_SUPERSTORE:
                case DOMINION:
                case INDEPENDENT:
                case FORTINOS:
                case LOBLAWS:
                case PROVIGO:
                case VALUMART:
                case YOUR_IND_GROCER:
                case ZEHRS:
                    return Division.MARKET;
                case MAXI:
                case MAXI_AND_CIE:
                case NO_FRILLS:
                case SUPERSTORE:
                case ATL_SAVE_EASY:
                case EXTRA_FOODS:
                case GAS_BAR:
                case WHOLESALE_CLUB:
                    return Division.DISCOUNT;
                case BEAUTY_BOUTIQUE_WEB:
                    return Division.BEAUTY_BOUTIQUE;
                case JOE_FRESH:
                    return Division.JOE_FRESH;
                case MURALE:
                    return Division.MURALE;
                case PHARMAPRIX:
                case SHOPPERS_DRUG_MART:
                    return Division.SHOPPERS;
                default:
                    return null;
            }
        }

        /**
         * Loads the logo with Resources.getDrawable on each call; nothing is cached in this
         * method. The switch has no default, and because every current constant is listed, the
         * null after it is returned only for a constant with no case.
         */
        public Drawable getImg(Context context) {
            switch (this) {
                case MAXI:
                    return context.getResources().getDrawable(R.drawable.logo_maxi);
                case MAXI_AND_CIE:
                    return context.getResources().getDrawable(R.drawable.logo_maxi_and_cie);
                case NO_FRILLS:
                    return context.getResources().getDrawable(R.drawable.logo_no_frills);
                case SUPERSTORE:
                    return context.getResources().getDrawable(R.drawable.logo_superstore);
                case ATL_SAVE_EASY:
                    return context.getResources().getDrawable(R.drawable.logo_atl_save_easy);
                case EXTRA_FOODS:
                    return context.getResources().getDrawable(R.drawable.logo_extra_foods);
                case GAS_BAR:
                    return context.getResources().getDrawable(R.drawable.logo_gas_bar);
                case WHOLESALE_CLUB:
                    return context.getResources().getDrawable(R.drawable.logo_wholesale_club);
                case ATLANTIC_SUPERSTORE:
                    return context.getResources().getDrawable(R.drawable.logo_atlantic_superstore);
                case DOMINION:
                    return context.getResources().getDrawable(R.drawable.logo_dominion);
                case INDEPENDENT:
                    return context.getResources().getDrawable(R.drawable.logo_independent);
                case FORTINOS:
                    return context.getResources().getDrawable(R.drawable.logo_fortinos);
                case LOBLAWS:
                    return context.getResources().getDrawable(R.drawable.logo_loblaws);
                case PROVIGO:
                    return context.getResources().getDrawable(R.drawable.logo_provigo);
                case VALUMART:
                    return context.getResources().getDrawable(R.drawable.logo_valu_mart);
                case YOUR_IND_GROCER:
                    return context.getResources().getDrawable(R.drawable.logo_yig);
                case ZEHRS:
                    return context.getResources().getDrawable(R.drawable.logo_zehrs);

                case BEAUTY_BOUTIQUE_WEB:
                    return context.getResources().getDrawable(R.drawable.logo_beauty_boutique);
                case JOE_FRESH:
                    return context.getResources().getDrawable(R.drawable.logo_joe_fresh);
                case MURALE:
                    return context.getResources().getDrawable(R.drawable.logo_murale);
                case PHARMAPRIX:
                    return context.getResources().getDrawable(R.drawable.logo_pharmaprix);
                case SHOPPERS_DRUG_MART:
                    return context.getResources().getDrawable(R.drawable.logo_shoppers_drug_mart);
            }
            return null;
        }

        /**
         * Supplies the spoken description for the logo from getImg, read from string resources so
         * it follows the device locale; all 22 constants have a case, and the default returns an
         * empty string rather than null.
         */
        public String getImgAccessibility(Context context) {
            switch (this) {
                case MAXI:
                    return context.getString(R.string.offers_banner_exclusive_maxi_acc);
                case MAXI_AND_CIE:
                    return context.getString(R.string.offers_banner_exclusive_maxi_and_cie_acc);
                case NO_FRILLS:
                    return context.getString(R.string.offers_banner_exclusive_no_frills_acc);
                case SUPERSTORE:
                    return context.getString(R.string.offers_banner_exclusive_superstore_acc);
                case ATL_SAVE_EASY:
                    return context.getString(R.string.offers_banner_exclusive_atl_save_easy_acc);
                case EXTRA_FOODS:
                    return context.getString(R.string.offers_banner_exclusive_extra_foods_acc);
                case GAS_BAR:
                    return context.getString(R.string.offers_banner_exclusive_gas_bar_acc);
                case WHOLESALE_CLUB:
                    return context.getString(R.string.offers_banner_exclusive_wholesale_club_acc);

                case ATLANTIC_SUPERSTORE:
                    return context.getString(R.string.offers_banner_exclusive_atlantic_superstore_acc);
                case DOMINION:
                    return context.getString(R.string.offers_banner_exclusive_dominion_acc);
                case INDEPENDENT:
                    return context.getString(R.string.offers_banner_exclusive_independents_acc);
                case FORTINOS:
                    return context.getString(R.string.offers_banner_exclusive_fortinos_acc);
                case LOBLAWS:
                    return context.getString(R.string.offers_banner_exclusive_allelin_acc);
                case PROVIGO:
                    return context.getString(R.string.offers_banner_exclusive_provigo_acc);
                case VALUMART:
                    return context.getString(R.string.offers_banner_exclusive_valumart_acc);
                case YOUR_IND_GROCER:
                    return context.getString(R.string.offers_banner_exclusive_your_independent_grocer_acc);
                case ZEHRS:
                    return context.getString(R.string.offers_banner_exclusive_zehrs_acc);
                case BEAUTY_BOUTIQUE_WEB:
                    return context.getString(R.string.offers_banner_exclusive_beauty_boutique_web_acc);
                case JOE_FRESH:
                    return context.getString(R.string.offers_banner_exclusive_joe_fresh_acc);
                case MURALE:
                    return context.getString(R.string.offers_banner_exclusive_murale_acc);
                case PHARMAPRIX:
                    return context.getString(R.string.offers_banner_exclusive_pharmaprix_acc);
                case SHOPPERS_DRUG_MART:
                    return context.getString(R.string.offers_banner_exclusive_shoppers_drug_mart_acc);
                default:
                    return "";
            }
        }

        public String getTitle(Context context) {
            return "";
        }
    }

    enum OfferFeedSection {
        REGULAR,
        SPECIAL,
        UNKNOWN
    }

    enum Badge {
        HOT_DEAL,
        MULTI,
        COMBO
    }

    /**
     * Ownership state of the offer; PcoOffer.isUsable treats UNLOADED and DEFERRED as not owned,
     * so a LOADED or NEW offer, or one with a null status, is usable if it has not expired.
     */
    enum Status {
        LOADED,
        DEFERRED,
        NEW,
        UNLOADED
    }

    enum Type {
        REDEMPTION,
        COUPON,
        CONTINUITY
    }

    String getId();

    /**
     * Reward and offer text are raw parts; PcoOfferReward.getFormattedText and
     * PcoOfferText.getFormattedText take these interface types and assemble the displayed, styled
     * string.
     */
    IPcoOfferReward getReward();

    IPcoOfferText getOfferText();

    Badge getBadge();

    Banner getBanner();

    /**
     * PcoOffer keeps no Date fields; it parses both dates from stored strings each time one of
     * these getters is called.
     */
    Date getStartDate();

    Date getEndDate();

    /**
     * Progress gives a current count against a goal, with the unit both are measured in.
     */
    IPcoOfferProgress getProgress();

    int getLimit();

    Status getStatus();

    String getTemplateNumber();

    /**
     * Details tell whether the offer can be deferred or rejected, and carry explanation, legal and
     * long product text.
     */
    IPcoOfferDetail getDetails();

    boolean isInMyList();

    String getImageUrl();

    boolean isHero();

    Type getType();

    /**
     * Subcopy pairs a value with a unit whose symbol PcoOfferSubcopy.getUnitString returns.
     */
    IPcoOfferSubcopy getOfferSubcopy();

    OfferFeedSection getOfferFeedSection();

    /**
     * Tests whether an offer is still usable, or has expired
     *
     * @return true if usable
     */
    boolean isUsable();
}
