package com.calverex.smart.sassactivator.accesscontrol.busniess

import com.calverex.smart.sassactivator.accesscontrol.data.ThingAIPadActivatorBuilder

/**
 * Visible entrance (new API): the same result query as the old API, for a token of the new one.
 */
class TuyaVisibleEntranceConfigImplNew(builder: ThingAIPadActivatorBuilder) : TuyaVisibleEntranceConfigImpl(builder)
