/*
 * Plain bean for a response: a status code, a message and a typed data payload.
 */
package com.galsalia.go.common.net;

/**
 * The backend's JSON envelope: code 200 is success, 401 means not logged in or token expired.
 */
public class HttpResult<T> {

    private int code;
    private String message;
    private T data;

    /**
     * Only exactly 200 counts as success; 401 and every other code are failures that callers tell
     * apart through getCode.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HttpResult{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
