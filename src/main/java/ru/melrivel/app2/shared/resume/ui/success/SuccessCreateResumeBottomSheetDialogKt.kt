/*
 * Renders the success bottom sheet: an icon, a title, a description that depends on the dialog
 * type, and a continue button. SuccessDialogScreen builds the column inside
 * BottomSheetDialogContainer. DescriptionRow picks the description text from the type, or emits
 * nothing at all when the type has no text.
 */
package ru.melrivel.app2.shared.resume.ui.success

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
import ru.melrivel.app2.R
import androidx.compose.material3.MaterialTheme
import ru.melrivel.app2.components.ui.compose.composables.PrimaryBlueButton
import ru.melrivel.app2.components.ui.compose.composables.ToolbarConfig
import ru.melrivel.app2.components.ui.dialogs.composable.BottomSheetDialogContainer
import ru.melrivel.app2.shared.resume.domain.models.SuccessCreateResumeDialogType

/**
 * A fixed top-to-bottom layout in the sheet's container (whose close calls onClose): icon, title,
 * optional description and a button that calls onClick, centred horizontally with 32dp gaps.
 */
@Composable
fun SuccessDialogScreen(
    type: SuccessCreateResumeDialogType,
    onClick: () -> Unit,
    onClose: () -> Unit,
) = BottomSheetDialogContainer(ToolbarConfig.DialogToolbarConfig(), onClose) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With the column's 16dp padding, the icon sits 48dp below the container's toolbar.
        Spacer(modifier = Modifier.height(32.dp))

        Image(
            modifier = Modifier.size(80.dp),
            painter = painterResource(id = R.drawable.ic_success_information),
            contentDescription = "",
        )

        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringResource(id = R.string.resume_created_title),
            style = MaterialTheme.typography.titleMedium,
        )

        // DescriptionRow adds its own 16dp spacer before its text. When it shows nothing, the
        // title is followed directly by the 32dp gap above the button.
        DescriptionRow(type = type)

        Spacer(modifier = Modifier.height(32.dp))

        // The button only calls onClick; closing the sheet is left to the callers of onClick or
        // onClose.
        PrimaryBlueButton(
            text = stringResource(id = R.string.continue_),
            onClick = { onClick() },
        )

        // Together with the column's bottom padding, this leaves 32dp under the button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun DescriptionRow(
    type: SuccessCreateResumeDialogType,
) {
    // The `is` checks match subtypes of SuccessCreateResumeDialogType. Any other subtype falls to
    // else and gets no description.
    val descriptionRes = when (type) {
        is SuccessCreateResumeDialogType.AddInformation -> R.string.resume_created_description
        is SuccessCreateResumeDialogType.SuggestAutoresponse -> R.string.success_create_resume_suggest_autoresponse_description

        else -> null
    }

    // The spacer sits inside let, so a type without text leaves no empty gap under the title.
    descriptionRes?.let {
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(id = it),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
