/*
 * Checks two helpers against an activity that Robolectric builds and sets up. copyToClipboard puts
 * the text on the system clipboard and flags the clip description as sensitive. sendFeedbackEmail
 * starts an activity whose intent wraps, under EXTRA_INTENT, a mailto intent carrying recipient,
 * subject and body. With a null address the wrapped intent has no recipient extra at all.
 */
package com.calverex.netdiagnosis

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.calverex.netdiagnosis.util.copyToClipboard
import com.calverex.netdiagnosis.util.sendFeedbackEmail
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetDiagnosisToolsTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own freshly
     * set-up activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theDiagnosisIsCopiedAsSensitiveText() {
        copyToClipboard(activity, "ping 12ms")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("ping 12ms", clip.getItemAt(0).text)
        // The key is the value of ClipDescription.EXTRA_IS_SENSITIVE, written out as a literal.
        assertTrue(clip.description.extras!!.getBoolean("android.content.extra.IS_SENSITIVE"))
    }

    @Test
    fun theFeedbackMailGoesToTheGivenAddressOrLetsTheUserChoose() {
        sendFeedbackEmail(activity, "report", "support@example.com")
        // The started intent is the outer one; the mail itself is read out of its EXTRA_INTENT
        // extra.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The URI carries no address; the recipient travels only in EXTRA_EMAIL.
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.n), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("report", mail.getStringExtra(Intent.EXTRA_TEXT))

        sendFeedbackEmail(activity, "report", null)
        // nextStartedActivity takes each started intent off the queue, so this reads the one from
        // the second call, not the first.
        val open = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertFalse(open.hasExtra(Intent.EXTRA_EMAIL))
    }
}
