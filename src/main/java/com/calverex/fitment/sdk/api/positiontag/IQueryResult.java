package com.calverex.fitment.sdk.api.positiontag;

/**
 * PositionTagDao reports both queries and saves through this. Errors carry only a message string,
 * which may be null.
 */
public interface IQueryResult<T> {

    /**
     * Called when the operation succeeds.
     *
     * @param data result.
     */
    void onSuccess(T data);

    /**
     * Trigger when query exception.
     *
     * @param msg message of exception.
     */
    void onError(String msg);
}
