// Stand-in for the mini-app JS runtime (not held by this program): an error reported to the JS side.
package com.zenlanex.smart.gzlminiapp.core.api.ide;

public class Error {
}
