package com.calverex.smart.personal.message.core.bean

/** The home a device or a scene belongs to. */
class FamilyGroupBean

/** A device that can push LINE notifications. */
class LinePushDeviceBean
