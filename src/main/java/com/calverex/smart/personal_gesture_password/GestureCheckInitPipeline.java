package com.calverex.smart.personal_gesture_password;

/**
 * Stands in for GestureCheckInitPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class GestureCheckInitPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
