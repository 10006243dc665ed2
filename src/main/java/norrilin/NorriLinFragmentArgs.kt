/*
 * Holds the optional text argument of a navigation destination and rebuilds it from a Bundle.
 */
package norrilin

import android.os.Bundle
import androidx.navigation.NavArgs

data class NorriLinFragmentArgs(val text: String? = null) : NavArgs {
	companion object {
		@Suppress("unused", "UNCHECKED_CAST")
		@JvmStatic
		fun fromBundle(bundle: Bundle): NorriLinFragmentArgs {
			bundle.setClassLoader(NorriLinFragmentArgs::class.java.classLoader)
			// A missing "text" key gives null instead of failing, which matches the default value.
			return NorriLinFragmentArgs(if (bundle.containsKey("text")) bundle.getString("text") else null)
		}
	}
}
