package com.allelin.common.api.errors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;

import lombok.Getter;
import retrofit2.HttpException;

/**
 * An error from the API (or a local failure) in the form the screens handle: the error type picks
 * the message shown, the error class names the server-side exception.
 *
 * The server answers an error with a JSON body holding {@code "errors": [{"type" or "code",
 * "message", ...}]} or, for the sign-in endpoints, {@code "error"} and {@code "error_description"}.
 */
@Getter
public class LDError {

    public enum ErrorType {
        ANY,
        UNHANDLED,
        INVALID_GRANT,
        CUSTOM_AUTHENTICATION_EXCEPTION,
        VOUCHER_OPERATION_EXCEPTION,
        CART_EXCEPTION,
        LIVE_ORDER_NOT_FOUND_EXCEPTION,
        PC_PLUS_OFFER_EXCEPTION,
        PC_PLUS_BAD_CREDENTIALS,
        PC_PLUS_NO_CARD,
        PRODUCT_NOT_FOUND_EXCEPTION,
        INCORRECT_PASSWORD_EXCEPTION,
        WEEKLY_FLYER_NOT_FOUND_EXCEPTION,
        DUPLICATE_UID_EXCEPTION,
        API_IS_DOWN_EXCEPTION,
        CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION,
        WARNING_PASSWORD_POLICY_VIOLATION,
        INVALID_TIMESLOT_EXCEPTION,
        PASSWORD_POLICY_VIOLATION,
        PASSWORD_POLICY_FAILED_CREDENTIALS_CHECK,
        WARNING_PASSWORD_POLICY_WEAK_PASSWORD,
        DELIVERY_CART_LIMIT_EXCEEDED,
        PAYMENT_AUTHORIZATION_FAILED,
        CART_PRICE_TOO_LOW,
        MAXIMUM_CART_LIMIT_EXCEEDED,
        PCO_HOUSEHOLD_CLAIMED
    }

    public enum ApiErrorClass {
        UNDEFINED,
        ADOBE_TARGET_FAILURE,
        CART_NOT_FOUND_EXCEPTION,
        CUSTOM_SHARED_SIGN_ON_USER_NOT_FOUND_EXCEPTION,
        DELIVERY_CART_LIMIT_EXCEEDED_EXCEPTION,
        ILLEGAL_CART_OPERATION_EXCEPTION,
        ORDER_SUMMARY_NOT_FOUND,
        PASSWORD_POLICY_VIOLATION,
        PLP_ERROR_FETCHING_EXCEPTION,
        PRODUCT_NOT_FOUND_EXCEPTION
    }

    public static class WarningKey {
        private final String value;

        public WarningKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private ErrorType errorType = ErrorType.UNHANDLED;
    private ApiErrorClass errorClass = ApiErrorClass.UNDEFINED;
    private String message;
    private String error;
    private WarningKey warningKey;
    private Throwable throwable;
    public Integer loginAttemptsRemaining;
    public String retryLoginInterval;
    public String updatePasswordToken;
    public String preAuthenticationToken;

    private LDError() {
    }

    /**
     * @param type      the error type as the server names it ("VoucherOperationException" or
     *                  "invalid_grant")
     * @param errorClass the server exception class ("CartNotFoundException")
     * @param message   the message to show
     * @param error     the raw error code
     * @param reason    the failure reason, kept as the warning key
     */
    public LDError(String type, String errorClass, String message, String error, String reason) {
        this.errorType = toErrorType(type);
        this.errorClass = toErrorClass(errorClass);
        this.message = message;
        this.error = error;
        this.warningKey = reason == null || reason.isEmpty() ? null : new WarningKey(reason);
        this.throwable = new Exception(message);
    }

    public static LDError error(ApiErrorClass errorClass, String message) {
        LDError ldError = new LDError();
        ldError.errorClass = errorClass;
        ldError.message = message;
        ldError.throwable = new Exception(message);
        return ldError;
    }

    public static LDError from(Throwable throwable) {
        LDError ldError = new LDError();
        ldError.throwable = throwable;
        ldError.message = throwable.getMessage();

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.code() >= 500) {
                ldError.errorType = ErrorType.API_IS_DOWN_EXCEPTION;
            }
            String body = null;
            try {
                if (httpException.response() != null && httpException.response().errorBody() != null) {
                    body = httpException.response().errorBody().string();
                }
            } catch (IOException ignored) {
                body = null;
            }
            ldError.readBody(body);
        }
        return ldError;
    }

    private void readBody(String body) {
        if (body == null || body.isEmpty()) {
            return;
        }
        JsonObject json;
        try {
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                return;
            }
            json = element.getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }

        if (json.has("errors") && json.get("errors").isJsonArray() && json.getAsJsonArray("errors").size() > 0
                && json.getAsJsonArray("errors").get(0).isJsonObject()) {
            JsonObject first = json.getAsJsonArray("errors").get(0).getAsJsonObject();
            String type = string(first, "type");
            if (type == null) {
                type = string(first, "code");
            }
            error = type;
            ErrorType parsedType = toErrorType(type);
            if (parsedType != ErrorType.UNHANDLED) {
                errorType = parsedType;
            }
            String exceptionClass = string(first, "errorClass");
            errorClass = toErrorClass(exceptionClass != null ? exceptionClass : type);
            if (string(first, "message") != null) {
                message = string(first, "message");
            }
            if (string(first, "reason") != null) {
                warningKey = new WarningKey(string(first, "reason"));
            }
            if (first.has("loginAttemptsRemaining") && !first.get("loginAttemptsRemaining").isJsonNull()) {
                loginAttemptsRemaining = first.get("loginAttemptsRemaining").getAsInt();
            }
            retryLoginInterval = string(first, "retryLoginInterval");
            updatePasswordToken = string(first, "updatePasswordToken");
            preAuthenticationToken = string(first, "preAuthenticationToken");
        } else if (string(json, "error") != null) {
            error = string(json, "error");
            ErrorType parsedType = toErrorType(error);
            if (parsedType != ErrorType.UNHANDLED) {
                errorType = parsedType;
            }
            errorClass = toErrorClass(error);
            if (string(json, "error_description") != null) {
                message = string(json, "error_description");
            }
        }
    }

    private static String string(JsonObject json, String key) {
        return json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : null;
    }

    /**
     * "CartNotFoundException", "cart_not_found_exception" and "CART_NOT_FOUND_EXCEPTION" all give
     * "CART_NOT_FOUND_EXCEPTION"; a package prefix ("a.b.CartNotFoundException") is dropped.
     */
    static String toConstantName(String name) {
        if (name == null) {
            return "";
        }
        String simple = name.substring(name.lastIndexOf('.') + 1);
        return simple.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replace('-', '_').toUpperCase(Locale.ROOT);
    }

    static ErrorType toErrorType(String name) {
        String constant = toConstantName(name);
        for (ErrorType type : ErrorType.values()) {
            if (type != ErrorType.ANY && type.name().equals(constant)) {
                return type;
            }
        }
        return ErrorType.UNHANDLED;
    }

    static ApiErrorClass toErrorClass(String name) {
        String constant = toConstantName(name);
        for (ApiErrorClass errorClass : ApiErrorClass.values()) {
            if (errorClass.name().equals(constant)) {
                return errorClass;
            }
        }
        return ApiErrorClass.UNDEFINED;
    }
}
