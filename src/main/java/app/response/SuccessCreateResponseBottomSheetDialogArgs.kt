/*
 * Restores the success bottom sheet's required dialogType from a Bundle and throws when it cannot
 * produce a non-null SuccessResponseDialogType.
 */
package app.response

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType

data class SuccessCreateResponseBottomSheetDialogArgs(
	val dialogType: SuccessResponseDialogType
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): SuccessCreateResponseBottomSheetDialogArgs {
			// Setting the bundle's class loader to this class's loader lets stored Parcelable or
			// Serializable values of app classes be unmarshalled on read.
			bundle.classLoader = SuccessCreateResponseBottomSheetDialogArgs::class.java.classLoader
			val dialogType: SuccessResponseDialogType
			if (bundle.containsKey("dialogType")) {
				// This checks the class, not the stored value, so an unsupported type throws even
				// when the key is present. A stored null throws IllegalArgumentException instead.
				if (Parcelable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java) || Serializable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java)) {
					dialogType = bundle["dialogType"] as SuccessResponseDialogType?
						?: throw IllegalArgumentException("Argument \"dialogType\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(SuccessResponseDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"dialogType\" is missing and does not have an android:defaultValue")
			}
			return SuccessCreateResponseBottomSheetDialogArgs(dialogType)
		}
	}
}
