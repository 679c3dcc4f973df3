/*
 * Stores task records, queries them by recordId and a non-null status list with the result
 * delivered through IQueryResult, and clears stored tasks.
 */
package com.calverex.fitment.sdk.base;

import androidx.annotation.NonNull;

import com.calverex.fitment.sdk.base.bean.FitmentTaskRealmBean;

import java.util.List;

public interface IFitmentPersistence {
    void saveTask(FitmentTaskRealmBean task);
    void queryTasks(String recordId,
                    @NonNull List<Integer> status,
                    @NonNull IQueryResult<List<FitmentTaskRealmBean>> result);
    void clearTasks();
}
