package com.pririra.print.log;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
