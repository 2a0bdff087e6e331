package ca.allelin.pcid.login.network

import ca.allelin.pcid.login.model.PcidToken
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The identity service: its signing keys and its token endpoint.
 */
interface PcidApi {

    @GET("admin/v1/SigningCert/jwk")
    fun getJwkSet(): Call<Map<String, Any>>

    @FormUrlEncoded
    @POST("oauth2/v1/token")
    fun getAccessToken(
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String
    ): Call<PcidToken>

    @FormUrlEncoded
    @POST("oauth2/v1/token")
    fun getRefreshToken(
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("code_verifier") codeVerifier: String
    ): Call<PcidToken>
}
