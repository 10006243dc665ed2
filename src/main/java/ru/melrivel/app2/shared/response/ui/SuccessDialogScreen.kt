/*
 * Lays out a success dialog: an icon, a title, a description and one button, all chosen from the
 * SuccessResponseDialogType variant. SuccessDialogScreen is the entry point. It stacks
 * SuccessDialogContent (icon, TitleRow, DescriptionRow) above SuccessDialogButtons, with 16dp side
 * padding and 24dp gaps. Each helper works out its own choice from the same type value, so every
 * when must cover each variant. The code holds no state, and it passes both callbacks down
 * unchanged so that only the button decides which one fires.
 */
package ru.melrivel.app2.shared.response.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalColorsV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.shared.response.R
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType

/**
 * Заголовок
 */
@Composable
internal fun TitleRow(type: SuccessResponseDialogType) {
    // Each variant reads its own flag: General uses isResumePublished and AfterCreateResume uses
    // isAutoresponseEnabled, while AfterExpressResume has a single title. For example, General
    // with isResumePublished = false resolves to the not-published title.
    val text = when (type) {
        is SuccessResponseDialogType.General -> {
            if (type.isResumePublished) {
                stringResource(id = R.string.dialog_success_response_general_resume_published_title_text)
            } else {
                stringResource(id = R.string.dialog_success_response_general_resume_not_published_title_text)
            }
        }
        is SuccessResponseDialogType.AfterCreateResume ->
            if (type.isAutoresponseEnabled) {
                stringResource(id = R.string.dialog_success_response_after_create_resume_autoresponse_title_text)
            } else {
                stringResource(id = R.string.dialog_success_response_after_create_resume_title_text)
            }
        is SuccessResponseDialogType.AfterExpressResume ->
            stringResource(id = R.string.dialog_success_response_after_express_title_text)
    }
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.b2Medium
    )
}

@Composable
internal fun DescriptionRow(type: SuccessResponseDialogType) {
    // Only a resource id is chosen here, and it is resolved after the spacer. General ignores
    // isResumePublished here, so both General cases share one description even though their titles
    // differ.
    val stringId = when (type) {
        is SuccessResponseDialogType.General ->
            R.string.dialog_success_response_general_description_text
        is SuccessResponseDialogType.AfterCreateResume ->
            if (type.isAutoresponseEnabled) {
                R.string.dialog_success_response_after_create_resume_autoresponse_description_text
            } else {
                R.string.dialog_success_response_after_create_resume_description_text
            }
        is SuccessResponseDialogType.AfterExpressResume ->
            R.string.dialog_success_response_after_express_description_text
    }
    // The 8dp gap belongs to DescriptionRow, so it separates the description from whatever is
    // composed just before it, which is TitleRow in SuccessDialogContent.
    Spacer(modifier = Modifier.height(8.dp))
    val text = stringResource(id = stringId)
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.b2Regular
    )
}

@Composable
internal fun SuccessDialogContent(type: SuccessResponseDialogType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_success),
            contentDescription = "",
            modifier = Modifier.size(80.dp)
        )
        // Puts 16dp between the 80dp icon and the title.
        Spacer(modifier = Modifier.height(16.dp))
        TitleRow(type = type)
        DescriptionRow(type = type)
    }
}

@Composable
internal fun SuccessDialogButtons(type: SuccessResponseDialogType, onCloseDialog: () -> Unit, onCallbackClicked: () -> Unit) {
    // AfterExpressResume is the only variant whose button calls onCloseDialog. General and
    // AfterCreateResume both get the general label and onCallbackClicked.
    val isAfterExpressResume = type is SuccessResponseDialogType.AfterExpressResume
    val (textId, listener) = if (isAfterExpressResume) {
        Pair(R.string.dialog_success_response_after_express_positive_text, onCloseDialog)
    } else {
        Pair(R.string.dialog_success_response_general_positive_text, onCallbackClicked)
    }
    primaryBlueButtonV2(
        text = stringResource(id = textId),
        onClick = { listener() }
    )
    // The extra subtitle below the button appears only for the express variant, the same case that
    // switches the button to closing the dialog.
    if (isAfterExpressResume) {
        AddResumeTime()
    }
}

@Composable
internal fun AddResumeTime() {
    // The 12dp gap separates the subtitle from the button above it.
    Spacer(modifier = Modifier.height(12.dp))
    // fillMaxWidth with centered alignment centres the subtitle across the full width of the
    // dialog.
    Text(
        text = stringResource(id = R.string.dialog_success_response_after_express_subtitle_text),
        modifier = Modifier.fillMaxWidth(),
        color = LocalColorsV2.current.text.secondary,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.b1Regular
    )
}

@Composable
internal fun SuccessDialogScreen(type: SuccessResponseDialogType, onCloseDialog: () -> Unit, onCallbackClicked: () -> Unit) {
    // The horizontal padding applies to both the content block and the button area.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SuccessDialogContent(type = type)
        Spacer(modifier = Modifier.height(24.dp))
        SuccessDialogButtons(
            type = type,
            onCloseDialog = onCloseDialog,
            onCallbackClicked = onCallbackClicked
        )
        // The trailing 24dp spacer leaves space under the button, or under the express subtitle
        // when it is shown.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
