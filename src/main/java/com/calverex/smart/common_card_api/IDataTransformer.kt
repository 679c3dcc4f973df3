/*
 * Declares IDataTransformer, a memberless interface that IViewModel and IBannerViewModel both
 * extend.
 */
package com.calverex.smart.common_card_api

interface IDataTransformer
