/*
 * Checks the rules that read the host's env config through MiniAppHost, and the package integrity
 * checker on a temporary folder. hostConfig puts a cache section and a TTT section into one
 * MiniAppConfig. The same GZLMiniAppCacheRule is asked again after a second hostConfig, so it
 * reads the config on each call rather than once.
 */
package com.zenlanex.smart.gzlminiapp

import com.zenlanex.smart.gzlminiapp.core.tangram.GZLMiniAppCacheRule
import com.zenlanex.smart.gzlminiapp.core.tangram.GZLMiniAppGrayRule
import com.zenlanex.smart.gzlminiapp.core.tangram.TTTRule
import com.zenlanex.smart.gzlminiapp.core.utils.PackageIntegrityChecker
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.After
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MiniAppRulesTest {

    @After
    fun resetHost() = MiniAppHost.reset()


    @get:Rule
    val folder = TemporaryFolder()

    /**
     * ttt defaults to an empty map, which leaves openFileSecurity unset.
     */
    private fun hostConfig(cache: Map<String, String>, ttt: Map<String, String> = emptyMap()) =
        MiniAppHost.useRegistry(MiniAppConfig(envConfig = mapOf("miniApp:MemoryCache" to cache, "crossPlatform:TTTRule" to ttt)))

    @Test
    fun tangramRulesReadTheHostsEnvConfigWithDefaultsOnBadValues() {
        // Worked values: openCache "3" reads as on; the unparsable cacheCount falls back to the
        // given 5; cacheEffectiveTime 60000 wins over the default 1; the JSON string array becomes
        // a list; "[1]" gives null; grayStrategy "100" is on; "TRUE" turns file security on.
        hostConfig(
            mapOf("openCache" to "3", "cacheCount" to "many", "cacheEffectiveTime" to "60000",
                "excludeMiniprograms" to "[\"tyA\",\"tyB\"]", "excludeContainers" to "[1]", "grayStrategy" to "100"),
            mapOf("openFileSecurity" to "TRUE")
        )
        val rule = GZLMiniAppCacheRule()
        assertTrue(rule.isCacheOpen())
        assertEquals(5, rule.getCacheCount(5))
        assertEquals(60000L, rule.getCacheEffectiveTime(1L))
        assertEquals(listOf("tyA", "tyB"), rule.getExcludeMiniprograms())
        assertNull(rule.getExcludeContainers())
        assertTrue(rule.isGrayStrategyEnabled())
        assertTrue(TTTRule().isOpenFileSecurity())

        // "2" turns the cache off and "0" the gray strategy; with no TTT section, file security
        // reads as off.
        hostConfig(mapOf("openCache" to "2", "grayStrategy" to "0"))
        assertFalse(rule.isCacheOpen())
        assertFalse(rule.isGrayStrategyEnabled())
        assertFalse(TTTRule().isOpenFileSecurity())
    }

    @Test
    fun preDownloadGrayFollowsItsPercentageOnAHostThatIsNotDebuggable() {
        MiniAppHost.reset()
        MiniAppHost.useRegistry(MiniAppConfig(envConfig = mapOf("miniApp:AndroidGrayStrategy" to mapOf("preDownloadGray" to "0"))))
        assertFalse(GZLMiniAppGrayRule.isPreDownloadGray())
        MiniAppHost.useRegistry(MiniAppConfig(envConfig = mapOf("miniApp:AndroidGrayStrategy" to mapOf("preDownloadGray" to "100"))))
        assertTrue(GZLMiniAppGrayRule.isPreDownloadGray())
    }

    @Test
    fun packageIntegrityNeedsEveryScriptOutsideTheFramework() {
        val dir = folder.newFolder("pkg")
        File(dir, "app-service.json").writeText("{\"scripts\":[\"/framework/base.js\",\"pages/index.js\"]}")
        // pages/index.js is listed but missing, so the check fails; /framework/base.js is never
        // written, yet the later check passes.
        assertFalse(PackageIntegrityChecker.checkPackage(dir.path))
        File(dir, "pages").mkdirs()
        File(dir, "pages/index.js").writeText("page")
        dir.setLastModified(dir.lastModified() + 2000)
        assertTrue(PackageIntegrityChecker.checkPackage(dir.path))
        // A passing check writes the folder's lastModified, as a string, to integrity_check.
        assertEquals(dir.lastModified().toString(), File(dir, "integrity_check").readText())
        assertFalse(PackageIntegrityChecker.checkPackage(File(folder.root, "missing").path))
    }
}
