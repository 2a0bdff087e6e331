/*
 * SPECIFIC_TERM_SEARCH deeplink holding its term in the Bundle under the searchTerm key; Lombok's
 * NonNull makes create throw NullPointerException on a null term before storing anything.
 */
package com.allelin.common.deeplink;

import lombok.NonNull;

public class SpecificSearchDeeplink extends Deeplink {

    public static final String SEARCH_TERM = "searchTerm";

    private SpecificSearchDeeplink(){
        super(Type.SPECIFIC_TERM_SEARCH);
    }

    public static Deeplink create(@NonNull String searchTerm) {
        Deeplink d = new SpecificSearchDeeplink();
        d.getData().putString(SEARCH_TERM, searchTerm);
        return d;
    }

    public String getSearchTerm() {
        return this.getData().getString(SEARCH_TERM);
    }
}
