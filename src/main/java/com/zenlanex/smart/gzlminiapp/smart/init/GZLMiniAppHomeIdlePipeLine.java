package com.zenlanex.smart.gzlminiapp.smart.init;

/**
 * Stands in for GZLMiniAppHomeIdlePipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GZLMiniAppHomeIdlePipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
