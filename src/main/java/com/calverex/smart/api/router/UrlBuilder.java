package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

/**
 * One route to open: the context it opens from, the route key or URL, its extras and the request
 * code (-1 when no result is wanted). UrlRouter opens it.
 */
public class UrlBuilder {

    /** The extras handed to the module that opens the route. */
    public Bundle extras = new Bundle();
    /** The route key, or a URL. */
    public String target;
    /** The context the route opens from. */
    public Context context;
    /** The request code; -1 opens without waiting for a result. */
    public int requestCode = -1;

    public UrlBuilder(Context context, String target) {
        this.context = context;
        this.target = target;
    }

    /** Adds all of these extras. */
    public UrlBuilder putExtras(Bundle bundle) {
        if (bundle != null) {
            extras.putAll(bundle);
        }
        return this;
    }

    /** Adds one text extra. */
    public UrlBuilder putString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    /** Sets the request code. */
    public UrlBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
