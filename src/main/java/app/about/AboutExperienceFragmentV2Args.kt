/*
 * Turns a Bundle into arguments for the V2 screen. A missing "text" key throws
 * IllegalArgumentException, while a present key holding null gives a null text.
 */
package app.about

import android.os.Bundle
import androidx.navigation.NavArgs

data class AboutExperienceFragmentV2Args(
	val text: String?
) : NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AboutExperienceFragmentV2Args {
			bundle.classLoader = AboutExperienceFragmentV2Args::class.java.classLoader
			return AboutExperienceFragmentV2Args(
				if (!bundle.containsKey("text")) throw IllegalArgumentException("Required argument \"text\" is missing and does not have an android:defaultValue")
				else bundle.getString("text")
			)
		}
	}
}
