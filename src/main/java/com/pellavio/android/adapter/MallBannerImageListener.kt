/*
 * Glide listener that, once a banner image is ready, sets its view to stretch the picture. It then
 * sets the view's height so the picture keeps its aspect ratio at the view's inner width.
 */
package com.pellavio.android.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.Logger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MallBannerImageListener(private val holder: MallBannerAdapter.ViewHolder) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val image = holder.binding.itemHomeBanner
        if (image.scaleType != ImageView.ScaleType.FIT_XY) {
            image.scaleType = ImageView.ScaleType.FIT_XY
        }
        if (resource != null) {
            val vw = image.width - image.paddingLeft - image.paddingRight
            val vh = image.height
            val rw = resource.intrinsicWidth
            val rh = resource.intrinsicHeight

            Logger.log(isFirstResource.toString() + " vw:" + vw +  " vh: " + vh+ " rw: " + rw + " rh: " + rh)

            // Example: an inner width of 1000 and a 750 by 300 picture give a ratio of about 1.333
            // and a height of 400; toInt truncates the float.
            val ratio: Float = vw.toFloat() / rw
            val h = (rh * ratio).toInt()
            image.layoutParams.height = h
        }
        // Returning false lets Glide still set the drawable into the view.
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
