package com.calverex.smart.family.main.view.activity.pms;

/**
 * Stands in for FamilyPmsManagerActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyPmsManagerActivity extends android.app.Activity {
}
