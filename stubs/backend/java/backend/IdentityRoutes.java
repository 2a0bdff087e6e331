/*
 * Stands in for the app's backend: sign-in. The grocery API's token endpoint
 * ("ecommerce/oauth/token") and a plain OpenID Connect identity service ("oauth2/v1/authorize",
 * "oauth2/v1/token", the JSON web key set) that the sign-in client talks to. Tokens are issued
 * only for the data file's customers with their password; JWTs are signed (RS256) with a key
 * pair made at start. Access tokens name the audience of the sign-in host they were asked of (as
 * the identity service's environments do), and the grocery API accepts them as bearer tokens.
 */
package backend;

import backend.BackendData.Customer;
import backend.BackendServer.Call;
import backend.BackendServer.HttpError;
import backend.BackendServer.Raw;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class IdentityRoutes {

    /** The issuer claim the sign-in client expects in the identity service's tokens. */
    static final String ISSUER = "https://identity.oraclecloud.com/";
    static final int TOKEN_SECONDS = 3600;
    /** Each sign-in host's audience, the resource its access tokens are for. */
    static final Map<String, String> AUDIENCES = new HashMap<>();

    static {
        AUDIENCES.put("accounts.identity.example", "https://idcs-production.identity.example");
        AUDIENCES.put("accounts-lower.identity.example", "https://idcs-lower.identity.example");
    }

    private final BackendData data;
    private final KeyPair keys;
    private final String keyId = UUID.randomUUID().toString();

    /** A code handed out at sign-in, waiting to be exchanged for tokens. */
    private static final class Grant {
        String customerId, clientId, nonce, codeChallenge, redirectUri, scope;
    }

    private final Map<String, Grant> codes = new HashMap<>();
    /** Refresh tokens and the sign-in they continue (customer, client and scope). */
    private final Map<String, Grant> refreshTokens = new HashMap<>();

    IdentityRoutes(BackendData data) {
        this.data = data;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void register(BackendServer s) {
        s.route("POST", "ecommerce/oauth/token", this::groceryToken);
        s.route("GET", "oauth2/v1/authorize", this::loginPage);
        s.route("POST", "oauth2/v1/authorize", this::login);
        s.route("POST", "oauth2/v1/token", this::identityToken);
        s.route("GET", "admin/v1/SigningCert/jwk", c -> jwkSet());
        s.route("GET", ".well-known/openid-configuration", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("issuer", ISSUER);
            o.addProperty("authorization_endpoint", BackendServer.BASE_URL + "/oauth2/v1/authorize");
            o.addProperty("token_endpoint", BackendServer.BASE_URL + "/oauth2/v1/token");
            o.addProperty("jwks_uri", BackendServer.BASE_URL + "/admin/v1/SigningCert/jwk");
            return o;
        });
    }

    /**
     * The grocery API's token: "password" signs a customer in, "client_credentials" gives a
     * guest token, "authorization_code" trades a sign-in code from the identity service.
     */
    private Object groceryToken(Call c) {
        String grantType = c.form("grant_type");
        Customer customer;
        if ("password".equals(grantType)) {
            customer = data.customerByLogin(c.form("username"), c.form("password"));
            if (customer == null) throw new HttpError(401, "invalid_grant", "the email or password is wrong");
        } else if ("client_credentials".equals(grantType)) {
            customer = null;
        } else if ("authorization_code".equals(grantType) || "auth_code".equals(grantType)) {
            customer = data.customers.get(redeem(c.form("auth_code"), c.form("code_verifier")).customerId);
        } else {
            throw new HttpError(400, "unsupported_grant_type", "grant type " + grantType + " is not supported");
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", data.issueToken(customer));
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("scope", customer == null ? "guest" : "customer");
        return o;
    }

    /** The sign-in page the app's web view opens. */
    private Object loginPage(Call c) {
        if (c.query("client_id") == null || c.query("redirect_uri") == null) throw new HttpError(400, "invalid_request", "client_id and redirect_uri are required");
        return page(200, c, null);
    }

    /** Checks the customer's email and password; on success redirects with a one-time code. */
    private Object login(Call c) {
        String redirectUri = c.form("redirect_uri");
        if (redirectUri == null) throw new HttpError(400, "invalid_request", "redirect_uri is required");
        Customer customer = data.customerByLogin(c.form("username"), c.form("password"));
        if (customer == null) return page(401, c, "The email or password is wrong.");
        Grant grant = new Grant();
        grant.customerId = customer.id;
        grant.clientId = c.form("client_id");
        grant.nonce = c.form("nonce");
        grant.codeChallenge = c.form("code_challenge");
        grant.redirectUri = redirectUri;
        grant.scope = c.form("scope");
        String code = UUID.randomUUID().toString();
        codes.put(code, grant);
        String state = c.form("state");
        Raw redirect = new Raw(302, "text/plain", "");
        redirect.headers.put("Location", redirectUri + (redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code)
                + (state == null ? "" : "&state=" + encode(state)));
        return redirect;
    }

    private Raw page(int status, Call c, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[]{"client_id", "redirect_uri", "state", "nonce", "code_challenge", "scope"}) {
            String value = c.query(name) != null ? c.query(name) : c.form(name);
            if (value != null) hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(html(value)).append("\">");
        }
        String body = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>" + (error == null ? "" : "<p id=\"error\">" + html(error) + "</p>")
                + "<form method=\"post\" action=\"/oauth2/v1/authorize\">" + hidden
                + "<label>Email <input type=\"email\" name=\"username\"></label><br>"
                + "<label>Password <input type=\"password\" name=\"password\"></label><br>"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
        return new Raw(status, "text/html", body);
    }

    /** The identity service's token endpoint: code (with PKCE), refresh token or password. */
    private Object identityToken(Call c) {
        String grantType = c.form("grant_type");
        Customer customer;
        String clientId = c.form("client_id");
        String nonce = null;
        String scope = c.form("scope");
        if ("authorization_code".equals(grantType)) {
            Grant grant = redeem(c.form("code"), c.form("code_verifier"));
            customer = data.customers.get(grant.customerId);
            nonce = grant.nonce;
            scope = grant.scope;
            if (clientId == null) clientId = grant.clientId;
        } else if ("refresh_token".equals(grantType)) {
            Grant grant = refreshTokens.get(c.form("refresh_token"));
            if (grant == null) throw new HttpError(400, "invalid_grant", "the refresh token is not valid");
            customer = data.customers.get(grant.customerId);
            scope = grant.scope;
            if (clientId == null) clientId = grant.clientId;
        } else if ("password".equals(grantType)) {
            customer = data.customerByLogin(c.form("username"), c.form("password"));
            if (customer == null) throw new HttpError(401, "invalid_grant", "the email or password is wrong");
        } else {
            throw new HttpError(400, "unsupported_grant_type", "grant type " + grantType + " is not supported");
        }
        List<String> idAudience = new ArrayList<>();
        idAudience.add(clientId == null ? ISSUER : clientId);
        // The access token is for the resources the scope names: each scope and its origin.
        List<String> accessAudience = new ArrayList<>(idAudience);
        String host = c.header("Host") == null ? "" : c.header("Host").replaceFirst(":\\d+$", "");
        if (AUDIENCES.containsKey(host)) accessAudience.add(AUDIENCES.get(host));
        if (scope != null) {
            for (String s : scope.split(" ")) {
                if (s.isEmpty() || s.equals("openid") || s.equals("offline_access")) continue;
                accessAudience.add(s);
                int slash = s.indexOf('/', s.indexOf("://") + 3);
                if (s.contains("://") && slash > 0) accessAudience.add(s.substring(0, slash));
            }
        }
        Grant kept = new Grant();
        kept.customerId = customer.id;
        kept.clientId = clientId;
        kept.scope = scope;
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, kept);
        String accessToken = jwt(customer, accessAudience, null);
        data.tokens.put(accessToken, customer.id);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", accessToken);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("refresh_token", refresh);
        o.addProperty("id_token", jwt(customer, idAudience, nonce));
        return o;
    }

    /** Takes a one-time sign-in code; the PKCE verifier must hash to the challenge sent. */
    private Grant redeem(String code, String verifier) {
        Grant grant = code == null ? null : codes.remove(code);
        if (grant == null) throw new HttpError(400, "invalid_grant", "the code is not valid");
        if (grant.codeChallenge != null && !grant.codeChallenge.isEmpty()) {
            if (verifier == null || !grant.codeChallenge.replace("=", "").equals(s256(verifier))) {
                throw new HttpError(400, "invalid_grant", "the code verifier does not match");
            }
        }
        return grant;
    }

    private JsonObject jwkSet() {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        JsonObject jwk = new JsonObject();
        jwk.addProperty("kty", "RSA");
        jwk.addProperty("kid", keyId);
        jwk.addProperty("alg", "RS256");
        jwk.addProperty("use", "sig");
        jwk.addProperty("n", base64Url(unsigned(key.getModulus())));
        jwk.addProperty("e", base64Url(unsigned(key.getPublicExponent())));
        JsonArray keysArray = new JsonArray();
        keysArray.add(jwk);
        JsonObject o = new JsonObject();
        o.add("keys", keysArray);
        return o;
    }

    private String jwt(Customer customer, List<String> audience, String nonce) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "RS256");
        header.addProperty("typ", "JWT");
        header.addProperty("kid", keyId);
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", ISSUER);
        claims.addProperty("sub", customer.email);
        JsonArray aud = new JsonArray();
        for (String a : audience) aud.add(a);
        claims.add("aud", aud);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + TOKEN_SECONDS);
        claims.addProperty("pcid", customer.pcid);
        claims.addProperty("MFA", false);
        if (nonce != null) claims.addProperty("nonce", nonce);
        String signingInput = base64Url(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64Url(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(signingInput.getBytes(StandardCharsets.US_ASCII));
            return signingInput + "." + base64Url(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String s256(String verifier) {
        try {
            return base64Url(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }

    private static String base64Url(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
