package com.elvimex.toy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
