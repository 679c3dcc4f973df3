package com.calverex.smart.uispec.list.bean

/**
 * An item of a list that RecyclerViewManager shows through its delegates.
 */
interface IUIItemBean
