package com.calverex.smart.businessinject.api.bean

/** A space inside a home (a room): its id and name. */
class SubSpaceBean(val spaceId: Long, val name: String?)
