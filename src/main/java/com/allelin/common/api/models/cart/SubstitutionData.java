package com.allelin.common.api.models.cart;

import com.allelin.cart.ISubstitutionData;

/**
 * The shopper's choice about substitutes for a cart entry, with an optional note.
 */
public class SubstitutionData implements ISubstitutionData {

    private String comment;
    private boolean substitutionAllowed;

    public SubstitutionData() {
    }

    public SubstitutionData(boolean substitutionAllowed, String comment) {
        this.comment = comment;
        this.substitutionAllowed = substitutionAllowed;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    @Override
    public boolean getSubstitutionAllowed() {
        return substitutionAllowed;
    }

    @Override
    public void setSubstitutionAllowed(boolean substitutionAllowed) {
        this.substitutionAllowed = substitutionAllowed;
    }
}
