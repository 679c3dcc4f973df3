package com.zenlanex.smart.gzlminiapp.core.api;

/** Marks the holder of a mini-app's Android context (its activity and launch extras). */
public interface IContextManager {
}
