/*
 * Loads a URL into an ImageView with Coil, optionally showing a LoadingDialog while the request
 * runs. Both paths take the context from the view, get Coil's shared loader for that context and
 * enqueue a request that targets the view.
 */
package com.elbevio.lib.framework.net

import android.content.Context
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.elbevio.lib.framework.ui.LoadingDialog

object ImageLoader {

    fun loadImage(imageView: ImageView, url: String, placeholder: Int) {
        // Delegates with showListener set to false, so no dialog appears.
        loadImage(imageView, url, placeholder, false)
    }

    fun loadImage(imageView: ImageView, url: String, placeholder: Int, showListener: Boolean) {
        if (showListener) {
            val context = imageView.context
            // A new dialog is made on every call; the listener below dismisses it on cancel, error
            // and success, so it closes whichever way the request ends.
            val loadingDialog = LoadingDialog(context)
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(imageView)
                    // Show the loading dialog while the image is being fetched
                    .listener(
                            onStart = { loadingDialog.show() },
                            onCancel = { loadingDialog.dismiss() },
                            onError = { _, _ -> loadingDialog.dismiss() },
                            onSuccess = { _, _ -> loadingDialog.dismiss() }
                    )
                    .build()
            loader.enqueue(request)
        } else {
            val context = imageView.context
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                    .data(url)
                    .target(imageView)
                    .build()
            // enqueue is asynchronous, so this returns before the image is set.
            loader.enqueue(request)
        }
    }

    fun initPicasso(context: Context) {
    }
}
