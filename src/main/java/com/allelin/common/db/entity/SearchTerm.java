/*
 * Holds a search term stamped with the time its constructor ran.
 */
package com.allelin.common.db.entity;

import java.util.Date;

import lombok.Data;
import lombok.NonNull;

@Data
public class SearchTerm {
    @NonNull
    private String term;
    private Date date;

    public SearchTerm(String term) {
        this.term = term;
        this.date = new Date();
    }
}
