package com.calverex.smart.ipc.recognition.activity;

/**
 * Stands in for FaceRecognitionActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FaceRecognitionActivity extends android.app.Activity {
}
