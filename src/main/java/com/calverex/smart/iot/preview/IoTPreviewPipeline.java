package com.calverex.smart.iot.preview;

/**
 * Stands in for IoTPreviewPipeline, a part of the larger app that this program does not hold; only the
 * pipeline map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class IoTPreviewPipeline extends com.calverex.smart.api.start.AbstractPipeLineRunnable {
}
