package com.lanretia.animequizduell;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
