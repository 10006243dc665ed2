/*
 * Carries the single navigation model for the motivation screen. Factory rebuilds it from a
 * SavedStateHandle and the companion rebuilds it from a Bundle. Both readers run the same checks
 * in the same order: the key is present, the model type can be stored, and the value is not null.
 */
package app.motivation2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.shared.lanvoro.domain.models.MotivationNavigationModel

/**
 * lanvoRo is required. Both readers throw rather than return an instance without it.
 */
data class MotivationArgs(
    val lanvoRo: MotivationNavigationModel
) : NavArgs {

    /**
     * Replaces the data class's generated text with this fixed label followed by the model.
     */
    override fun toString(): String =
        "ExperienceMotivationBottomSheetDialogFragmentArgs(lanvoRo=$lanvoRo)"

    object Factory {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MotivationArgs {
            // contains tells an absent key apart from a key stored with null. A stored null passes
            // this check and then fails at requireNotNull.
            if (!savedStateHandle.contains("lanvoRo")) {
                throw IllegalArgumentException("Required argument \"lanvoRo\" is missing and does not have an android:defaultValue")
            }
            // The check depends only on the model class, so the throwing branch runs only if it
            // implements neither Parcelable nor Serializable.
            val lanvoRo =
                if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java) || Serializable::class.java.isAssignableFrom(
                        MotivationNavigationModel::class.java
                    )
                ) {
                    savedStateHandle.get<MotivationNavigationModel>("lanvoRo")
                } else {
                    throw UnsupportedOperationException("${MotivationNavigationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            // Also smart-casts lanvoRo to non-null so it can be passed to the constructor.
            requireNotNull(lanvoRo) { "Argument \"lanvoRo\" is marked as non-null but was passed a null value" }
            return MotivationArgs(lanvoRo)
        }
    }

    @Suppress("deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MotivationArgs {
            // The class loader must be set before get so that the Bundle can unmarshal the model.
            bundle.setClassLoader(MotivationArgs::class.java.classLoader)
            if (!bundle.containsKey("lanvoRo")) {
                throw IllegalArgumentException("Required argument \"lanvoRo\" is missing and does not have an android:defaultValue")
            }
            val lanvoRo =
                if (Parcelable::class.java.isAssignableFrom(MotivationNavigationModel::class.java) || Serializable::class.java.isAssignableFrom(
                        MotivationNavigationModel::class.java
                    )
                ) {
                    // A stored value of another type fails this cast with ClassCastException
                    // before the null check is reached.
                    bundle.get("lanvoRo") as MotivationNavigationModel?
                } else {
                    throw UnsupportedOperationException("${MotivationNavigationModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            requireNotNull(lanvoRo) { "Argument \"lanvoRo\" is marked as non-null but was passed a null value." }
            return MotivationArgs(lanvoRo)
        }
    }
}
