/*
 * Holds a message and a type string. getType maps the string case-insensitively onto ErrorType, so
 * callers may pass enum names such as API or any other text.
 */
package com.teltezo.claimit.framework.api;

@SuppressWarnings("unused")
public class BaseError {

    private String message;
    private String type;

    public BaseError(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ErrorType getType() {
        // Lowercasing makes "API", "api" and "Api" all map to API; any other string, including
        // UNKNOWN, falls to the default.
        switch (type.toLowerCase()) {
            case "timeout":
                return ErrorType.TIMEOUT;
            case "api":
                return ErrorType.API;
            case "network":
                return ErrorType.NETWORK;
            default:
                return ErrorType.UNKNOWN;
        }
    }

    public void setType(ErrorType type) {
        // Stored in lowercase so getType's lowercased switch matches it again.
        this.type = type.name().toLowerCase();
    }

    public enum ErrorType {
        TIMEOUT, NETWORK, API, UNKNOWN
    }

}
