package pco.offers.utils;

/**
 * The date formats the offers API sends, tried in this order: the most complete first, since a
 * shorter pattern also parses the start of a longer date.
 */
public enum DateFormat {
    ZULU_MILLIS("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true),
    ZULU("yyyy-MM-dd'T'HH:mm:ss'Z'", true),
    OFFSET("yyyy-MM-dd'T'HH:mm:ssZ", false),
    LOCAL_TIME("yyyy-MM-dd'T'HH:mm:ss", false),
    DAY("yyyy-MM-dd", false);

    private final String dateFormat;
    private final boolean zulu;

    DateFormat(String dateFormat, boolean zulu) {
        this.dateFormat = dateFormat;
        this.zulu = zulu;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public boolean isZulu() {
        return zulu;
    }
}
