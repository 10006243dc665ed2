/*
 * Binds a vacancy's call and reply controls from its response options and an already-responded
 * flag. It also shows or hides a text view by an optional string resource.
 */
package almevio

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import app.vacancy.viewmodel.VacancyListener
import vacancyviews.AlmeVioViews
import viewutils.hide

fun AlmeVioViews.bindVacancyButtons(
    possibility: DataResponsePossibility?,
    enabled: Boolean,
    almeVioListener: VacancyListener,
): Boolean {
    val isAlreadyResponded = enabled
    // Calling needs both the call option and a device that reports telephony. A null possibility
    // turns calling off.
    val canCall = possibility?.call == true &&
        root.context.packageManager.hasSystemFeature("android.hardware.telephony")
    // Replying needs resume or express response allowed and no earlier response. Once the user has
    // responded, the button still shows, under the other title.
    val canReply = !isAlreadyResponded && (possibility?.resume == true || possibility?.express == true)
    val titleRes = if (isAlreadyResponded) {
        2132018819
    } else {
        2132017214
    }

    val buttonText = label.context.getString(titleRes)

    root.isVisible = canCall
    replyButton.apply {
        isVisible = canReply || isAlreadyResponded
        text = buttonText
    }

    // Both listeners receive the responded flag, so a click reaches the callback that matches the
    // current state.
    root.setOnClickListener(VacancyClickListener(almeVioListener, enabled = isAlreadyResponded))
    replyButton.setOnClickListener(VacancyToggleClickListener(almeVioListener, enabled = isAlreadyResponded))

    // True exactly when some control is visible. For example, a null possibility with enabled
    // false gives false.
    return canCall || canReply || isAlreadyResponded
}

fun TextView.bindTextOrHide(@StringRes res: Int?) {
    when (res) {
        null -> hide()
        else -> {
            setText(res)
            isVisible = true
        }
    }
}
