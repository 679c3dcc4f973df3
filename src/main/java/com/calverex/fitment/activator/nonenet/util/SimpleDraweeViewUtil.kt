/*
 * A Fresco controller listener that resizes a SimpleDraweeView to a preset width once the final
 * image is set, keeping the image's aspect ratio. Callers set width, layoutParams and draweeView
 * before the image finishes loading.
 */
package com.calverex.fitment.activator.nonenet.util

import android.graphics.drawable.Animatable
import android.view.ViewGroup
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

object SimpleDraweeViewUtil {
    class ControllerListener : BaseControllerListener<ImageInfo>() {
        var width = 0

        /**
         * Both must be assigned before onFinalImageSet runs, or reading these lateinit fields
         * throws.
         */
        lateinit var layoutParams: ViewGroup.LayoutParams
        lateinit var draweeView: SimpleDraweeView

        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}

        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, anim: Animatable?) {
            // Without image info there is no size to work from, so the view keeps its current
            // size.
            val info = imageInfo ?: return
            val imageHeight = info.height
            val imageWidth = info.width
            layoutParams.apply {
                this.width = this@ControllerListener.width
                // With width 300 and a 400x200 image this gives 300 * 200 / 400 = 150.
                height = ((width * imageHeight).toFloat() / imageWidth).toInt()
            }
            draweeView.layoutParams = layoutParams
        }

        override fun onFailure(id: String, throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
