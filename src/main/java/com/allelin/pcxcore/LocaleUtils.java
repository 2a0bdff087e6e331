/*
 * Models the countries and regions the app supports and picks a language from the default locale.
 * Countries maps Canada and the United States onto contiguous ranges of the Regions enum, so
 * declaration order decides which regions each country has. Regions carries two-letter codes and
 * French names, and it resolves free text to a region, with None as the fallback. Display names
 * switch to French only when the default locale is exactly Canadian French; otherwise the English
 * name comes from splitting the constant's camel-case name.
 */
package com.allelin.pcxcore;

import com.allelin.cnc.R;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

import lombok.NonNull;

/**
 * Class to assist with country and region based business logic
 */

public class LocaleUtils {

    public enum Countries {
        /**
         * EnumSet.range includes both ends and follows declaration order. A constant inserted
         * between Alberta and Yukon joins Canada, while one outside both ranges, such as None,
         * belongs to no country.
         */
        Canada(EnumSet.range(Regions.Alberta, Regions.Yukon)),
        UnitedStates(EnumSet.range(Regions.Alabama, Regions.Wyoming));

        private EnumSet<Regions> regions;
        /**
         * Computed lazily from the constant name through splitCamelCase and cached; unlike the
         * Regions version, it never depends on locale.
         */
        private String prettyPrint;

        Countries(EnumSet<Regions> regions) {
            this.regions = regions;
        }

        public EnumSet<Regions> getRegions() {
            return regions;
        }

        public String getPrettyPrint() {
            if (prettyPrint == null) {
                prettyPrint = StringExtKt.splitCamelCase(this.toString());
            }

            return prettyPrint;
        }

        public String shortForm() {
            // Canada shares the default branch, so any country added later also gets "CA" until it
            // has its own case.
            switch (this) {
                case UnitedStates:
                    return "US";
                case Canada:
                default:
                    return "CA";
            }
        }

        /**
         * What the country calls its regions: states in the US, provinces otherwise.
         */
        public StringResourceAccessor regionType() {
            return new StringResourceAccessor(this == UnitedStates
                    ? R.string.region_type_state : R.string.region_type_province);
        }

        /**
         * What the country calls its postal number: ZIP code in the US, postal code otherwise.
         */
        public StringResourceAccessor regionNumberType() {
            return new StringResourceAccessor(this == UnitedStates
                    ? R.string.region_number_type_zip_code : R.string.region_number_type_postal_code);
        }

        public List<Regions> getRegionsAsList() {
            // Returns a new ArrayList in declaration order on each call, so callers can modify it
            // without touching the enum's EnumSet.
            List<Regions> retVal = new ArrayList<>();

            retVal.addAll(regions);

            return retVal;
        }

    }

    public enum Regions {
        // Canada
        Alberta("AB", "Alberta"),
        BritishColumbia("BC", "Colombie-Britannique"),
        Manitoba("MB", "Manitoba"),
        NewBrunswick("NB", "Nouveau-Brunswick"),
        NewfoundlandAndLabrador("NL", "Terre-Neuve-et-Labrador"),
        NorthwestTerritories("NT", "Territoires du Nord-Ouest"),
        NovaScotia("NS", "Nouvelle-Écosse"),
        Nunavut("NU", "Nunavut"),
        Ontario("ON", "Ontario"),
        PrinceEdwardIsland("PE", "Île-du-Prince-Édouard"),
        Quebec("QC", "Québec"),
        Saskatchewan("SK", "Saskatchewan"),
        Yukon("YT", "Yukon"),

