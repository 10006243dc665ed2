/*
 * Carries the photo viewer's navigation arguments, a required photo URL and an optional preview
 * URL. toBundle writes them under the keys "photoUrl" and "previewUrl", and fromBundle reads them
 * back under the same keys, so the two methods must keep those strings in step.
 */
package ru.melrivel.app2.components.photoviewer

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotoViewFragmentArgs(
    val photoUrl: String,
    val previewUrl: String? = null
): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("photoUrl", this.photoUrl)
        result.putString("previewUrl", this.previewUrl)
        return result
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoViewFragmentArgs {
            bundle.classLoader = PhotoViewFragmentArgs::class.java.classLoader
            // photoUrl has no default, so fromBundle throws both when the key is absent and when
            // it is stored with a null value.
            val __photoUrl : String?
            if (bundle.containsKey("photoUrl")) {
                __photoUrl = bundle.getString("photoUrl")
                if (__photoUrl == null) {
                    throw IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }
            // previewUrl ends up null both when its key is absent and when it was stored as null.
            val __previewUrl : String?
            if (bundle.containsKey("previewUrl")) {
                __previewUrl = bundle.getString("previewUrl")
            } else {
                __previewUrl = null
            }
            return PhotoViewFragmentArgs(__photoUrl, __previewUrl)
        }
    }
}
