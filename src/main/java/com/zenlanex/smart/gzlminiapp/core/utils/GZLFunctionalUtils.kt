package com.zenlanex.smart.gzlminiapp.core.utils

/**
 * Paths of function apps' pages: "functional/<name>/<page path>".
 */
object GZLFunctionalUtils {
    private const val PREFIX = "functional/"

    fun isFunctionalPage(path: String?): Boolean = path?.trimStart('/')?.startsWith(PREFIX) == true

    /** The function app's name in a functional page path, else null. */
    fun getFunctionName(path: String?): String? {
        if (!isFunctionalPage(path)) return null
        return path!!.trimStart('/').removePrefix(PREFIX).substringBefore('/').substringBefore('?').ifEmpty { null }
    }

    /** The page's path inside the function app. */
    fun getFunctionPagePath(path: String?, functionName: String): String? =
        path?.trimStart('/')?.removePrefix("$PREFIX$functionName/")?.substringBefore('?')
}
