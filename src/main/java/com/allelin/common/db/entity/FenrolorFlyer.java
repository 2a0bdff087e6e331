package com.allelin.common.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerResponse;
import com.allelin.common.util.LDUtilities;

import java.util.Date;

import lombok.Data;

/**
 * A weekly flyer of the store, as listed in the flyer picker. A blank flyer (id 0, no dates) stands
 * for "nothing picked yet".
 */
@Data
@Entity
public class FenrolorFlyer {

    private static final String SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    @PrimaryKey
    private int id;
    private String validStartDate;
    private String validEndDate;
    private boolean selected;

    public static FenrolorFlyer from(FenrolorFlyerResponse response) {
        FenrolorFlyer flyer = new FenrolorFlyer();
        flyer.setId(response.getId());
        flyer.setValidStartDate(response.getValidStartDate());
        flyer.setValidEndDate(response.getValidEndDate());
        return flyer;
    }

    /**
     * A flyer is new while it is not valid yet: it is the coming week's flyer, shown ahead of time.
     */
    public boolean isNew() {
        Date start = LDUtilities.stringToDate(validStartDate, SERVER_DATE_PATTERN);
        return start != null && start.after(new Date());
    }

    /**
     * The days the flyer is valid, e.g. "Mar 5 - Mar 11".
     */
    public String getFormattedDateRange() {
        return LDUtilities.parseDateStringWithFormat(validStartDate, "MMM d", SERVER_DATE_PATTERN) + " - " +
                LDUtilities.parseDateStringWithFormat(validEndDate, "MMM d", SERVER_DATE_PATTERN);
    }
}
