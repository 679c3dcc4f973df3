package com.zenlanex.smart.gzlminiapp.core.app;

import java.util.ArrayList;
import java.util.List;

/** The items of a mini-app's board ("more") menu, in order. */
public class GZLBoardMenuManager {
    private final List<String> items = new ArrayList<>();

    public static GZLBoardMenuManager create() {
        return new GZLBoardMenuManager();
    }

    public List<String> getItems() {
        return items;
    }
}
