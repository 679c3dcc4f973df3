package com.calverex.smart.family.familymember.activity;

/**
 * Stands in for FamilyMemberActivity, a part of the larger app that this program does not hold; only the
 * page route map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class FamilyMemberActivity extends android.app.Activity {
}
