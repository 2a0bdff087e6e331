package com.allelin.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelin.common.analytics.adobe.experience.AdobeExperience;
import com.allelin.common.analytics.adobe.experience.CartLegacyModeExperience;
import com.allelin.common.analytics.adobe.experience.CartUiModeExperience;
import com.allelin.common.analytics.adobe.experience.CheckoutMessageExperience;
import com.allelin.common.analytics.adobe.experience.IAdobeExperience;
import com.allelin.common.analytics.adobe.experience.LegacyCartMarketplaceBannerExperience;
import com.allelin.common.analytics.adobe.experience.MedalliaExperience;
import com.allelin.common.analytics.adobe.experience.NewsAndUpdatesExperience;
import com.allelin.common.analytics.adobe.experience.PCORedemptionExperience;
import com.allelin.common.analytics.adobe.experience.ProductFacadeExperience;
import com.allelin.common.analytics.adobe.experience.StaticHomepageTileExperience;
import com.allelin.common.analytics.adobe.experience.TimeslotExpirationMessageExperience;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * RxJava Wrapper around SharedPreferences.  Bind against anything and you'll instantly be able to
 * flush through any changes.
 */
public class LDRxPreferences {

  public static LDRxPreferences instance = null;
  private static String prefsName;
  private final boolean DEFAULT_BOOLEAN = false;
  private final int DEFAULT_INTEGER = 0;
  private final String DEFAULT_STRING = "";
  private static final String VERSION_KEY = "version_key";
  private static final Integer VERSION = 1;

  public static void init(String preferencesName) {
    prefsName = preferencesName;
  }

