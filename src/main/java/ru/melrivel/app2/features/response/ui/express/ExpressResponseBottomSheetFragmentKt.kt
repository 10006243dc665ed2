/*
 * Compose UI for an express-response bottom sheet. ExpressResponseScreen hands ContentSwitcher two
 * lambdas and uses state.showSuccess to choose between them: one is the form built by
 * ExpressResponseContent, the other is ExpressResponseButtons, which shows a button and a text
 * with a clickable tail. PhoneTextField shows a phone-masked input and scrolls its own Column into
 * view in two cases: when the field gains focus, and when the verification state turns
 * VALID_UNVERIFIED. In that state it also shows a verify button that calls the caller's onClick.
 */
package ru.melrivel.app2.features.response.ui.express

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import buttons.ButtonActionStyle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import mask.PhoneVisualTransformation

import ru.melrivel.app2.components.ui.compose.composables.ButtonActionV2
import ru.melrivel.app2.components.ui.compose.composables.ButtonsV2
import ru.melrivel.app2.components.ui.compose.composables.MelrivelTextFieldV2
import ru.melrivel.app2.components.ui.compose.theme.LocalAppColors
import ru.melrivel.app2.components.ui.compose.theme.LocalAppTypography
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.presentation.express.ExpressResponsePhoneState
import ru.melrivel.app2.features.response.presentation.express.ExpressResponseUiState
import ru.melrivel.app2.features.response.presentation.express.PhoneVerificationState
import ru.melrivel.app2.shared.core.ui.composable.ContentSwitcher

//region ExpressResponse.Actions
@Composable
fun ColumnScope.ExpressResponseButtons(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit,
) {
    // The primary button only forwards to onFirstClick; the screen passes onFirstActionClick here.
    ButtonsV2(
        text = stringResource(R.string.details_bottom_express_response_success_enter_another_resume),
        onClick = { onFirstClick() },
    )

    Spacer(modifier = Modifier.height(12.dp))

    // buildAnnotatedString is inline, so stringResource can be called inside the builder during
    // composition. The result is the first half, then a space, then the second half, which carries
    // the link annotation.
    val clickableText: AnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.details_bottom_express_response_success_go_favorites))
        // Without this space the plain first half would run straight into the linked second half.
        append(" ")

        // Tapping the linked span invokes onSecondClick; the rest of the text has no listener.
        val clickHandler = LinkInteractionListener {
            onSecondClick()
        }

        // Only the second half of the text is clickable
        withLink(
            LinkAnnotation.Clickable(
                tag = "",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = LocalAppColors.current.brandPrimaryTextStyle.color,
                        fontWeight = FontWeight.Bold,
                    )
                ),
                linkInteractionListener = clickHandler
            )
        ) {
            // Only this appended text gets the brand colour, bold weight and click listener from
            // the enclosing withLink.
            append(stringResource(R.string.details_bottom_express_response_success_go_favorites_second_half))
        }
    }
    // The annotated text is centred and set in subtitle2; link handling comes from the
    // LinkAnnotation inside the string.
    Text(
        text = clickableText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.subtitle2
    )
}
//endregion


@Composable
fun ExpressResponseScreen(
    state: ExpressResponseUiState,
    onFirstFieldChange: (String) -> Unit,
    onSecondFieldChange: (String) -> Unit,
    onFirstButtonClick: () -> Unit,
    onPhoneChange: (String) -> Unit,
    onSubmitClick: () -> Unit,
    onFirstActionClick: () -> Unit,
    onSecondActionClick: () -> Unit,
) {
    // imePadding adds the keyboard's height at the bottom, and a fixed 24 dp is added below the
    // content on top of that.
    Column(
        modifier = Modifier
            .imePadding()
            .padding(bottom = 24.dp)
    ) {
        // Arguments in order: the form lambda, the success-buttons lambda, 16 dp horizontal
        // padding, state.showSuccess as the selector, and a constant false.
        ContentSwitcher(
            {
                ExpressResponseContent(
                    state = state,
                    onFirstFieldChange = onFirstFieldChange,
                    onSecondFieldChange = onSecondFieldChange,
                    onFirstButtonClick = onFirstButtonClick,
                    onPhoneChange = onPhoneChange,
                    onSubmitClick = onSubmitClick,
                )
            },
            {
                // ExpressResponseButtons is a ColumnScope extension, so it needs a Column receiver
                // here.
                Column {
                    ExpressResponseButtons(
                        onFirstClick = onFirstActionClick,
                        onSecondClick = onSecondActionClick
                    )
                }
            },
            Modifier.padding(horizontal = 16.dp),
            state.showSuccess,
            false,
        )
    }
}

@Composable
fun PhoneTextField(
    state: ExpressResponsePhoneState,
    onValueChange: (String) -> Unit,
    onClick: () -> Unit
) {
    // The requester is kept across recompositions and attached to the outer Column. Every scroll
    // request therefore brings the whole column, including the verify button, into view, not only
    // the text field.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)
    ) {

        // Remembered so recompositions reuse one mask instance.
        val visualTransformation = remember { PhoneVisualTransformation() }

        // A null text is shown as an empty string; the error text and error flag come from the
        // same object.
        val fieldData = state.phone

        MelrivelTextFieldV2(
            value = fieldData.text ?: "",
            onValueChange = onValueChange,
            modifier = Modifier.onFocusEvent {
                // Each focus gain launches its own coroutine. It waits 350 ms and then requests
                // bring-into-view, so repeated focus changes queue repeated requests.
                if (it.isFocused) {
                    coroutineScope.launch {
                        delay(350)
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
            hint = stringResource(R.string.details_bottom_express_response_phone_hint),
            // Shows the field's error when invalid, otherwise the default hint text
            errorMessage = if (fieldData.hasError) fieldData.error else stringResource(R.string.details_bottom_express_response_phone_error),
            isError = fieldData.hasError,
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        )

        // Read once and used both as the effect key and for deciding whether to show the button.
        val verificationState = state.phoneVerificationState

        // The effect restarts whenever verificationState changes. Because it launches into the
        // remembered scope, not its own, a later key change does not cancel a scroll request
        // already in flight.
        LaunchedEffect(verificationState) {
            if (state.phoneVerificationState == PhoneVerificationState.VALID_UNVERIFIED) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }

        // This 8 dp gap is always present; the second gap appears only with the button.
        Spacer(modifier = Modifier.height(8.dp))


        // The verify button and its trailing 8 dp spacer are composed only while the phone is
        // VALID_UNVERIFIED.
        if (verificationState == PhoneVerificationState.VALID_UNVERIFIED) {
            val personalizationText = stringResource(R.string.details_bottom_express_response_phone_verify_text_personalization)
            // The style passes positional values: the button typography, 16/8 dp content padding,
            // then 16, 36 and 8 dp.
            ButtonActionV2(
                title = personalizationText,
                style = ButtonActionStyle(
                    LocalAppTypography.current.button,
                    PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
                    16.dp,
                    36.dp,
                    8.dp,
                ),
                onClick = { onClick() }
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
