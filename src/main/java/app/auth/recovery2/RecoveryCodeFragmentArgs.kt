/*
 * Rebuilds the recovery-code screen's navigation arguments from a Bundle. The arguments are a
 * required enterCodeData object and an optional source string. fromBundle checks that the key is
 * present, that the value is not null and that the type is supported before it constructs the
 * result.
 */
package app.auth.recovery2

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData

data class RecoveryCodeFragmentArgs(
	val enterCodeData: EnterCodeData,
	val source: String? = null
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): RecoveryCodeFragmentArgs {
			bundle.classLoader = RecoveryCodeFragmentArgs::class.java.classLoader
			val enterCodeData: EnterCodeData
			if (bundle.containsKey("enterCodeData")) {
				// The type is checked before the value is read. If EnterCodeData were neither
				// Parcelable nor Serializable, even a present key would fail with
				// UnsupportedOperationException.
				if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java) || Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
					enterCodeData = bundle["enterCodeData"] as EnterCodeData?
						?: throw IllegalArgumentException("Argument \"enterCodeData\" is marked as non-null but was passed a null value.")
				} else {
					throw UnsupportedOperationException(EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				throw IllegalArgumentException("Required argument \"enterCodeData\" is missing and does not have an android:defaultValue")
			}
			// Unlike enterCodeData, source may be absent from the bundle, and a missing key yields
			// null.
			return RecoveryCodeFragmentArgs(enterCodeData, if (bundle.containsKey("source")) bundle.getString("source") else null)
		}
	}
}
