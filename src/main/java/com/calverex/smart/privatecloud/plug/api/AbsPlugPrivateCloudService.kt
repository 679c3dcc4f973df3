package com.calverex.smart.privatecloud.plug.api

import com.calverex.smart.api.service.MicroService

/**
 * The private-cloud plug-in's service; no part of this program implements it, so the app runs
 * against the public cloud.
 */
abstract class AbsPlugPrivateCloudService : MicroService(), IPlugPrivateCloud
