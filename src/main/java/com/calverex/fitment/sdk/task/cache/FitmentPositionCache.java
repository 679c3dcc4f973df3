/*
 * Keeps one eagerly built instance holding a concurrent map from string keys to position beans;
 * the private constructor blocks any other instance.
 */
package com.calverex.fitment.sdk.task.cache;

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FitmentPositionCache {

    private final static FitmentPositionCache instance = new FitmentPositionCache();

    private Map<String, ThingFitmentPositionBean> beanMap = new ConcurrentHashMap<>();

    private FitmentPositionCache() {

    }
}
