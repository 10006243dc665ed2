/*
 * Rebuilds navigation arguments from a Bundle. The "text" key must be present or
 * IllegalArgumentException is thrown, but its stored value may still be null.
 */
package app.about

import android.os.Bundle
import androidx.navigation.NavArgs

data class AboutExperienceFragmentArgs(
	val text: String?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AboutExperienceFragmentArgs {
			// The loader is set before any read so the bundle can unparcel its contents.
			bundle.classLoader = AboutExperienceFragmentArgs::class.java.classLoader
			return AboutExperienceFragmentArgs(
				if (!bundle.containsKey("text")) throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
				else bundle.getString("text")
			)
		}
	}
}
