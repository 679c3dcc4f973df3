package com.zenlanex.smart.gzlminiapp.core.app

/** The red dots of one mini-app's board menu. */
class GZLBoardRedBotManager private constructor(val miniApp: MiniApp) : IGZLBoardRedBotManger {

    companion object {
        fun create(miniApp: MiniApp): IGZLBoardRedBotManger = GZLBoardRedBotManager(miniApp)
    }
}
