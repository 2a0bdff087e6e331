package com.allelin.common.api.models;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Request object for the Password Policy Breach endpoint.
 */
@AllArgsConstructor
@Data
public class PasswordPolicyBreachRequest {
    /**
     * Boxed Boolean, so null can be sent alongside true and false.
     */
    private Boolean checkPasswordExposure;
    private String username;
    /**
     * Travels with the username in the same request object.
     */
    private String password;
}
