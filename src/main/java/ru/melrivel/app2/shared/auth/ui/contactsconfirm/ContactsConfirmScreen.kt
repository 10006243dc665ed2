/*
 * Renders the login code-confirmation step: a title and description built from the phone and email
 * logins the code was sent to, an OTP input, and a status area below it. ContactsConfirmScreen
 * shows the field value from viewState.code and sends every edit, and every reset, through
 * onValueChanged. Loading and Error states drop focus and hide the keyboard, while focus is
 * requested once when the screen enters composition. The status area picks progress text, error
 * text or a remaining-time line from viewState and codeState, and shows the resend button only
 * while codeState is Initial.
 */
package ru.melrivel.app2.shared.auth.ui.contactsconfirm

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.features.auth.domain.entity.login.SentLoginEntity
import ru.melrivel.app2.features.auth.domain.entity.login.TypeLogin
import ru.melrivel.app2.components.ui.compose.composables.ButtonDefaults
import ru.melrivel.app2.components.ui.compose.composables.OtpCodeInput
import ru.melrivel.app2.components.ui.compose.composables.primaryLightBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalColors
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.shared.auth.presentation.contactsconfirm.ContactsConfirmState
import ru.melrivel.app2.shared.auth.ui.base.code.AuthCodeResult
import java.util.concurrent.TimeUnit

/**
 * Shared status line: it always puts an 8dp gap above the text, and it uses the error colour from
 * LocalColors only when isError is set, otherwise the V2 primary text colour.
 */
@Composable
private fun CodeStateText(
    text: String,
    isError: Boolean = false
) {
    Spacer(modifier = Modifier.height(8.dp))
    val typography = LocalTypography.current.c1Regular
    val color = if (isError) {
        LocalColors.current.error
    } else {
        LocalColorsV2.current.text.primary
    }

    Text(
        text = text,
        color = color,
        style = typography
    )
}

@Composable
fun ContactsConfirmTitle(
    sendLogins: List<SentLoginEntity>
) {
    // Both flags look at the whole list, so an email-only list, a list with both types and an
    // empty list all fall through to the generic title.
    val containsPhone = sendLogins.any { it.type == TypeLogin.PHONE }
    val containsEmail = sendLogins.any { it.type == TypeLogin.EMAIL }
    Text(
        text = stringResource(
            // The phone-only title is used only when no email was sent
            if (containsPhone && !containsEmail) {
                R.string.auth_code_phone_title
            } else {
                R.string.auth_code_title
            }
        ),
        style = LocalTypography.current.t2Bold
    )
}

@Composable
fun ContactsConfirmDescription(
    sendLogins: List<SentLoginEntity>
) {
    // find keeps only the first entry of each type, so later duplicates are ignored and there are
    // never more than two clues.
    val phone = sendLogins.find { it.type == TypeLogin.PHONE }
    val email = sendLogins.find { it.type == TypeLogin.EMAIL }
    // listOfNotNull drops a missing contact, which keeps the order fixed: the phone clue comes
    // before the email clue whenever both exist.
    val clues = listOfNotNull(
        phone?.let {
            AnnotatedString.Builder().apply {
                append(stringResource(id = R.string.auth_code_contacts_phone))
                append(" ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.ExtraBold,
                    )
                ) {
                    // The phone number is shown through asPhoneToMask, while the email is appended
                    // unchanged.
                    append(it.login.asPhoneToMask())
                }
            }.toAnnotatedString()
        },
        email?.let {
            AnnotatedString.Builder().apply {
                append(stringResource(id = R.string.auth_code_contacts_email))
                append(" ")
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.ExtraBold,
                    )
                ) {
                    append(it.login)
                }
            }.toAnnotatedString()
        }
    )

    // If the list holds no phone and no email entry, no description is rendered at all.
    if (clues.isNotEmpty()) {
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.auth_code_contacts_send_action))
                append(" ")
                append(clues.first())
                // The between and post strings are added only when both clues exist; a single clue
                // ends right after its bold value.
                if (clues.size == 2) {
                    append(" ")
                    append(stringResource(id = R.string.auth_code_contacts_send_between))
                    append(" ")
                    append(clues[1])
                    append(stringResource(id = R.string.auth_code_contacts_send_post))
                }
            },
            style = LocalTypography.current.b1Regular
        )
    }
}

