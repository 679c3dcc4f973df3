/*
 * Routes the search result's logging to the activator log helpers, and lists the current home's
 * rooms wrapped for choosing.
 */
package com.calverex.smart.activator.search.result.util

import com.calverex.smart.activator.core.kit.utils.activatorDetailLog
import com.calverex.smart.activator.core.kit.utils.activatorLog
import com.calverex.smart.api.MicroContext
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.home.sdk.ThingHomeSdk

/** The search result's log lines. */
fun commonLog(msg: String?) = activatorLog(msg)

/**
 * Detail lines go to activatorDetailLog, and the other two functions both go to activatorLog.
 */
fun commonDetailLog(msg: String?) = activatorDetailLog(msg)

fun printLog(msg: String?) = activatorLog(msg)

/** The rooms of the current home, none chosen. */
fun commonRelations(): List<RelationBean> {
    // If no family service is found under that class name, the result is an empty list rather than
    // an error.
    val family = MicroContext.findService<AbsFamilyService>(AbsFamilyService::class.java.name) ?: return emptyList()
    // A missing home bean or room list also gives an empty list; otherwise each room keeps its
    // order and starts unchecked.
    return ThingHomeSdk.newHomeInstance(family.getCurrentHomeId()).homeBean?.rooms?.map { RelationBean(it) } ?: emptyList()
}
