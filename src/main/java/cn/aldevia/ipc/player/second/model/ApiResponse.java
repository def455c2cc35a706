package cn.aldevia.ipc.player.second.model;

/**
 * One state of a request: loading, success with its data, or failed with the cloud's code and
 * message.
 */
public class ApiResponse<T> {

    public enum State {
        LOADING, SUCCESS, FAILED
    }

    public final State state;
    public final T data;
    public final int code;
    public final String message;

    private ApiResponse(State state, T data, int code, String message) {
        this.state = state;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public static <T> ApiResponse<T> loading(T data) {
        return new ApiResponse<>(State.LOADING, data, 0, null);
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(State.SUCCESS, data, 0, null);
    }

    public static <T> ApiResponse<T> error(int code, String message, T data) {
        return new ApiResponse<>(State.FAILED, data, code, message);
    }
}
