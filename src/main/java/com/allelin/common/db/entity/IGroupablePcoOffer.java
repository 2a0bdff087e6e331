package com.allelin.common.db.entity;

import pco.offers.models.IPcoOffer;

/**
 * A loyalty programme offer that also knows which list it is shown under: the banner's own
 * offers or the partner offers.
 */
public interface IGroupablePcoOffer extends IPcoOffer {

    /**
     * Stored by ordinal, so new groups go at the end.
     */
    enum Group {
        IN_BANNER,
        PARTNER
    }

    Group getGroup();
}
