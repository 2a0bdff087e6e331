/*
 * A customer feedback payload assembled through a hand-written builder and serialized with Gson.
 * The @SerializedName annotations map Java field names to differently named wire keys, and the
 * Issue enum writes its annotated string rather than its constant name.
 */
package com.allelin.common.api.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.ToString;

public class Feedback {
    private String appVersion;
    @SerializedName("customerFeedbackParams")
    private List<Issue> issues;
    @SerializedName("customerFeedbackText")
    private String comment;
    @SerializedName("deviceID")
    private String deviceId;
    @SerializedName("iosVersion")
    private String osVersion;
    @SerializedName("orderID")
    private String orderId;
    private Boolean ratedOnAppStore;
    @SerializedName("starRating")
    private Float rating;
    @SerializedName("storeID")
    private String storeId;

    /**
     * The constructor is package-private, so code outside this package must go through builder().
     */
    Feedback(String appVersion, List<Issue> issues, String comment, String deviceId,
             String osVersion, String orderId, Boolean ratedOnAppStore, Float rating, String storeId) {
        this.appVersion = appVersion;
        // The list is stored by reference, so later changes to the caller's list show up in this
        // object.
        this.issues = issues;
        this.comment = comment;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.orderId = orderId;
        this.ratedOnAppStore = ratedOnAppStore;
        this.rating = rating;
        this.storeId = storeId;
    }

    public static FeedbackBuilder builder() {
        return new FeedbackBuilder();
    }

    /**
     * Only the builder gets a Lombok toString; Feedback itself keeps Object's default.
     */
    @ToString
    public static class FeedbackBuilder {
        private String appVersion;
        private List<Issue> issues;
        private String comment;
        private String deviceId;
        private String osVersion;
        private String orderId;
        private Boolean ratedOnAppStore;
        private Float rating;
        private String storeId;

        FeedbackBuilder() {
        }

        public FeedbackBuilder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Fields never set are passed as null, and Gson omits null fields by default. Each call
         * makes a new Feedback, but repeated builds share the same issues list.
         */
        public Feedback build() {
            return new Feedback(appVersion, issues, comment, deviceId, osVersion, orderId, ratedOnAppStore, rating, storeId);
        }

        public FeedbackBuilder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public FeedbackBuilder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public FeedbackBuilder issues(List<Issue> issues) {
            this.issues = issues;
            return this;
        }

        public FeedbackBuilder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public FeedbackBuilder osVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public FeedbackBuilder ratedOnAppStore(Boolean ratedOnAppStore) {
            this.ratedOnAppStore = ratedOnAppStore;
            return this;
        }

        public FeedbackBuilder rating(Float rating) {
            this.rating = rating;
            return this;
        }

        public FeedbackBuilder storeId(String storeId) {
            this.storeId = storeId;
            return this;
        }
    }

    /**
     * Gson serializes each constant as its annotated value. For example, SLOW_APP becomes
     * "appTooSlow" and OTHER becomes "technicalIssue".
     */
    public enum Issue {
        @SerializedName("findingStore") FIND_STORE,
        @SerializedName("findingItems") FIND_PRODUCT,
        @SerializedName("checkout") CHECKOUT,
        @SerializedName("productInstructions") PRODUCT_INSTRUCTIONS,
        @SerializedName("appTooSlow") SLOW_APP,
        @SerializedName("appConfusing") APP_CONFUSING,
        @SerializedName("scanning") PRODUCT_SCANNING,
        @SerializedName("appCannotFindProducts") APP_CANNOT_FIND_PRODUCT,
        @SerializedName("addToCart") ADD_TO_CART,
        @SerializedName("technicalIssue") OTHER
    }
}
