package com.aldevia.device_manage.http.model;

/**
 * One state of a cloud request as a screen observes it: loading, then success with the data or
 * failure with the cloud's message.
 */
public class ApiResponse<T> {
    public enum State {
        LOADING, SUCCESS, FAILED
    }

    public final State state;
    public final T data;
    public final String message;

    private ApiResponse(State state, T data, String message) {
        this.state = state;
        this.data = data;
        this.message = message;
    }

    public static <T> ApiResponse<T> loading() {
        return new ApiResponse<>(State.LOADING, null, null);
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(State.SUCCESS, data, null);
    }

    public static <T> ApiResponse<T> failed(String message) {
        return new ApiResponse<>(State.FAILED, null, message);
    }
}
