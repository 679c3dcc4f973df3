package com.calverex.smart.api.start;

/**
 * One step that runs at a stage of the program's life. The pipeline registry lists the steps of
 * each stage in order; LauncherApplicationAgent runs the start stage's steps, those of the sync
 * stage on the main thread and the others on a background thread.
 */
public abstract class AbstractPipeLineRunnable implements Runnable {

    @Override
    public abstract void run();
}
