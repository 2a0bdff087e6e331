/*
 * Room converters that store lists, and one set, of model objects as JSON text and rebuild them
 * with Gson. Each restore passes an anonymous TypeToken subclass, which keeps the generic element
 * type, so Gson creates the named model class rather than generic maps. Each save and restore pair
 * handles the same element type.
 */
package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.allelin.common.api.models.cart.AppliedOrderPromotionsItem;
import com.allelin.common.api.models.cart.AppliedProductPromotionsItem;
import com.allelin.common.api.models.cart.AppliedVouchersItem;
import com.allelin.common.api.models.cart.EntriesItem;
import com.allelin.common.api.models.cart.PotentialOrderPromotionsItem;
import com.allelin.common.api.models.cart.TaxEntriesItem;
import com.allelin.common.api.models.fenrolorFlyer.FenrolorFlyerProduct;
import com.allelin.common.api.models.pickupLocation.BaggingOption;
import com.allelin.common.api.models.pickupLocation.Department;
import com.allelin.common.api.models.pickupLocation.StoreHour;
import com.allelin.common.api.models.product.SearchProduct;
import com.allelin.common.db.entity.NavigationNode;
import com.allelin.onlinecart.OnlineCartEntityOrder;

import java.util.List;
import java.util.Set;

public class ListConverters {

    @TypeConverter
    public static List<String> restoreList(String listOfString) {
        // Gson returns null for a null string, and the text null, which toJson writes for a null
        // list, also reads back as null.
        return new Gson().fromJson(listOfString, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public static String saveList(List<String> listOfString) {
        // An empty list is written as an empty JSON array and restores to an empty list, not null.
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<TaxEntriesItem> restoreTaxList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<TaxEntriesItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveTaxList(List<TaxEntriesItem> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static Set<EntriesItem> restoreEntryItemsList(String listOfString) {
        // For a Set target, Gson builds a LinkedHashSet by default, which keeps the stored order
        // of the elements.
        return new Gson().fromJson(listOfString, new TypeToken<Set<EntriesItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveEntryItemsList(Set<EntriesItem> listOfString) {
        // Written as a JSON array in the set's iteration order.
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<AppliedOrderPromotionsItem> restoreAppliedOrderPromotionsItemList(String listOfString) {
        // Fields missing from older stored JSON are left at their Java defaults, so adding a field
        // to a model does not break reading existing rows.
        return new Gson().fromJson(listOfString, new TypeToken<List<AppliedOrderPromotionsItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveAppliedOrderPromotionsItemList(List<AppliedOrderPromotionsItem> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<AppliedVouchersItem> restoreAppliedVouchersItemList(String listOfString) {
        // Element types must match between save and restore; Gson fills fields by JSON name, so
        // reading with a different class yields partly empty objects rather than an error.
        return new Gson().fromJson(listOfString, new TypeToken<List<AppliedVouchersItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveAppliedVouchersItemList(List<AppliedVouchersItem> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<AppliedProductPromotionsItem> restoreAppliedProductPromotionsItemList(String listOfString) {
        // JSON fields with no matching field in the model are ignored on restore.
        return new Gson().fromJson(listOfString, new TypeToken<List<AppliedProductPromotionsItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveAppliedProductPromotionsItemList(List<AppliedProductPromotionsItem> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<PotentialOrderPromotionsItem> restorePotentialOrderPromotionsItemList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<PotentialOrderPromotionsItem>>() {}.getType());
    }

    @TypeConverter
    public static String saveAPotentialOrderPromotionsItemList(List<PotentialOrderPromotionsItem> listOfString) {
        // This pairs with restorePotentialOrderPromotionsItemList despite the different name; Room
        // matches converters by parameter and return types only.
        return new Gson().toJson(listOfString);
    }

//start pickupLocation lists
    @TypeConverter
    public static List<StoreHour> restoreStoreHourList(String listOfString) {
        // Store hours, departments and bagging options use the same JSON array pattern as the cart
        // lists above.
        return new Gson().fromJson(listOfString, new TypeToken<List<StoreHour>>() {}.getType());
    }

    @TypeConverter
    public static String saveStoreHourList(List<StoreHour> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<Department> restoreDepartmentList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<Department>>() {}.getType());
    }

    @TypeConverter
    public static String saveDepartmentList(List<Department> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<BaggingOption> restoreBaggingOptionList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<BaggingOption>>() {}.getType());
    }

    @TypeConverter
    public static String saveBaggingOptionList(List<BaggingOption> listOfString) {
        return new Gson().toJson(listOfString);
    }
//end pickupLocation lists


    @TypeConverter
    public static List<NavigationNode> restoreNavigationNodeList(String listOfString) {
        // The save method below uses a different name stem, but Room still pairs the two by type.
        return new Gson().fromJson(listOfString, new TypeToken<List<NavigationNode>>() {}.getType());
    }

    @TypeConverter
    public static String saveNavigationNodeItemList(List<NavigationNode> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static String saveFenrolorFlyerProductList(List<FenrolorFlyerProduct> listOfString) {
        // Save comes before restore here; the order of methods in the class does not affect how
        // Room pairs them.
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<FenrolorFlyerProduct> restoreFenrolorFlyerProductList(String listOfString) {
        // A parse error here is thrown to the caller, unlike GsonConverter.toObject, which returns
        // null.
        return new Gson().fromJson(listOfString, new TypeToken<List<FenrolorFlyerProduct>>() {
        }.getType());
    }

    @TypeConverter
    public static List<SearchProduct> restoreSearchProductList(String listOfString) {
        return new Gson().fromJson(listOfString, new TypeToken<List<SearchProduct>>() {
        }.getType());
    }

    @TypeConverter
    public static String saveSearchProductList(List<SearchProduct> listOfString) {
        return new Gson().toJson(listOfString);
    }

    @TypeConverter
    public static List<OnlineCartEntityOrder> restoreOnlineCartEntityOrderList(String listOfString) {
        // Order lists for the online cart follow the same rules: null reads back as null, and
        // missing fields keep their defaults.
        return new Gson().fromJson(listOfString, new TypeToken<List<OnlineCartEntityOrder>>() {
        }.getType());
    }

    @TypeConverter
    public static String saveOnlineCartEntityOrderList(List<OnlineCartEntityOrder> listOfString) {
        return new Gson().toJson(listOfString);
    }

}
