package com.calverex.smart.api.router;

import android.content.Context;
import android.os.Bundle;

/**
 * One route to open: the context it opens from (c), the route key or URL (b), its extras (a) and
 * the request code (d, -1 when no result is wanted). UrlRouter opens it.
 */
public class UrlBuilder {

    /** The extras handed to the module that opens the route. */
    public Bundle a = new Bundle();
    /** The route key, or a URL. */
    public String b;
    /** The context the route opens from. */
    public Context c;
    /** The request code; -1 opens without waiting for a result. */
    public int d = -1;

    public UrlBuilder(Context context, String target) {
        this.c = context;
        this.b = target;
    }

    /** Adds all of these extras. */
    public UrlBuilder b(Bundle bundle) {
        if (bundle != null) {
            a.putAll(bundle);
        }
        return this;
    }

    /** Adds one text extra. */
    public UrlBuilder c(String key, String value) {
        a.putString(key, value);
        return this;
    }

    /** Sets the request code. */
    public UrlBuilder d(int requestCode) {
        this.d = requestCode;
        return this;
    }

    public UrlBuilder putExtras(Bundle bundle) {
        return b(bundle);
    }

    public UrlBuilder putString(String key, String value) {
        return c(key, value);
    }

    public UrlBuilder setRequestCode(int requestCode) {
        return d(requestCode);
    }
}