        // USA
        Alabama("AL","Alabama"),
        Alaska("AK", "Alaska"),
        Arizona("AZ", "Arizona"),
        Arkansas("AR", "Arkansas"),
        California("CA", "Californie"),
        Colorado("CO", "Colorado"),
        Connecticut("CT", "Connecticut"),
        Delaware("DE", "Delaware"),
        Florida("FL", "Floride"),
        Georgia("GA", "Géorgie"),
        Hawaii("HI","Hawaï"),
        Idaho("ID", "Idaho"),
        Illinois("IL", "Illinois"),
        Indiana("IN", "Indiana"),
        Iowa("IA", "Iowa"),
        Kansas("KS", "Kansas"),
        Kentucky("KY", "Kentucky"),
        Louisiana("LA", "Louisiane"),
        Maine("ME", "Maine"),
        Maryland("MD", "Maryland"),
        Massachusetts("MA", "Massachusetts"),
        Michigan("MI", "Michigan"),
        Minnesota("MN", "Minnesota"),
        Mississippi("MS", "Mississippi"),
        Missouri("MO", "Missouri"),
        Montana("MT", "Montana"),
        Nebraska("NE", "Nebraska"),
        Nevada("NV","Nevada"),
        NewHampshire("NH","New Hampshire"),
        NewJersey("NJ","New Jersey"),
        NewMexico("NM","Nouveau-Mexique"),
        NewYork("NY","L'état de New York"),
        NorthCarolina("NC","Caroline du Nord"),
        NorthDakota("ND","Dakota du Nord"),
        Ohio("OH","Ohio"),
        Oklahoma("OK","Oklahoma"),
        Oregon("OR","Oregon"),
        Pennsylvania("PA","Pennsylvanie"),
        RhodeIsland("RI","Rhode Island"),
        SouthCarolina("SC","Caroline du Sud"),
        SouthDakota("SD","Dakota du Sud"),
        Tennessee("TN","Tennessee"),
        Texas("TX","Texas"),
        Utah("UT","Utah"),
        Vermont("VT","Vermont"),
        Virginia("VA","Virginie"),
        Washington("WA","L'état de Washington"),
        WestVirginia("WV","Virginie-Occidentale"),
        Wisconsin("WI","Wisconsin"),
        Wyoming("WY","Wyoming"),

        /**
         * Sentinel returned by fromShortForm and from when nothing matches; it lies in neither
         * country's range.
         */
        None("","");

        private String shortForm;
        private String frenchName;
        /**
         * Caches only the English name; the French name is chosen on each call from the current
         * locale.
         */
        private String prettyPrint;

        public String getShortForm() {
            return shortForm;
        }
        public String getFrenchName() {
            return frenchName;
        }

        Regions(@NonNull String shortForm, @NonNull String french) {
            this.shortForm = shortForm;
            this.frenchName = french;
        }

        public String getPrettyPrint() {
            final Locale locale = getLocale();
            if (locale != null) {
                // getLocale yields fr_CA only for an exact fr_CA default, so fr_FR or plain fr
                // falls through to the English name.
                if (locale.equals(Locale.CANADA_FRENCH)) return getFrenchName();
            }

            if (prettyPrint == null) {
                prettyPrint = StringExtKt.splitCamelCase(this.toString());
            }

            return prettyPrint;
        }

        public static Regions fromShortForm(String shortForm) {
            for (Regions r : Regions.values()) {
                // Matching ignores case and the first match in declaration order wins. For
                // example, fromShortForm("ca") returns California because no province uses CA. A
                // null input matches nothing and gives None.
                if (r.shortForm.equalsIgnoreCase(shortForm)) return r;
            }

            return None;
        }

        public static Regions from(String input) {
            Regions region = Regions.None;

            for (Regions r : Regions.values()) {
                // The constant name and display name are tried across all regions before the
                // two-letter code is tried. "Quebec" matches by name, while "QC" reaches
                // fromShortForm. Under Canadian French the display name compared is the French
                // one.
                if (r.toString().equalsIgnoreCase(input) || r.getPrettyPrint().equalsIgnoreCase(input)) {
                    region = r;
                    break;
                }
            }

            if (region == Regions.None) {
                region = fromShortForm(input);
            }

            return region;
        }

        public static boolean contains(String region) {
            for (Regions choice : Regions.values()) {
                // Compares constant names only, so contains("ON") is false, contains("ontario") is
                // true, and "None" also counts.
                if (choice.name().equalsIgnoreCase(region)) {
                    return true;
                }
            }

            return false;
        }

    }

    public static String getLocaleLanguage() {

        String localeLanguage = "en";
        // Looks at the language part only, so fr_FR and fr_CA both give "fr", unlike
        // getAcceptedLanguage.
        if ("fr".equals(Locale.getDefault().getLanguage())) {
            localeLanguage = "fr";
        }
        return localeLanguage;
    }

    public static String getAcceptedLanguage() {

        String localeAcceptedLanguage = "en";
        // Only an exact fr_CA default gives "fr"; a device set to fr_FR gets "en" here.
        if (getLocale().equals(Locale.CANADA_FRENCH)) {
            localeAcceptedLanguage = "fr";
        }

        return localeAcceptedLanguage;
    }


    public static Locale getLocale() {
        // Every other locale, English Canada included, collapses to Locale.US.
        if (Locale.getDefault().equals(Locale.CANADA_FRENCH)) {
            return Locale.getDefault();
        }
        return Locale.US;
    }

}
