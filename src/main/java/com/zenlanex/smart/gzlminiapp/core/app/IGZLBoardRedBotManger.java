package com.zenlanex.smart.gzlminiapp.core.app;

/** The red dots on a mini-app's board menu items. */
public interface IGZLBoardRedBotManger {
}
