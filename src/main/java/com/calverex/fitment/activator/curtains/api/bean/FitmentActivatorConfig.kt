/*
 * Holds read-only activator settings built through the nested Builder, where each setter stores
 * one value and returns the builder for chaining. build() passes the builder to the constructor,
 * whose init copies all four values into properties. The secondary Builder constructor seeds a
 * builder from an existing config, so a caller can change one setting and keep the rest.
 */
package com.calverex.fitment.activator.curtains.api.bean

import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder

/**
 * @description Fitment activator configuration
 */
class FitmentActivatorConfig(builder: Builder) {
    @get:JvmName("isNeedEdit")
    val isNeedEdit: Boolean
    @get:JvmName("shareGateway")
    val shareGateway: ShareGatewayTaskBean?


    @get:JvmName("customHolder")
    val customHolder: IZigbeeSubActivatorGatewayLogicHolder?
    @get:JvmName("jurisdictionMode")
    val jurisdictionMode: Boolean

    init {
        isNeedEdit = builder.isNeedEdit
        customHolder = builder.customHolder
        shareGateway = builder.shareGateway
        jurisdictionMode = builder.jurisdictionMode
    }

    class Builder() {
        /**
         * By default, editing is on, jurisdiction mode is off, and there is no holder or shared
         * gateway.
         */
        internal var isNeedEdit = true
        internal var customHolder: IZigbeeSubActivatorGatewayLogicHolder? = null
        internal var shareGateway: ShareGatewayTaskBean? = null
        internal var jurisdictionMode = false
        constructor(config: FitmentActivatorConfig?) : this() {
            // A null config gives the same defaults as the no-argument constructor.
            isNeedEdit = config?.isNeedEdit ?: true
            shareGateway = config?.shareGateway
            customHolder = config?.customHolder
            jurisdictionMode = config?.jurisdictionMode ?: false
        }

        fun isNeedEdit(isNeedEdit: Boolean): Builder {
            this.isNeedEdit = isNeedEdit
            return this
        }

        /**
         * Takes only non-null values, so no setter can clear a field back to null.
         */
        fun shareGateway(shareGateway: ShareGatewayTaskBean): Builder {
            this.shareGateway = shareGateway
            return this
        }

        fun customHolder(customHolder: IZigbeeSubActivatorGatewayLogicHolder): Builder {
            this.customHolder = customHolder
            return this
        }

        fun jurisdictionMode(jurisdictionMode: Boolean): Builder {
            this.jurisdictionMode = jurisdictionMode
            return this
        }

        fun build(): FitmentActivatorConfig {
            return FitmentActivatorConfig(this)
        }

    }
}
