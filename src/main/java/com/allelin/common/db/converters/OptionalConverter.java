/*
 * Room converters that store Optional-wrapped PickupLocation, CustomerDetails.PcPlus,
 * CustomerDetails.PcOptimum, PaymentInfo and Date values as JSON through GsonConverter, and wrap
 * them again on read.
 */
package com.allelin.common.db.converters;

import androidx.room.TypeConverter;

import com.allelin.cart.optionals.Optional;
import com.allelin.common.api.models.cart.PaymentInfo;
import com.allelin.common.db.entity.CustomerDetails;
import com.allelin.common.db.entity.PickupLocation;

import java.util.Date;

public class OptionalConverter
{
    /**
     * These are instance methods, unlike the static converters elsewhere, so Room has to create an
     * instance of this class to call them.
     */
    @TypeConverter
    public String toPickupLocationValue(Optional<PickupLocation> input) {
        // A null Optional and an Optional holding null are both stored as a null column.
        return GsonConverter.fromOptional(input, PickupLocation.class);
    }
    @TypeConverter
    public Optional<PickupLocation> toPickupLocationOptional(String input) {
        // A null or unreadable column reads back as an Optional holding null, never as a null
        // Optional.
        return GsonConverter.toOptional(input, PickupLocation.class);
    }

    @TypeConverter
    public String toPcPlusValue(Optional<CustomerDetails.PcPlus> input) {
        return GsonConverter.fromOptional(input, CustomerDetails.PcPlus.class);
    }

    @TypeConverter
    public Optional<CustomerDetails.PcPlus> toPcPlusOptional(String input) {
        return GsonConverter.toOptional(input, CustomerDetails.PcPlus.class);
    }

    @TypeConverter
    public String toPcOptimumValue(Optional<CustomerDetails.PcOptimum> input) {
        return GsonConverter.fromOptional(input, CustomerDetails.PcOptimum.class);
    }

    @TypeConverter
    public Optional<CustomerDetails.PcOptimum> toPcOptimumOptional(String input) {
        return GsonConverter.toOptional(input, CustomerDetails.PcOptimum.class);
    }

    @TypeConverter
    public Optional<PaymentInfo> toPaymentInfoOptional(String input) {
        return GsonConverter.toOptional(input, PaymentInfo.class);
    }

    @TypeConverter
    public String toPaymentInfoValue(Optional<PaymentInfo> input) {
        return GsonConverter.fromOptional(input, PaymentInfo.class);
    }

    @TypeConverter
    public Optional<Date> toDateOptional(String input) {
        // Dates go through Gson's default date handling, so the stored text follows that format
        // rather than a numeric timestamp.
        return GsonConverter.toOptional(input, Date.class);
    }

    @TypeConverter
    public String toDateValue(Optional<Date> input) {
        return GsonConverter.fromOptional(input, Date.class);
    }
}
