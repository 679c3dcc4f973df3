package com.zenlanex.smart.gzlminiapp.core.app

/** The red dots of one mini-app's board menu, kept by item. */
class GZLBoardRedBotManager private constructor(val miniApp: MiniApp) : IGZLBoardRedBotManger {
    private val dots = mutableSetOf<String>()

    override fun hasRedDot(item: String) = item in dots

    override fun setRedDot(item: String, show: Boolean) {
        if (show) dots.add(item) else dots.remove(item)
    }

    companion object {
        fun create(miniApp: MiniApp): IGZLBoardRedBotManger = GZLBoardRedBotManager(miniApp)
    }
}
