package com.calverex.netdiagnosis.util

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.PersistableBundle
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.calverex.netdiagnosis.R
import com.calverex.smart.uispecs.component.toast.ThingToast

/**
 * Copies the given string to the clipboard.
 *
 * @param context Context for accessing system services and showing toast.
 * @param content String content to be copied to the clipboard.
 */
fun copyToClipboard(context: Context, content: String) {
    // The cast assumes the clipboard service is always available from this context.
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Any failure, including one from setPrimaryClip, is only shown as a toast. A null message
    // falls back to "error".
    try {
        val clipData = ClipData.newPlainText("text", content)
        // Extras on a ClipDescription need API 24. Platforms that recognise the sensitive flag
        // keep the copied text out of clipboard previews.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val persistableBundle = PersistableBundle()
            persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true)
            clipData.description.extras = persistableBundle
        }
        clipboardManager.setPrimaryClip(clipData)
        // The success toast is shown only after setPrimaryClip returns without throwing.
        ThingToast.d(context, context.getString(R.string.b))
    } catch (throwable: Throwable) {
        ThingToast.d(context, throwable.message ?: "error")
    }
}

/**
 * Retrieves the version name of the application.
 *
 * @param context Context used to access package manager and retrieve version information.
 * @return The version name of the application.
 */
fun getVersionName(context: Context): String {
    return context.applicationContext.packageManager.getPackageInfo(
        context.applicationContext.packageName, 0
    ).versionName!!
}

/**
 * Opens a chooser to send an email with the given content and an optional recipient.
 *
 * @param context Context for accessing string resources and starting the activity.
 * @param content Email content body as a string.
 * @param email Recipient email address, or null if no specific recipient.
 */
fun sendFeedbackEmail(context: Context, content: String, email: String?) {
    // ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps. The recipient comes
    // only from EXTRA_EMAIL.
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")

    // With a null address, EXTRA_EMAIL is left out and the user enters the recipient.
    if (email != null) {
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    }

    emailIntent.putExtra(Intent.EXTRA_CC, arrayOf(""))
    emailIntent.putExtra(Intent.EXTRA_BCC, arrayOf(""))

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.n))
    emailIntent.putExtra(Intent.EXTRA_TEXT, content)

    try {
        context.startActivity(
            Intent.createChooser(
                emailIntent,
                context.getString(R.string.a)
            )
        )
    } catch (ex: ActivityNotFoundException) {
        // This runs when no activity can handle the chooser, so the call never crashes the caller.
        ThingToast.d(context, context.getString(R.string.u))
    }
}

/**
 * Tints the Drawable with the given color.
 */
fun Drawable.tintDrawable(@ColorInt color: Int): Drawable {
    DrawableCompat.setTintList(
        DrawableCompat.wrap(this),
        ColorStateList
            .valueOf(color)
    )
    return this
}
