// Stand-in for the mini-app JS runtime (not held by this program): a provider of JS-side data.
package com.zenlanex.smart.gzlminiapp.core.api;

public interface IJSProvider {
}
