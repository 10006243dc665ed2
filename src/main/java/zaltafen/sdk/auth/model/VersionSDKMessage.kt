/*
 * Maps each SDK version message level to the string resource used to format it.
 */
package zaltafen.sdk.auth.model

import androidx.annotation.StringRes
import ru.melrivel.app2.R

/**
 * Сообщения о версии SDK
 */
internal enum class VersionSDKMessage(@StringRes val messageResId: Int) {
    ERROR(R.string.versions_error_message_format),
    WARNING(R.string.versions_warning_message_format),
    INFO(R.string.versions_info_message_format),
    /**
     * 0 is not a valid resource ID, so CURRENT has no message text to load.
     */
    CURRENT(0)
}
