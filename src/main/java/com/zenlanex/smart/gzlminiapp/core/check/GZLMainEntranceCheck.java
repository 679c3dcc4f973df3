package com.zenlanex.smart.gzlminiapp.core.check;

import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback;

import java.util.Arrays;
import java.util.List;

/**
 * The launch's checks in order; the first that does not pass the launch on decides. When all pass
 * it on, the launch succeeds.
 */
public class GZLMainEntranceCheck extends BaseEntranceCheck {
    private final List<BaseEntranceCheck> checks = Arrays.asList(new GZLFunctionalsPackageCheck2());

    @Override
    public CheckAction check(CheckBuilder builder, IGZLResultCallback<GZLCheckResult<Object>> callback) {
        for (BaseEntranceCheck check : checks) {
            CheckAction action = check.check(builder, callback);
            if (action != CheckAction.TO_NEXT) return action;
        }
        if (callback != null) callback.onResult(new GZLCheckResult<>(true));
        return CheckAction.SUCCESS;
    }

    @Override
    public void destroy() {
        for (BaseEntranceCheck check : checks) check.destroy();
    }
}
