package com.brivalin.android.racinggames;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
