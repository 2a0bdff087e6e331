/*
 * Holds one loyalty offer as Gson maps it to and from JSON: reward, texts, badge, banner,
 * schedule, progress, status and display fields. Two fields use JSON keys that differ from their
 * names. Both date fields go through the nested adapter, which writes a fixed timestamp pattern
 * and parses through PcoStringUtils.parseDateFromAPI. Lombok @Data generates the accessors and
 * equality, and the explicit getters below stand in for the ones it would generate.
 */
package com.allelin.common.api.models.loyalty;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;
import pco.offers.models.IPcoOffer;
import pco.offers.models.PcoOfferDetail;
import pco.offers.models.PcoOfferProgress;
import pco.offers.models.PcoOfferReward;
import pco.offers.models.PcoOfferSubcopy;
import pco.offers.models.PcoOfferText;
import pco.offers.utils.stringReplacement.PcoStringUtils;

@Data
public class OfferResponse {
    /**
     * Starts as an empty string instead of null, though a setter call or a JSON value can still
     * replace it.
     */
    @Setter
    private String id = "";
    @Setter
    private PcoOfferReward reward;
    @Setter
    private PcoOfferText offerText;
    @Setter
    private IPcoOffer.Badge badge;
    /**
     * Read and written under the JSON key bannerExclusiveTag, not banner.
     */
    @Setter
    @SerializedName("bannerExclusiveTag")
    private IPcoOffer.Banner banner;
    @Setter
    @Getter
    @JsonAdapter(PcoDateTypeAdapter.class)
    private Date startDate;
    @Setter
    @Getter
    @JsonAdapter(PcoDateTypeAdapter.class)
    private Date endDate;
    @Setter
    private PcoOfferProgress progress;
    /**
     * A primitive, so it stays 0 when the JSON has no value for it.
     */
    @Setter
    private int limit;
    @Setter
    private IPcoOffer.Status status;
    @Setter
    private String templateNumber;
    @Setter
    private PcoOfferDetail details;
    /**
     * Mapped to the JSON key myList. If the key is absent, the primitive keeps its default of
     * false.
     */
    @Setter
    @SerializedName("myList")
    @Getter
    private boolean inMyList;
    @Setter
    private PcoOfferSubcopy offerSubcopy;
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors are isHero() and
     * setHero(boolean), while Gson still uses the key isHero.
     */
    @Setter
    @Getter
    private boolean isHero;
    @Setter
    @Getter
    private String imageUrl;

    @Setter
    @Getter
    private IPcoOffer.Type type;
    @Setter
    @Getter
    private IPcoOffer.OfferFeedSection offerFeedSection;

    /**
     * Converts Date fields through strings, with a null date on either side mapping to a JSON
     * null.
     */
    final class PcoDateTypeAdapter extends TypeAdapter<Date> {
        private PcoDateTypeAdapter() {
        }

        @Override
        public void write(JsonWriter writer, Date date) throws IOException {
            if (date == null) {
                writer.nullValue();
            } else {
                // A new SimpleDateFormat is built on every call, so no instance of that mutable
                // formatter is shared. It yields millisecond precision and a numeric offset such
                // as +0000, using the JVM's default locale and time zone.
                writer.value(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault()).format(date));
            }
        }

        @Override
        public Date read(JsonReader reader) throws IOException {
            // A JSON null must be consumed with nextNull so the reader moves past it; calling
            // nextString on a null token would throw.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                // Which string formats are accepted, and what happens on a bad one, is decided by
                // PcoStringUtils.parseDateFromAPI.
                return PcoStringUtils.parseDateFromAPI(reader.nextString());
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public PcoOfferReward getReward() {
        return this.reward;
    }

    public PcoOfferText getOfferText() {
        return this.offerText;
    }

    public IPcoOffer.Badge getBadge() {
        return this.badge;
    }

    public IPcoOffer.Banner getBanner() {
        return this.banner;
    }

    public PcoOfferProgress getProgress() {
        return this.progress;
    }

    public int getLimit() {
        return this.limit;
    }

    public IPcoOffer.Status getStatus() {
        return this.status;
    }

    public String getTemplateNumber() {
        return this.templateNumber;
    }

    public PcoOfferDetail getDetails() {
        return this.details;
    }

    public PcoOfferSubcopy getOfferSubcopy() {
        return this.offerSubcopy;
    }

}
