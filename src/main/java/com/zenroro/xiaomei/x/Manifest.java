/*
 * Declares the app's push message permission name as a string constant.
 */
package com.zenroro.xiaomei.x;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.zenroro.xiaomei.x.permission.JPUSH_MESSAGE";
    }
}
