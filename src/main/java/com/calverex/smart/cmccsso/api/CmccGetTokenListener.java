package com.calverex.smart.cmccsso.api;

/**
 * The answer of an operator one-tap token request.
 */
public interface CmccGetTokenListener {
    void onTokenSuccess(String token);

    void onTokenFailed(String error);
}
