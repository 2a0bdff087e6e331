/*
 * Holds one offer's data in private fields that this class only reads, and implements IPcoOffer by
 * returning them. Start and end dates are kept as strings and converted by
 * PcoStringUtils.parseDateFromAPI whenever a getter is called. isUsable combines the ownership
 * status with the parsed end date.
 */
package pco.offers.models;

import java.util.Date;

import pco.offers.utils.stringReplacement.PcoStringUtils;

public class PcoOffer implements IPcoOffer {

    private String id;
    private PcoOfferReward reward;
    private PcoOfferText offerText;
    private Badge badge;
    /**
     * Backs getBanner despite the different name.
     */
    private Banner bannerExclusiveTag;
    /**
     * Raw strings, parsed again on every getStartDate or getEndDate call.
     */
    private String startDate, endDate;
    private PcoOfferProgress progress;
    private int limit;
    private Status status;
    private String templateNumber;
    private PcoOfferDetail details;
    private boolean myList;
    private String imageUrl;
    private boolean isHero;
    private Type type;
    private PcoOfferSubcopy offerSubcopy;
    private OfferFeedSection offerFeedSection;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public PcoOfferReward getReward() {
        return reward;
    }

    @Override
    public PcoOfferText getOfferText() {
        return offerText;
    }

    @Override
    public Badge getBadge() {
        return badge;
    }

    @Override
    public Banner getBanner() {
        return bannerExclusiveTag;
    }

    @Override
    public Date getStartDate() {
        return PcoStringUtils.parseDateFromAPI(startDate);
    }

    @Override
    public Date getEndDate() {
        return PcoStringUtils.parseDateFromAPI(endDate);
    }

    @Override
    public PcoOfferProgress getProgress() {
        return progress;
    }

    @Override
    public int getLimit() {
        return limit;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public String getTemplateNumber() {
        return templateNumber;
    }

    @Override
    public PcoOfferDetail getDetails() {
        return details;
    }

    @Override
    public boolean isInMyList() {
        return myList;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean isHero() {
        return isHero;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public PcoOfferSubcopy getOfferSubcopy() {
        return offerSubcopy;
    }

    @Override
    public OfferFeedSection getOfferFeedSection() {
        return offerFeedSection;
    }

    /**
     * Short-circuit order matters: an UNLOADED or DEFERRED offer returns false without the end
     * date being parsed. Otherwise the end date must lie strictly after the current time, so an
     * offer ending at this exact instant is already unusable.
     */
    @Override
    public boolean isUsable() {
        // usable only if we own it...
        boolean isUsable = status != Status.UNLOADED && status != Status.DEFERRED;
        // and if we haven't hit the expiry date
        isUsable = isUsable && getEndDate().after(new Date());
        return isUsable;
    }
}