@Composable
internal fun ContactsConfirmScreen(
    sendLogins: List<SentLoginEntity>,
    codeState: AuthCodeResult?,
    viewState: ContactsConfirmState?,
    onValueChanged: (String) -> Unit,
    resendAction: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    val isLoading = viewState is ContactsConfirmState.Loading

    // This sits in the composable body rather than an effect, so it runs again on every
    // recomposition while the state stays Loading or Error.
    if (isLoading || viewState is ContactsConfirmState.Error) {
        focusManager.clearFocus()
        keyboardController?.hide()
    }

    // The Unit key makes this run once per entry into composition, not on each state change.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        ContactsConfirmTitle(sendLogins = sendLogins)
        Spacer(modifier = Modifier.height(8.dp))
        ContactsConfirmDescription(sendLogins = sendLogins)
        Spacer(modifier = Modifier.height(28.dp))
        // Loading always locks the field, but an Error locks it only when its disableInput is
        // true; other errors stay editable.
        val isInputBlocked = isLoading || (viewState as? ContactsConfirmState.Error)?.disableInput == true
        OtpCodeInput(
            value = viewState?.code.orEmpty(),
            onValueChanged = { onValueChanged(it) },
            isError = viewState is ContactsConfirmState.Error,
            enabled = !isInputBlocked,
            focusRequester = focusRequester,
            modifier = Modifier,
            onFocusChanged = {
                if (it && viewState is ContactsConfirmState.Error) {
                    // Focusing the field while an error is shown clears the entered code, so the
                    // user can start again.
                    onValueChanged("")
                }
            }
        )

        // Loading and Checking show the same progress text, and both skip the error text, the time
        // line and the resend button.
        when {
            isLoading -> {
                CodeStateText(text = stringResource(R.string.auth_code_content_progress))
            }
            viewState is ContactsConfirmState.Checking -> {
                CodeStateText(text = stringResource(R.string.auth_code_content_progress))
            }
            else -> {
                if (viewState is ContactsConfirmState.Error) {
                    // A blank error message falls back to the generic code error string.
                    CodeStateText(
                        text = viewState.error.ifBlank { stringResource(R.string.error_code_error) },
                        isError = true
                    )
                } else if (codeState is AuthCodeResult.Failed) {
                    // codeState.value is taken as seconds. For 3725 this gives hours 1, minutes 62
                    // % 60 = 2 and seconds 5, shown as "1:02:05". For 125 it gives "02:05",
                    // because hours are left out when they are zero.
                    val seconds = codeState.value
                    val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
                    val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong()) % 60
                    val secondsPart = seconds % 60
                    val time = if (hours > 0L) {
                        "%d:%02d:%02d".format(hours, minutes, secondsPart)
                    } else {
                        "%02d:%02d".format(minutes, secondsPart)
                    }
                    CodeStateText(text = stringResource(R.string.auth_code_expires_time, time))
                }

                // This check does not depend on the branch above it, so the resend button can
                // appear under an error message when codeState is Initial.
                if (codeState is AuthCodeResult.Initial) {
                    Spacer(modifier = Modifier.height(8.dp))
                    primaryLightBlueButtonV2(
                        modifier = Modifier,
                        text = stringResource(R.string.auth_code_resend_content),
                        size = ButtonDefaults.buttonSize(
                            textStyle = LocalTypography.current.b2Medium,
                            contentPaddings = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
                        ),
                        onClick = resendAction
                    )
                }
            }
        }
    }
}
