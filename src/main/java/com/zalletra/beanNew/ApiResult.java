/*
 * Generic read-only envelope pairing a string code and message with a payload of any type T.
 */
package com.zalletra.beanNew;

public class ApiResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
