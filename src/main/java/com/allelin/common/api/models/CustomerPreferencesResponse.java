/*
 * A response model wrapping one nested CustomerPreferences value, which carries a customer's
 * contact details, notification switches, language and preferred pickup store, fulfillment type
 * and postal code. Lombok generates accessors and equality, and copy() gives a shallow clone whose
 * String and Boolean fields are immutable, so the two objects can then be changed apart.
 */
package com.allelin.common.api.models;

import com.allelin.pcxcore.interfaces.ICustomerPreferences;
import com.allelin.pcxcore.interfaces.ICustomerPreferencesResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
public class CustomerPreferencesResponse implements ICustomerPreferencesResponse {

    @EqualsAndHashCode
    @Setter
    @Accessors(chain = true)
    @Getter(onMethod_ = @Override)
    @ToString
    public static class CustomerPreferences implements Cloneable, ICustomerPreferences {
        private String phoneNumber;
        private String email;
        private String dealsAndNewsEmail;
        private Boolean dealsAndNewsSubscriptionStatus;
        private Boolean emailNotificationStatus;
        /**
         * This is the only primitive flag, so it defaults to false and can't be null. Lombok would
         * name its getter isTextNotificationStatus, so the getter and setter below are written out
         * as overrides.
         */
        private boolean textNotificationStatus;
        private String preferredLanguage;
        @Getter
        private String preferredPickupStoreId;
        @Getter
        private String preferredFulfillmentType;
        @Getter
        private String preferredPostalCode;

        /**
         * Narrows the protected clone() to a typed public copy; the cast holds because
         * super.clone() keeps the runtime class.
         */
        public CustomerPreferences copy() throws CloneNotSupportedException {
            return (CustomerPreferences) clone();
        }

        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public void setTextNotificationStatus(boolean status) {
            textNotificationStatus = status;
        }

        @Override
        public boolean getTextNotificationStatus() {
            return textNotificationStatus;
        }
    }

    @Getter(onMethod_ = @Override)
    private CustomerPreferences customerPreferences;
}
