/*
 * Callback pair for a transaction outcome, with failures reported as message text.
 */
package com.calverex.fitment.sdk.base.persistence;

public interface ITransactionResult {
    void onSuccess();
    void onError(String errorMsg);
}
