/*
 * Checks that discovering HomeListInterceptor implementations through ServiceLoader yields the
 * NonenetHomeListInterceptor, and that it reports the task type "LAN".
 */
package com.calverex.fitment.nonenet.home;

import static org.junit.Assert.assertEquals;

import com.calverex.fitment.base.data.HomeListInterceptor;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * The home task list finds the offline interceptor through ServiceLoader, for "LAN" tasks.
 */
public class NonenetHomeListInterceptorTest {

    @Test
    public void homeListLoadsTheLanInterceptor() {
        List<String> lan = new ArrayList<>();
        // ServiceLoader instantiates each implementation registered for the interface on the test
        // class path, and only NonenetHomeListInterceptor instances are kept, so other
        // interceptors cannot change the result.
        for (HomeListInterceptor interceptor : ServiceLoader.load(HomeListInterceptor.class)) {
            if (interceptor instanceof NonenetHomeListInterceptor) {
                lan.add(interceptor.taskType());
            }
        }
        // A missing registration leaves the list empty, and a duplicate one gives two "LAN"
        // entries; either fails here.
        assertEquals(List.of("LAN"), lan);
    }
}
