/*
 * Cache contract that stores long values under string keys; reads return a boxed Long.
 */
package com.calverex.fitment.interior.api;

/** 缓存 */
public interface IThingFitmentTaskCache {
  void putDgid(String key, long value);

  Long getDgid(String key);
}
