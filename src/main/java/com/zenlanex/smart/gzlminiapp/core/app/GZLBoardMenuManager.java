package com.zenlanex.smart.gzlminiapp.core.app;

/** The board ("more") menu of a mini-app. */
public class GZLBoardMenuManager {
    public static GZLBoardMenuManager create() {
        return new GZLBoardMenuManager();
    }
}
