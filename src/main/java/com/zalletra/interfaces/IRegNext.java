package com.zalletra.interfaces;

/**
 * 注册后的下一步: after registering (status), and after logging in with the new number.
 */
public interface IRegNext {
    void handleRegNext(String status);

    void handleRegNext(String status, String regNumber);
}
