package com.calverex.smart.api.service;

/**
 * Maps a route key to the scheme URL that opens it. No part of this program implements it.
 */
public abstract class SchemeService extends MicroService {

    /** The scheme for the key, or null when none is known. */
    public abstract String getScheme(String key);
}
