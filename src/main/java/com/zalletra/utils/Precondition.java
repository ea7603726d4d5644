/*
 * Returns its argument, or throws NullPointerException at once when it is null.
 */
package com.zalletra.utils;

/**
 * 参数检查
 */
public class Precondition {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
