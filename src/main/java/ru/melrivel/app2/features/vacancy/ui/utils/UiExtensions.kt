/*
 * Fills the vacancy action buttons from the response possibilities, and shows or hides image and
 * text views depending on whether a resource id is given.
 */
package ru.melrivel.app2.features.vacancy.ui.utils

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.response.DataResponsePossibility
import ru.melrivel.app2.components.ui.extensions.hide
import ru.melrivel.app2.components.ui.extensions.show
import ru.melrivel.app2.components.utils.extensions.canPhoneCall
import ru.melrivel.app2.databinding.VacancyButtonsBinding
import ru.melrivel.app2.features.vacancy.presentation.vacancy.AlmeVioListener

/**
 * Shows the left call button only when calling is allowed and the device can place calls. Shows
 * the right button either as a chat link or as an apply button. Returns true when at least one
 * button ends up visible. For example, a null possibility with isChat false hides both buttons and
 * returns false.
 */
fun VacancyButtonsBinding.setAlmeVioData(
    possibility: DataResponsePossibility?,
    isChat: Boolean,
    almeVioListener: AlmeVioListener
): Boolean {
    val callPossibility = possibility?.call == true
        && buttonLeft.context.canPhoneCall()

    // In chat mode applying is never offered, because the right button opens the chat instead.
    val responsePossibility = !isChat &&
        (possibility?.resume == true || possibility?.express == true)

    val rightButtonText = root.context.getString(if (isChat) R.string.to_chat else R.string.apply)

    with(buttonLeft) {
        isVisible = callPossibility
    }

    with(buttonRight) {
        isVisible = responsePossibility || isChat
        text = rightButtonText
    }

    // Listeners are attached even to hidden buttons, since a view that is not visible takes no
    // taps.
    buttonLeft.setOnClickListener { almeVioListener.onCallClick() }
    buttonRight.setOnClickListener {
        if (isChat) almeVioListener.onChatClick()
        else almeVioListener.onRespondCLick()
    }

    return callPossibility || responsePossibility || isChat
}

/**
 * A null id hides the view; otherwise the image is set before the view is shown.
 */
fun ImageView.showResOrHide(@DrawableRes resId: Int?) {
    if (resId == null) hide()
    else {
        setImageResource(resId)
        show()
    }
}

fun TextView.showResOrHide(@StringRes resId: Int?) {
    if (resId == null) hide()
    else {
        setText(resId)
        show()
    }
}
