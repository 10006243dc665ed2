package statusargs

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.userstatus.UserStatusSource

/**
 * Arguments of the status change screen (ChangeUserStatusFragment), as its openers put them: the
 * resume the status is chosen for ("resumeId", -1 for none) and where it was opened from
 * ("userStatusSource").
 */
data class ChangeUserStatusArgs(val resumeId: Int, val source: UserStatusSource) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeUserStatusArgs {
            bundle.classLoader = ChangeUserStatusArgs::class.java.classLoader
            val source = bundle.getSerializable("userStatusSource") as UserStatusSource?
                ?: throw IllegalArgumentException("Argument \"userStatusSource\" is missing and does not have an android:defaultValue")
            return ChangeUserStatusArgs(bundle.getInt("resumeId", -1), source)
        }
    }
}