  /**
   * Lazily builds the single instance; init must run first, since prefsName is read here and is
   * only set by init.
   */
  public static synchronized LDRxPreferences create(Context context) {
    if (instance == null) {
      instance = new LDRxPreferences(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE));
      // Migrations run once per process, right after construction and before any caller gets the
      // instance.
      instance.performMigrations();
    }
    return instance;
  }

  /**
   * Logic to migrate old pref values to new form.
   */
  private void performMigrations() {
    // A missing version key reads as 0, so a fresh install walks every migration case from 0 up.
    Integer versionCheck = getSharedPreferences().getInt(VERSION_KEY, 0 );
    if( versionCheck < VERSION) {
      // Inclusive upper bound: raising VERSION needs a new case for that number, or the default
      // throws.
      for (int i = versionCheck; i <= VERSION ; i++) {
        switch (i) {
          case 0:
            break;
          case 1:
            //  drop cached target flag values
            getSharedPreferences().edit().remove("new_cart_infrastructure")
                                         .remove("marketplace_cart_ui")
                                         .remove("marketplace_pdp_ui")
                                         .remove("adobe_target_static_homepage_tile_enabled")
                                         .remove("adobe_target_checkout_message_enabled")
                                         .remove("legacy_cart_marketplace_banner_enable")
                                         .remove("delivery_enablement_flag")
                                         .apply();
            break;
          default:
            throw new IllegalStateException("Version was updated without migration case, add migration case in LDRxPreferences.performMigrations");
        }
      }
      // The version is written only after all cases ran, so a throw leaves it unchanged and the
      // next start retries.
      getSharedPreferences().edit().putInt(VERSION_KEY, VERSION).apply();
    }
  }


  /**
   * Clear the preferences object.
   */
  public void clear() {
    prefs.edit().clear().apply();
  }

  public SharedPreferences getSharedPreferences() {
    return prefs;
  }

  /**
   * Every observable below starts with its own key, then re-reads the value on each matching
   * change event.
   */
  private PublishSubject<String> keyChanged = PublishSubject.create(); // publish subject to subscribe to changes
  /**
   * use an {@link SharedPreferences.OnSharedPreferenceChangeListener} to filter through changes and tell us when any
   * change has occurred, relaying the changed key out to the subject.
   */
  private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = (sharedPreferences, key) -> {
    if (key != null) {
      keyChanged.onNext(key);
    }
  };
  SharedPreferences prefs;

  /**
   * registers the change listener on the given preferences
   *
   * @param preferences the preferences object to wrap
   */
  private LDRxPreferences(SharedPreferences preferences) {
    this.prefs = preferences;
    this.prefs.registerOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
  }

  /**
   * Unregistering here only runs if the instance is ever collected, which the static field
   * prevents while it holds it.
   */
  @Override protected void finalize() throws Throwable {
    prefs.unregisterOnSharedPreferenceChangeListener(sharedPreferenceChangeListener);
    super.finalize();
  }

  /**
   * Emits the current value at once through startWith, then again each time this key changes.
   */
  public Observable<Boolean> getBoolean(String key) {
    return keyChanged.startWith(key)
        .filter(x -> x.equals(key))
        .map(x -> prefs.getBoolean(x, DEFAULT_BOOLEAN));
  }

  /**
   * write value against the preferences
   *
   * @param key the key to listen to
   */
  public Observable<Boolean> putBoolean(String key, boolean value) {
    // apply is asynchronous; the returned observable still emits on subscribe and again when the
    // listener fires.
    prefs.edit().putBoolean(key, value).apply();
    return getBoolean(key);
  }

  /**
   * read value from the preferences
   *
   * @param key the key to listen to
   * @param defaultValue the value to assume if there's no setting
   */
  public Observable<Boolean> getBoolean(String key, boolean defaultValue) {
    // Same stream as getBoolean but with a caller default for keys not yet set.
    return keyChanged
            .startWith(key)
            .filter(x -> x.equals(key))
            .map(x -> prefs.getBoolean(x, defaultValue));
  }

  /**
   * Store a boolean into the pref store and observe it.
   *
   * @param key the key to write to
   */
  public Observable<Boolean> setBoolean(String key, boolean value) {
    getSharedPreferences().edit().putBoolean(key, value).apply();
    return getBoolean(key);
  }

  /**
   * read a string value, falling back to the given default
   *
   * @param key the key to read from
   */
  public Observable<String> getString(String key, String defaultValue) {
    return keyChanged
            .startWith(key)
            .filter(x -> x.equals(key))
            .map(x -> prefs.getString(x, defaultValue));
  }

  /**
   * read a string value, falling back to an empty string
   *
   * @param key the key to read from
   * @return the values
   */
  public Observable<String> getString(String key) {
    return keyChanged
        .startWith(key)
        .filter(x -> x.equals(key))
        .map(x -> prefs.getString(x, DEFAULT_STRING));
  }

  /**
   * Store a string into the pref store
   *
   * @param key the key to store under
   * @param value the value to store
   */
  public Observable<String> setString(String key, String value) {
    getSharedPreferences().edit().putString(key, value).apply();
    return getString(key);
  }

  /**
   * make sure to pull the observable from this if you want to make updated counter change global
   *
   * @return the counter for this prefset.
   */
  public Observable<Integer> getInteger(String key) {
    return keyChanged
        .startWith(key)
        .filter(x -> x.equals(key))
        .map(x -> prefs.getInt(x, DEFAULT_INTEGER));
  }

  /**
   * Store an integer into the pref store
   * @param key the key to store under
   * @param value the value to store
   */
  public Observable<Integer> setInteger(String key, Integer value) {
    getSharedPreferences().edit().putInt(key, value).apply();
    return getInteger(key);
  }

  public Observable<Integer> getInteger(String key, int defaultValue) {
    return keyChanged
            .startWith(key)
            .filter( x -> x.equals(key))
            .map(x -> prefs.getInt(x, defaultValue));
  }


  /**
   * fetch a preference by key.  Will continue to listen to an update for next preference change.
   * @param key the key to check for updates on
   * @return the set of all previous searches
   */
  public Observable<Set<String>> getSetStrings(final String key) {
    // The returned set comes from SharedPreferences and should not be modified; addSetString
    // copies it first instead.
    return keyChanged
        .startWith(key)
        .filter(x -> x.equals(key))
        .map(x -> prefs.getStringSet(key, new HashSet<>()));
  }

  /**
   * fetch a preference by key.  Will continue to listen to an update for next preference change.
   * @param key the key to check for updates on
   * @return the set of all previous objects
   */
  public <T> Observable<List<T>> getObjectsList(final String key, TypeToken<List<T>> clazz) {
    return keyChanged
            .startWith(key)
            .filter(x -> x.equals(key))
            .map(x -> getRawObjectsList(key, clazz));
  }

  /**
   * return the result of the getStringSet without ever making the observable
   * @param key the key to check for updates on
   */
  public Set<String> getSetStringsDetatched(final String key) {
    // Same caveat as getSetStrings: treat the returned set as read-only.
    return prefs.getStringSet(key, new HashSet<>());
  }

  /**
   * apply this string to the string set
   * @param key the key to write against
   * @param value the value to write
   * @return the update object
   */
  public Observable<Set<String>> addSetString(final String key, final String value) {
    // Adding to a copy is required because the stored set must not be mutated; with the key first
    // cleared the new set is seen as a change.
    Set<String> original = prefs.getStringSet(key, new HashSet<>());
    original.add(value);
    // Writing null first removes the key, so the following write is reported as a change even when
    // the set content is equal.
    prefs.edit().putStringSet(key, null).apply();
    prefs.edit().putStringSet(key, original).apply();
    return getSetStrings(key);
  }


  public void removeInteger(final String key) {
    prefs.edit().remove(key).apply();
  }

  public void removeString(final String key){
    prefs.edit().remove(key).apply();
  }

  /**
   * read the pref list and return it out to the caller
   * @param key the key to check for updates on
   * @return the set of all previous objects
   */
  private <T> List<T> getRawObjectsList(final String key, TypeToken<List<T>> clazz) {
    Gson gson = new Gson();
    List<T> result = new ArrayList<>();
    // A missing or empty entry gives an empty mutable list instead of a Gson parse.
    String json = prefs.getString(key, "");
    if (!TextUtils.isEmpty(json)) {
      result = gson.fromJson(json, clazz.getType());
    }
    return result;
  }

  /**
   * Keeps a most-recent-first list capped at maxSize, moving an existing equal item to the front.
   * Example: maxSize 3 and [b,c,d] plus new a gives [a,b,c]; adding c to [a,b,c] gives [c,a,b].
   */
  public <T> Observable<List<T>> putObjectToList(final String key, final T object, final TypeToken<List<T>> clazz, final int maxSize) {
      List<T> previousSearches = getRawObjectsList(key, clazz);
      // Only a new item evicts the oldest one at the end; an existing item is removed instead, so
      // size never grows past maxSize.
      if (!previousSearches.contains(object) && previousSearches.size() >= maxSize) {
          previousSearches.remove(previousSearches.size() - 1);
      } else if (previousSearches.indexOf(object) >= 0) {
          previousSearches.remove(previousSearches.indexOf(object));
      }

      previousSearches.add(0, object);
      Gson gson = new Gson();
      String json = gson.toJson(previousSearches);
      // Clearing the key first makes the JSON write notify listeners even if an earlier write left
      // the same value.
      prefs.edit().putStringSet(key, null).apply();
      prefs.edit().putString(key, json).apply();
      return getObjectsList(key, clazz);
  }

  public Observable<Integer> putInteger(String key, int value) {
    prefs.edit().putInt(key, value).apply();
    return getInteger(key);
  }

    /**
     * Stored as JSON under the flag key; getExperience decides the concrete class from the flag
     * when reading it back.
     */
    public Observable<IAdobeExperience> putExperience(AdobeTargetFlag flag, IAdobeExperience adobeExperience) {
        Gson gson = new Gson();
        String json = gson.toJson(adobeExperience);
        prefs.edit().putString(flag.getKey(), json).apply();
        return getExperienceAsObservable(flag);
    }

    public Observable<IAdobeExperience> getExperienceAsObservable(AdobeTargetFlag flag) {
        return keyChanged
                .startWith(flag.getKey())
                .filter(k -> k.equals(flag.getKey()))
                .map(k -> getExperience(flag));
    }

    public IAdobeExperience getExperience(AdobeTargetFlag flag) {
        Gson gson = new Gson();
        String json = prefs.getString(flag.getKey(), "");

        IAdobeExperience adobeExperienceParsed = null;
        // Each flag maps to its own experience class; flags not listed parse nothing and fall
        // through to the default below.
        switch (flag) {
            case NEW_CART_INFRASTRUCTURE:
                adobeExperienceParsed = gson.fromJson(json, CartLegacyModeExperience.class);
                break;
            case MARKET_PLACE_CART_UI:
                adobeExperienceParsed = gson.fromJson(json, CartUiModeExperience.class);
                break;
            case ADOBE_TARGET_STATIC_HOMEPAGE_TILE_ENABLED:
                adobeExperienceParsed = gson.fromJson(json, StaticHomepageTileExperience.class);
                break;
            case ADOBE_TARGET_CHECKOUT_MESSAGE_ENABLED:
                adobeExperienceParsed = gson.fromJson(json, CheckoutMessageExperience.class);
                break;
            case ADOBE_TARGET_TIMESLOT_EXPIRATION_MSG_ENABLED:
                adobeExperienceParsed = gson.fromJson(json, TimeslotExpirationMessageExperience.class);
                break;
            case MEDALLIA_ENABLED:
                adobeExperienceParsed = gson.fromJson(json, MedalliaExperience.class);
                break;
            case NEWS_AND_UPDATES:
                adobeExperienceParsed = gson.fromJson(json, NewsAndUpdatesExperience.class);
                break;
            case LEGACY_CART_MARKETPLACE_BANNER_ENABLE:
                adobeExperienceParsed = gson.fromJson(json, LegacyCartMarketplaceBannerExperience.class);
                break;
            case PCO_REDEMPTION_CHECKOUT:
                adobeExperienceParsed = gson.fromJson(json, PCORedemptionExperience.class);
                break;
            case PRODUCT_FACADE_SEARCH:
                adobeExperienceParsed = gson.fromJson(json, ProductFacadeExperience.class);
                break;
          default:
        }

        // Missing, empty or unlisted entries yield a plain AdobeExperience, so callers never get
        // null.
        if (adobeExperienceParsed == null) {
            return new AdobeExperience();
        } else {
            return adobeExperienceParsed;
        }
    }

    public Observable<Boolean> getExperienceEnabledAsObservable(AdobeTargetFlag flag) {
        return getExperienceAsObservable(flag)
                .map(IAdobeExperience::isActive);
    }

    public Boolean getExperienceEnabled(AdobeTargetFlag flag) {
        return getExperience(flag).isActive();
    }
}
