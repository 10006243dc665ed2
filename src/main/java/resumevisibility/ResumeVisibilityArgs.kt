package resumevisibility

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the create-by-steps visibility sheet: the confirm button's title, as the flow
 * router's openChooser puts it.
 */
data class ResumeVisibilityArgs(val title: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResumeVisibilityArgs {
            bundle.classLoader = ResumeVisibilityArgs::class.java.classLoader
            val title = requireNotNull(bundle.getString("title")) {
                "Required argument \"title\" is missing and does not have an android:defaultValue"
            }
            return ResumeVisibilityArgs(title)
        }
    }
}
