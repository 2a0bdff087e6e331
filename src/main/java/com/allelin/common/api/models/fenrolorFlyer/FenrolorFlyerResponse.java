/*
 * Gson-mapped model of one flyer record, with Lombok's @Data generating accessors, equals,
 * hashCode and toString, while each @SerializedName maps a snake_case JSON key onto its camelCase
 * field.
 */
package com.allelin.common.api.models.fenrolorFlyer;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FenrolorFlyerResponse {
    private int id;
    @SerializedName("name")
    private String localizedName;
    private String storeCode;
    @SerializedName("flyer_type")
    private String type;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("available_from")
    private String availableStartDate;
    @SerializedName("available_to")
    private String availableEndDate;
    @SerializedName("valid_from")
    private String validStartDate;
    @SerializedName("valid_to")
    private String validEndDate;
    @SerializedName("total_pages")
    private String totalPages;
    @SerializedName("thumbnail_image_url")
    private String thumbnailUrl;
    @SerializedName("first_page_thumbnail_url")
    private String firstPageThumbnailUrl;
}
