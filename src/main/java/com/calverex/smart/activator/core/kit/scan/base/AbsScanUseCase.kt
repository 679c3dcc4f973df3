package com.calverex.smart.activator.core.kit.scan.base

import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.scan.callback.ScanInnerCallback

/**
 * One way of scanning (Bluetooth, Matter, Lightning, sub-devices...): started with the scan's
 * builder, it reports what it finds to the scan's callback.
 */
abstract class AbsScanUseCase {
    private lateinit var scanBuilder: ThingActivatorScanBuilder
    private lateinit var callback: ScanInnerCallback

    fun init(builder: ThingActivatorScanBuilder, callback: ScanInnerCallback): AbsScanUseCase {
        this.scanBuilder = builder
        this.callback = callback
        return this
    }

    fun getScanBuilder(): ThingActivatorScanBuilder = scanBuilder

    fun getCallback(): ScanInnerCallback = callback

    abstract fun startScan()

    abstract fun stopScan()
}
