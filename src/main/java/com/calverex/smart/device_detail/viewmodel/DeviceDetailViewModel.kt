package com.calverex.smart.device_detail.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The device detail page's view model, shared by that page's rows (the page belongs to the larger
 * app); the firmware update page makes its own.
 */
open class DeviceDetailViewModel : ViewModel()
