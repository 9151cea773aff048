/*
 * Glide listener for invite images that stops the loading indicator's animation and hides it once
 * a load ends, whether with an image or with the error drawable.
 */
package com.pellavio.android.adapter

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class InviteShareImageListener(private val holder: InviteShareAdapter.ViewHolder) :
    RequestListener<Drawable> {

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        val image = holder.binding.loadingImage
        image.clearAnimation()
        image.visibility = View.GONE
        // Returning false lets Glide go on to put the image, or on failure the error drawable,
        // into the target view.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        val image = holder.binding.loadingImage
        image.clearAnimation()
        image.visibility = View.GONE
        return false
    }
}
