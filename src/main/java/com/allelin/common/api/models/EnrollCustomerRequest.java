/*
 * An immutable enrollment request: with every field final, @Data gives one constructor taking all
 * fields in declared order, plus getters and no setters.
 */
package com.allelin.common.api.models;

import lombok.Data;

@Data
public class EnrollCustomerRequest {
    private final String extension;
    private final String firstName;
    private final String lastName;
    private final String jwtToken;
    private final PhoneNumber phoneNumber;
    /**
     * The boxed Booleans allow null, unlike primitives.
     */
    private final Boolean termsOfUse;
    private final Boolean newsAndDeals;
}
