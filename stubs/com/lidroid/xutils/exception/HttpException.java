// Stand-in for xUtils 2 (com.lidroid.xutils), which no registry serves: the error a request
// callback receives; when the server answered, the message carries its status.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public HttpException(int statusCode, String reason) {
        super(statusCode + " " + reason);
    }
}
