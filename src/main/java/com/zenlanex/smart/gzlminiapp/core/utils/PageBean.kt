package com.zenlanex.smart.gzlminiapp.core.utils

/** One open page of a mini-app. */
data class PageBean(val pageId: String?, val pagePath: String?, val pageTitle: String?, val pageType: String?)
