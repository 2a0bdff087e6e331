package com.allelin.common.api.models;

import lombok.Data;

/**
 * Response class when calling the Password Policy Breach endpoint
 */
@Data
public class PasswordPolicyBreachResponse {
    /**
     * Both fields are plain strings taken from the endpoint's response.
     */
    private String warning;
    private String warningDescription;
}
