package com.zenroro.xiaomei.x;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
