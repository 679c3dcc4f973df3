/*
 * Declares a module-internal IBannerViewModel subclass that adds no members of its own.
 */
package com.calverex.smart.common_card_api.banner

internal class NormalBannerViewModel : IBannerViewModel()
