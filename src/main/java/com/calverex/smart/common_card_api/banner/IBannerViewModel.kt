/*
 * Declares the abstract, memberless base class that several banner view models extend.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common_card_api.IDataTransformer

abstract class IBannerViewModel: IDataTransformer
