/*
 * Gson maps the JSON field "access_token" to the token this class returns.
 */
package com.allelin.common.api.models;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {

    @SerializedName("access_token")
    String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
