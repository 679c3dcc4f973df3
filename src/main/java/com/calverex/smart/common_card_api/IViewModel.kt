/*
 * Declares IViewModel, an interface that adds nothing beyond inheriting IDataTransformer.
 */
package com.calverex.smart.common_card_api

interface IViewModel : IDataTransformer
