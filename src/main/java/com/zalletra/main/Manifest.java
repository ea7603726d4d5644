/*
 * Holds the app's custom permission names as string constants grouped under a nested permission
 * class, matching the names declared for push and cloud messages.
 */
package com.zalletra.main;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalletra.main.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE = "com.zalletra.main.permission.JPUSH_MESSAGE";
        public static final String MESSAGE = "com.zalletra.main.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.zalletra.main.permission.MIPUSH_RECEIVE";
    }
}
