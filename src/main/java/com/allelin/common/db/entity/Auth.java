package com.allelin.common.db.entity;

import com.allelin.common.api.models.AuthResponse;

import lombok.Data;

/**
 * The tokens of the signed-in (or guest) session; one row, keyed by {@link #ID}.
 */
@Data
public class Auth {

    public static final String ID = "Auth";

    private String id = ID;
    private String authToken;
    private String refreshToken;
    private String type;
    private String idToken;

    public Auth() {
    }

    public Auth(String idToken, String authToken, String refreshToken) {
        this.idToken = idToken;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
    }

    public static Auth from(AuthResponse response) {
        Auth auth = new Auth();
        auth.setAuthToken(response.getAuthToken());
        return auth;
    }

    public static Auth withRefreshToken(String idToken, String authToken, String refreshToken) {
        return new Auth(idToken, authToken, refreshToken);
    }
}
