/*
 * Holds an app-info payload as nested Lombok @Data beans: app-wide update rules per platform,
 * numeric defaults and feature flags, plus a list of per-banner settings with regions, menu and
 * other links, Android availability and a default pickup location. It has no logic beyond
 * generated accessors and empty().
 */
package com.allelin.common.api.models;

import java.util.List;

import lombok.Data;

@Data
public class AppInfoResponse {
  private AppInfo app;
  private List<BannerConfig> banners;

  @Data
  public static class BannerConfig {
    private String identifier;
    private BannerAvailable available;
    private BannerDefaults defaults;
    private BannerLinks links;
    private List<BannerRegion> regions;

    /**
     * These primitive flags read false when never set.
     */
    private boolean deliveryEnabled;
    private boolean instacartEnabled;

    private String contactUsPcxPhone;

    @Data
    public static class BannerRegion {
      private String isocode;
      private String name;

      private String countryIso;
      private String isocodeShort;
    }

    @Data
    public static class BannerLinks {
      private List<Link> menu;
      private List<Link> other;

      @Data
      public static class Link {
        private String localizedName;
        private String url;
        private String identifier;
      }
    }

    @Data
    public static class BannerAvailable {
      private boolean android;
    }

    @Data
    public static class BannerDefaults {
      private String pickupLocationId;
    }
  }

  @Data
  public static class AppInfo {
    private Updates update;
    private Defaults defaults;
    private Features features;

    @Data
    public static class Updates {
      private UpdateInfo ios;
      private UpdateInfo android;

      @Data
      public static class UpdateInfo {
        /**
         * A primitive double, so an unset build number reads 0.0 rather than null.
         */
        private double currentBuildNumber;
        private boolean forceUpdate;
        private String message;
      }
    }

    @Data
    public static class Defaults {
      private int heartbeatIntervalSeconds;
      private int passwordStrengthThreshold;
      private int nextAvailableStoreCountThreshold;
    }

    @Data
    public static class Features {
      /**
       * Boxed Double, unlike the primitive flags below, so an unset minimum stays null and can be
       * told apart from 0.0.
       */
      private Double minInstoreModeAppBuildNumber;
      private Double minInstoreModeAppBuildNumberAndroid;

      private boolean checkBreachedCredentialsV1;
      private boolean passwordPolicyV1;
      private boolean maintenanceModeEnabled;
      private boolean quickSearchV1;
      private boolean quickReorderV1;
      private boolean multiPackNutrientFlow;
    }
  }


  /**
   * Each call builds a new instance whose object fields, including both lists, are null rather
   * than empty.
   */
  public static AppInfoResponse empty() {
    return new AppInfoResponse();
  }
}
