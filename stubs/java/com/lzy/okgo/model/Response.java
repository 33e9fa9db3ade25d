/* Stand-in for OkGo 3's Response (see com.lzy.okgo.OkGo): code, message, body and failure. */
package com.lzy.okgo.model;

public class Response<T> {
    private final boolean successful;
    private final int code;
    private final String message;
    private final T body;
    private final Throwable exception;

    private Response(boolean successful, int code, String message, T body, Throwable exception) {
        this.successful = successful;
        this.code = code;
        this.message = message;
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(int code, String message, T body) {
        return new Response<>(true, code, message, body, null);
    }

    public static <T> Response<T> error(int code, String message, T body, Throwable exception) {
        return new Response<>(false, code, message, body, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return body != null ? String.valueOf(body) : String.valueOf(message);
    }
}
