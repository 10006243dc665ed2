/*
 * Packs and unpacks the favorite screen's single page argument to and from a navigation Bundle.
 */
package ru.melrivel.app2.ui.screen.favorite.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class FavoriteFragmentArgs(
	val page: Int = 0
) : NavArgs {
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putInt("page", this.page)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): FavoriteFragmentArgs {
			bundle.classLoader = FavoriteFragmentArgs::class.java.classLoader
			val __page : Int
			// A bundle without the key yields page 0, matching the constructor default.
			if (bundle.containsKey("page")) {
				__page = bundle.getInt("page")
			} else {
				__page = 0
			}
			return FavoriteFragmentArgs(__page)
		}
	}
}
