/*
 * Carries the specialization screen's single required treeRoot string through navigation, writing
 * it to a Bundle under the key treeRoot and reading it back.
 */
package app.profession

import androidx.navigation.NavArgs

import android.os.Bundle

data class ProfessionalSpecializationFragmentArgs(
	val treeRoot: String
) : NavArgs {

	fun toBundle(): Bundle = Bundle().apply { putString("treeRoot", treeRoot) }

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ProfessionalSpecializationFragmentArgs {
			bundle.classLoader = ProfessionalSpecializationFragmentArgs::class.java.classLoader
			val treeRoot: String
			// A missing key and a stored null both throw IllegalArgumentException, so the returned
			// args always hold a non-null treeRoot.
			if (bundle.containsKey("treeRoot")) {
				treeRoot = bundle.getString("treeRoot")
					?: throw IllegalArgumentException("Argument \"treeRoot\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"treeRoot\" is missing and does not have an android:defaultValue")
			}
			return ProfessionalSpecializationFragmentArgs(treeRoot)
		}
	}
}
