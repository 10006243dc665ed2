package app.dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType

/**
 * Arguments of the resume-created sheet: the kind of success (dialogType), as the create-by-steps
 * flow router (openSuccessDialog) puts it.
 */
data class SuccessCreateResumeBottomSheetDialogArgs(val dialogType: SuccessCreateResumeDialogType) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessCreateResumeBottomSheetDialogArgs {
            bundle.classLoader = SuccessCreateResumeBottomSheetDialogArgs::class.java.classLoader
            val type = requireNotNull(bundle.getParcelable<SuccessCreateResumeDialogType>("dialogType")) {
                "Required argument \"dialogType\" is missing and does not have an android:defaultValue"
            }
            return SuccessCreateResumeBottomSheetDialogArgs(type)
        }
    }
}
