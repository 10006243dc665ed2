/*
 * Carries the favorites pager's start screen in a Bundle, and toBundle and fromBundle both use the
 * same "screenId" key.
 */
package ru.melrivel.app2.features.favorites.ui.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class FavoriteFragmentArgs(val screenId: FavoriteScreenId = FavoriteScreenId.VACANCIES) : NavArgs {
    /** Writes the "screenId" key that fromBundle reads (an enum, as Serializable). */
    fun toBundle(): Bundle = Bundle().apply { putSerializable("screenId", screenId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoriteFragmentArgs {
            // The class loader is set so the enum stored in the Bundle can be deserialized.
            bundle.setClassLoader(FavoriteFragmentArgs::class.java.classLoader)
            val screenId: FavoriteScreenId?
            if (bundle.containsKey("screenId")) {
                if (!Parcelable::class.java.isAssignableFrom(FavoriteScreenId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FavoriteScreenId::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FavoriteScreenId::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The cast throws ClassCastException if the key holds a non-null value of another
                // type.
                screenId = bundle.get("screenId") as FavoriteScreenId?
                if (screenId == null) {
                    throw IllegalArgumentException("Argument \"screenId\" is marked as non-null but was passed a null value.")
                }
            } else {
                screenId = FavoriteScreenId.VACANCIES
            }
            return FavoriteFragmentArgs(screenId)
        }
    }
}
