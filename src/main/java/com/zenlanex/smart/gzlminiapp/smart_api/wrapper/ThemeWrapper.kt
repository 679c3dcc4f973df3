package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

/**
 * Part of GZLWrapper's call surface; none of its members is called in this program.
 */
interface ThemeWrapper
