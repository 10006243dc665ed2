/*
 * Holds the single required navigation argument of the delete-account confirmation dialog and
 * rebuilds it from a Bundle. fromBundle sets the class loader, requires the deleteAccountModel
 * key, reads the value and rejects null. The non-null constructor parameter is therefore always
 * satisfied, or an exception is thrown first.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.features.profile.settings.domain.entity.DeleteAccountModel

data class ConfirmDeleteAccountDialogArgs(
    val deleteAccountModel: DeleteAccountModel
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmDeleteAccountDialogArgs {
            // Without this class's loader, the Bundle may fail to find the app's model class when
            // it unmarshals the stored value.
            ConfirmDeleteAccountDialogArgs::class.java.classLoader?.let {
                bundle.classLoader = it
            }
            val __deleteAccountModel: DeleteAccountModel?
            if (bundle.containsKey("deleteAccountModel")) {
                if (Parcelable::class.java.isAssignableFrom(
                        DeleteAccountModel::class.java
                    ) || Serializable::class.java.isAssignableFrom(
                        DeleteAccountModel::class.java
                    )
                ) {
                    __deleteAccountModel = bundle.get("deleteAccountModel") as DeleteAccountModel?
                    if (__deleteAccountModel == null) {
                        throw IllegalArgumentException("Argument \"deleteAccountModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        DeleteAccountModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"deleteAccountModel\" is missing and does not have an android:defaultValue")
            }
            return ConfirmDeleteAccountDialogArgs(__deleteAccountModel)
        }
    }
}
