/*
 * Loads a GIF from a URI string into an ImageView with Glide and keeps the decoded result in the
 * disk cache at its original size. Once the GIF decodes, the listener resizes the view to a fixed
 * width while keeping the GIF's aspect ratio, then starts playback. A failed load only prints the
 * stack trace.
 */
package com.calverex.fitment.activator.nonenet.util

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object GlideViewUtil {
    /**
     * imageWidth is the width in pixels the view gets; its height is worked out in the ready
     * callback.
     */
    fun startPlay(imageView: ImageView, imagePath: String?, imageWidth: Int) {
        // A null or empty path returns at once, so no request is made and the view is left
        // unchanged.
        if (imagePath.isNullOrEmpty()) {
            return
        }
        Glide.with(imageView.context)
            .asGif()
            .load(Uri.parse(imagePath))
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(Target.SIZE_ORIGINAL)
            )
            .listener(object : RequestListener<GifDrawable> {
                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource.apply {
                        val width = intrinsicWidth
                        val height = intrinsicHeight
                        // Keeps the GIF's aspect ratio: a 200x100 GIF with imageWidth 300 gives
                        // 300 * 100 / 200 = 150.
                        val newImageHeight = (imageWidth.toFloat() * height / width).toInt()
                        // Reuses the view's current layout params, so the view must already have
                        // params when the load finishes.
                        val params = imageView.layoutParams
                        params.width = imageWidth
                        params.height = newImageHeight
                        // Assigning the params back makes the view lay out again at the new size.
                        imageView.layoutParams = params
                        start()
                    }
                    // Returning false lets Glide still hand the drawable to the ImageView target.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.printStackTrace()
                    // Returning false leaves Glide's normal failure handling on the target in
                    // place.
                    return false
                }
            })
            .into(imageView)
    }
}
