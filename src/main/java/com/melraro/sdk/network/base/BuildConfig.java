package com.melraro.sdk.network.base;

public final class BuildConfig {
}
