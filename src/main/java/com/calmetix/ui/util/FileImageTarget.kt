/*
 * Acts as a Glide target that takes a downloaded image file and shows it in a
 * SubsamplingScaleImageView, turned upright using the file's EXIF orientation. On success the
 * image goes to the view and then the success callback runs; on failure only the error callback
 * runs.
 */
package com.calmetix.ui.util

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.calmetix.app.App

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

import androidx.exifinterface.media.ExifInterface

import java.io.File
import java.io.IOException
import java.io.InputStream

class FileImageTarget(
        view: SubsamplingScaleImageView,
        private val successCallback: (() -> Unit)?,
        private val errorCallback: (() -> Void)?
) : CustomViewTarget<SubsamplingScaleImageView, File>(view) {

    /**
     * Reads the EXIF orientation through the app's content resolver; if the file can't be opened,
     * orientation stays -1 and no rotation is applied.
     */
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val uri = Uri.fromFile(resource)
        var orientation = -1
        val stream: InputStream? = try {
            App.instance.contentResolver.openInputStream(uri)
        } catch (e: IOException) {
            null
        }
        stream?.let { inputStream ->
            ExifInterface(inputStream).also { exif ->
                inputStream.close()
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            }
        }
        // map EXIF orientation codes to rotation degrees
        var degrees = 0
        // For example, code 6 gives 90 degrees; any other code, including -1, leaves 0.
        when (orientation) {
            8 -> degrees = 270
            6 -> degrees = 90
            3 -> degrees = 180
        }
        view.setImage(
                ImageSource.uri(uri),
                ImageViewState(0f, PointF(), degrees)
        )
        successCallback?.invoke()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        errorCallback?.invoke()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // nothing to do.
    }

}
