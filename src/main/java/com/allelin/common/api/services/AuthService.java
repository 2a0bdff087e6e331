/*
 * Declares Retrofit calls that post form-encoded fields to one OAuth token endpoint and parse the
 * reply into AuthResponse, delivered as an Observable. The methods differ only in the set of
 * fields they send, so the grant_type a caller passes must suit that set. The leading slash
 * resolves each path against the host root rather than the base URL's path.
 */
package com.allelin.common.api.services;

import com.allelin.common.api.models.AuthResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    static String WEAK_PSWRD_KEY = "PASSWORD_POLICY_WEAK_PASSWORD";

    @Headers({"No-Cart-Id: true"})
    @POST("/ecommerce/oauth/token")
    @FormUrlEncoded
    Observable<AuthResponse> auth(@Field("grant_type") String grantType,
                                  @Field("client_id") String clientId,
                                  @Field("client_secret") String clientSecret,
                                  @Field("username") String username,
                                  @Field("password") String password);

    @Headers({"No-Cart-Id: true"})
    @POST("/ecommerce/oauth/token")
    @FormUrlEncoded
    Observable<AuthResponse> guestAuth(@Field("grant_type") String grantType,
                                       @Field("client_id") String clientId,
                                       @Field("client_secret") String clientSecret);


    /**
     * Unlike auth and guestAuth, this call sends no No-Cart-Id header; any null field, such as
     * updateType, is left out of the form body.
     */
    @POST("/ecommerce/oauth/token")
    @FormUrlEncoded
    Observable<AuthResponse> authCode(@Field("grant_type") String grantType,
                                      @Field("client_id") String clientId,
                                      @Field("client_secret") String clientSecret,
                                      @Field("auth_code") String authCode,
                                      @Field("code_verifier") String verifier,
                                      @Field("account_update") Integer updateType,
                                      @Field("banner") String baseSiteId);
}
