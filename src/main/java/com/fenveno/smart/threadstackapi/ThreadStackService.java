package com.fenveno.smart.threadstackapi;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

import java.io.File;

/**
 * Subclasses decide where the stack file lives for a given context.
 */
public abstract class ThreadStackService extends MicroService {

    /*
    * Returns the Thread stack file for the given context.
    * */
    public abstract File getStackFile(Context context);
}
