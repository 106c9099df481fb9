/*
 * Classifies any throwable as a BaseError so presenters can choose an error view; only HTTP errors
 * carry a message, taken from the error body's error field.
 */
package com.teltezo.claimit.framework.api;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * This class handles all error throwables
 */
public class ClaimItErrorHandler {

    private ClaimItErrorHandler() {
    }

    public static BaseError handleThrowable(Throwable throwable) {
        // Order matters: SocketTimeoutException is itself an IOException, so it must be tested
        // before the IOException branch, or timeouts would be reported as NETWORK.
        if (throwable instanceof HttpException) {
            ResponseBody body = ((HttpException) throwable).response().errorBody();
            return new BaseError(BaseError.ErrorType.API.name(), getErrorMessage(body));
        } else if (throwable instanceof SocketTimeoutException)
            return new BaseError(BaseError.ErrorType.TIMEOUT.name(), "");
        else if (throwable instanceof IOException)
            return new BaseError(BaseError.ErrorType.NETWORK.name(), "");
        else
            return new BaseError(BaseError.ErrorType.UNKNOWN.name(), "");

    }

    private static String getErrorMessage(ResponseBody responseBody) {
        try {
            // Reading consumes the error body. If the body is null, is not JSON or lacks an error
            // field, the exception's own message is returned instead, and that may be null.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            return jsonObject.getString("error");
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
