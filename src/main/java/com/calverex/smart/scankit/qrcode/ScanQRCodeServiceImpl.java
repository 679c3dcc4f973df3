package com.calverex.smart.scankit.qrcode;

/**
 * Stands in for ScanQRCodeServiceImpl, a part of the larger app that this program does not hold; only the
 * service map of ModuleConfigClazzCache names it. Abstract and empty: the framework never creates it.
 */
public abstract class ScanQRCodeServiceImpl extends com.calverex.smart.api.service.MicroService {
}
