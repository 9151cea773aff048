/*
 * Glide listener for detail images that sets the view to stretch its picture. It sets the view's
 * height from the picture's aspect ratio at the view's inner width, or makes the view square when
 * no drawable arrives.
 */
package com.pellavio.android.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.Logger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MallDetailImageListener(private val holder: MallDetailAdapter.ViewHolder) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val image = holder.binding.image
        if (image.scaleType != ImageView.ScaleType.FIT_XY) {
            image.scaleType = ImageView.ScaleType.FIT_XY
        }
        if (resource != null) {
            val vw = image.width - image.paddingLeft - image.paddingRight
            // Integer math with the multiply done first; for example, an inner width of 1080 and a
            // 750 by 1334 picture give 1440720 / 750 = 1920, with the fraction dropped.
            val h = vw * resource.intrinsicHeight / resource.intrinsicWidth
            image.layoutParams.height = h

            Logger.log(isFirstResource.toString() + " vw:" + vw +  " vh: " + h+ " rw: " + resource.intrinsicWidth + " rh: " + resource.intrinsicHeight)
        } else {
            image.layoutParams.height = image.width
        }
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }
}
