package com.calverex.smart.personal.core

import com.calverex.smart.personal.core.api.IPersonalDiyHomeCore

/**
 * Declares no members, so it compiles only while IPersonalDiyHomeCore has no abstract members.
 */
class PersonalDiyHomeCoreImpl : IPersonalDiyHomeCore
