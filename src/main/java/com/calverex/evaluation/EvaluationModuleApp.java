package com.calverex.evaluation;

/**
 * Stands in for EvaluationModuleApp, a part of the larger app that this program does not hold; only the
 * module map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class EvaluationModuleApp extends com.calverex.smart.api.module.ModuleApp {
}
