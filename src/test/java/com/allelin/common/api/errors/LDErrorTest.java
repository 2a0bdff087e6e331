package com.allelin.common.api.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class LDErrorTest {

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void mapsTheServerErrorListToTypeClassAndMessage() {
        LDError error = LDError.from(http(404,
                "{\"errors\":[{\"type\":\"CartNotFoundException\",\"message\":\"No cart\"}]}"));
        assertEquals(LDError.ApiErrorClass.CART_NOT_FOUND_EXCEPTION, error.getErrorClass());
        assertEquals(LDError.ErrorType.UNHANDLED, error.getErrorType());
        assertEquals("No cart", error.getMessage());

        LDError locked = LDError.from(http(400,
                "{\"errors\":[{\"type\":\"CustomAuthenticationException\",\"loginAttemptsRemaining\":0,\"retryLoginInterval\":\"15\"}]}"));
        assertEquals(LDError.ErrorType.CUSTOM_AUTHENTICATION_EXCEPTION, locked.getErrorType());
        assertEquals(Integer.valueOf(0), locked.loginAttemptsRemaining);
        assertEquals("15", locked.retryLoginInterval);
    }

    @Test
    public void mapsSignInErrorsAndServerFailures() {
        LDError grant = LDError.from(http(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Bad credentials\"}"));
        assertEquals(LDError.ErrorType.INVALID_GRANT, grant.getErrorType());
        assertEquals("Bad credentials", grant.getMessage());

        assertEquals(LDError.ErrorType.API_IS_DOWN_EXCEPTION, LDError.from(http(503, "<html>down</html>")).getErrorType());
    }

    @Test
    public void keepsLocalFailuresUnhandled() {
        IOException offline = new IOException("offline");
        LDError error = LDError.from(offline);
        assertEquals(LDError.ErrorType.UNHANDLED, error.getErrorType());
        assertEquals(LDError.ApiErrorClass.UNDEFINED, error.getErrorClass());
        assertEquals(offline, error.getThrowable());
        assertNull(error.getPreAuthenticationToken());
    }
}
