/*
 * Reads photo-view navigation arguments out of a Bundle, requiring a non-null photo URL and
 * treating the preview URL as optional. Missing or null required data raises
 * IllegalArgumentException rather than producing partial arguments.
 */
package app.photo.args

import android.os.Bundle
import navargs.NavArgsHelper
import androidx.navigation.NavArgs

data class PhotoViewFragmentArgs(
    val photoUrl: String,
    val previewUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoViewFragmentArgs {
            // The helper is asked both to prepare the bundle for this class and whether the key is
            // present.
            if (!NavArgsHelper.prepareAndContains(bundle, "bundle", PhotoViewFragmentArgs::class.java, "photoUrl")) {
                throw IllegalArgumentException("Required argument \"photoUrl\" is missing and does not have an android:defaultValue")
            }

            val photoUrl = bundle.getString("photoUrl")
                ?: throw IllegalArgumentException("Argument \"photoUrl\" is marked as non-null but was passed a null value.")

            // An absent key and a stored null both give a null preview URL.
            val previewUrl = if (bundle.containsKey("previewUrl")) {
                bundle.getString("previewUrl")
            } else {
                null
            }

            return PhotoViewFragmentArgs(photoUrl, previewUrl)
        }
    }
}
