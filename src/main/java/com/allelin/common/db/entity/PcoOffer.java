/*
 * Holds one loyalty offer mapped from an OfferResponse. Equality and hashing depend on the id
 * alone. Both factory methods copy the response fields one by one, and only the two-argument form
 * overrides the default IN_BANNER group. isUsable combines the status and the end date to decide
 * whether the offer can be used at the moment of the call.
 */
package com.allelin.common.db.entity;

import com.allelin.common.api.models.loyalty.OfferResponse;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NonNull;
import pco.offers.models.IPcoOffer;
import pco.offers.models.PcoOfferDetail;
import pco.offers.models.PcoOfferProgress;
import pco.offers.models.PcoOfferReward;
import pco.offers.models.PcoOfferSubcopy;
import pco.offers.models.PcoOfferText;

@Data
@EqualsAndHashCode(onlyExplicitlyIncluded = true)
public class PcoOffer implements IPcoOffer, IGroupablePcoOffer {

    @EqualsAndHashCode.Include
    private @NonNull
    String id = "";

    private PcoOfferReward reward;
    private PcoOfferText offerText;
    private Badge badge;
    private Banner banner;
    private Date startDate;
    private Date endDate;
    private PcoOfferProgress progress;
    private int limit;
    private Status status;
    private String templateNumber;
    private PcoOfferDetail details;
    private boolean inMyList;
    private PcoOfferSubcopy offerSubcopy;
    private boolean isHero;
    private String imageUrl;
    private Type type;
    private OfferFeedSection offerFeedSection;

    /**
     * Offers built with the one-argument from keep this group.
     */
    private Group group = Group.IN_BANNER;

    public static PcoOffer from(OfferResponse response) {
        PcoOffer pcoOffer = new PcoOffer();
        pcoOffer.id = response.getId();
        pcoOffer.setReward(response.getReward());
        pcoOffer.setOfferText(response.getOfferText());
        pcoOffer.setBadge(response.getBadge());
        pcoOffer.setBanner(response.getBanner());
        pcoOffer.setStartDate(response.getStartDate());
        pcoOffer.setEndDate(response.getEndDate());
        pcoOffer.setProgress(response.getProgress());
        pcoOffer.setLimit(response.getLimit());
        pcoOffer.setStatus(response.getStatus());
        pcoOffer.setTemplateNumber(response.getTemplateNumber());
        pcoOffer.setDetails(response.getDetails());
        pcoOffer.setInMyList(response.isInMyList());
        pcoOffer.setOfferSubcopy(response.getOfferSubcopy());
        pcoOffer.setHero(response.isHero());
        pcoOffer.setImageUrl(response.getImageUrl());
        pcoOffer.setType(response.getType());
        pcoOffer.setOfferFeedSection(response.getOfferFeedSection());
        return pcoOffer;
    }

    /**
     * Builds the offer exactly as the one-argument form does, then replaces the default group with
     * the given one.
     */
    public static PcoOffer from(OfferResponse response, Group group) {
        var pcoOffer = from(response);
        pcoOffer.setGroup(group);
        return pcoOffer;
    }

    /**
     * Returns false for UNLOADED or DEFERRED. Otherwise it is true only while endDate is later
     * than now, so an end date one minute in the past gives false. A null endDate throws
     * NullPointerException, and a null status passes both status checks.
     */
    @Override
    public boolean isUsable() {
        return status != IPcoOffer.Status.UNLOADED && status != IPcoOffer.Status.DEFERRED && getEndDate().after(new Date());
    }
}
