package com.calverex.smart.speechpush.gpt;

/**
 * Stands in for SpeechPushGPTPipeLine, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class SpeechPushGPTPipeLine extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
