/*
 * Maps the device's default language to a Canadian locale and to the language labels the app uses,
 * with French as the only special case.
 */
package pco.offers.utils;

import java.util.Locale;

public class LocaleUtils {

    public static final String ENGLISH = "English";
    public static final String FRENCH = "French";

    /**
     * Any language other than fr, for example es, yields Locale.CANADA.
     */
    public static Locale getDefault() {

        if (Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage())) {
            return Locale.CANADA_FRENCH;
        }

        return Locale.CANADA;
    }

    public static boolean isFrench() {
        return Locale.getDefault().getLanguage().equals(new Locale("fr").getLanguage());
    }

    public static String getAcceptedLanguage() {

        // The identity check holds because getDefault returns the CANADA_FRENCH constant itself.
        if (getDefault() == Locale.CANADA_FRENCH) {
            return "fr-CA";
        }

        return "en-CA";
    }

    public static String getCurrentDeviceLanguage() {
        if (isFrench()) {
            return FRENCH;
        }
        return ENGLISH;
    }

    public static String getPreferredLanguage() {
        if (isFrench()) {
            return "FR";
        }
        return "EN";
    }
}
