package com.zalletra.beanNew;

/**
 * Common reply of the backend: a code ("0" is success), a message and the payload of type T.
 */
public class ResponseData<T> {

    private String returnCode;
    private String returnMsg;
    private T data;

    public String getReturnCode() {
        return returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public T getData() {
        return data;
    }
}
