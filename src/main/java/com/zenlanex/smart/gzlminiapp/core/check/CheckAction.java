package com.zenlanex.smart.gzlminiapp.core.check;

/** What an entrance check decided: passed, failed, the result comes later, or the next check decides. */
public enum CheckAction {
    SUCCESS, FAIL, WAITING, TO_NEXT
}
