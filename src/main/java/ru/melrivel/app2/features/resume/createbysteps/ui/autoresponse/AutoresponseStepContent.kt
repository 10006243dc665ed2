/*
 * Builds the Compose screen for the autoresponse step of step-by-step resume creation.
 * AutoresponseStepContent reads AutoresponseStepUIState and shows a title, then either a progress
 * indicator or a card, a bottom button and an optional visibility link. The card nests a checkbox
 * row and an expandable info list. User actions leave only through the passed callbacks, and the
 * one piece of local state is the expand flag in the show-more row.
 */
package ru.melrivel.app2.features.resume.createbysteps.ui.autoresponse

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.autoresponse4.AutoresponseStepUIState

import info.InfoRowData

import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.list.InfoRow
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.features.resume.createbysteps.R
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData

import theme.localAppColors
import theme.localAppTypography

/**
 * Stateless card: toggling the checkbox only calls onCheckboxCheckedChange, and the box changes
 * only when the caller passes a new checkBoxChecked.
 */
@Composable
fun AutoresponseCard(
    checkBoxChecked: Boolean,
    showMoreItems: List<AutoresponseInfoData>,
    onCheckboxCheckedChange: (Boolean) -> Unit,
) {
    // Modifier order matters here: clip comes before background so the fill follows the 8dp
    // corners, and padding comes last so the fill reaches the edges while the content is inset.
    Column(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(localAppColors().cardBackground)
            .padding(16.dp)
    ) {
        AutoresponseCheckBox(
            checked = checkBoxChecked,
            onCheckedChange = onCheckboxCheckedChange
        )
        Spacer(modifier = Modifier.height(12.dp))
        AutoresponseShowMoreRow(showMoreItems)
    }
}

@Composable
fun AutoresponseCheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column all width left after the checkbox, so long text wraps
        // instead of pushing the checkbox off the right edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.create_resume_autoresponse_checkbox_title),
                style = localAppTypography().t1Bold,
                modifier = Modifier.padding(bottom = 4.dp),
            )

            Text(
                text = stringResource(R.string.create_resume_autoresponse_checkbox_info),
                style = localAppTypography().captionRegular,
                color = localAppColors().onSurfaceSecondaryVariant
            )
        }

        // Checked and unchecked colors are both primary, so the outline of an empty box matches
        // the fill of a checked one.
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = CheckboxDefaults.colors(
                checkedColor = localAppColors().primary,
                uncheckedColor = localAppColors().primary,
                checkmarkColor = localAppColors().onSecondaryVariant,
            ),
            modifier = Modifier.padding(start = 8.dp, end = 0.dp)
        )
    }
}

@Composable
fun AutoresponseShowMoreRow(showMoreItems: List<AutoresponseInfoData>) {
    // remember keeps the expanded flag across recompositions only, so the row starts collapsed
    // each time it enters composition.
    var isShownAutoresponseInfo by remember { mutableStateOf(false) }

    Column(Modifier) {
        // The click handler is on the whole row, so tapping either the chevron or the label
        // toggles the list.
        Row(
            modifier = Modifier.clickable(onClick = {
                isShownAutoresponseInfo = !isShownAutoresponseInfo
            }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The chevron follows the flag, pointing up while expanded and down while collapsed.
            // Its contentDescription is null, so the label text carries the meaning.
            Image(
                painter = painterResource(
                    id = if (isShownAutoresponseInfo) {
                        R.drawable.ic_chevron_up
                    } else {
                        R.drawable.ic_chevron_down
                    }
                ),
                contentDescription = null,
                colorFilter = ColorFilter.tint(localAppColors().primary)
            )

            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.create_resume_autoresponse_show_more),
                color = localAppColors().primary
            )
        }

        // The list animates in and out and is not composed while hidden.
        AnimatedVisibility(visible = isShownAutoresponseInfo) {
            ShowMoreInfoList(showMoreItems)
        }
    }
}

@Composable
fun ChangeVisibilityText(onClick: () -> Unit) {
    val linkText = stringResource(R.string.create_resume_autoresponse_visibility_link)
    // Only the link part is tinted primary. The click handler sits on the whole Text, so a tap
    // anywhere on it, including the plain text, calls onClick.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.create_your_resume_become_invisible))

        withStyle(SpanStyle(color = localAppColors().primary)) {
            append(linkText)
        }
    }

    Text(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth().clickable(onClick = { onClick() }),
        style = localAppTypography().b2Regular,
        textAlign = TextAlign.Center
    )
}

@Composable
fun AutoresponseStepContent(
    state: AutoresponseStepUIState,
    onCheckboxCheckedChange: (Boolean) -> Unit,
    onButtonClick: () -> Unit,
    onVisibilityClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        Text(
            text = stringResource(R.string.create_resume_autoresponse_title),
            style = localAppTypography().h1Bold
        )

        Spacer(modifier = Modifier.height(16.dp))
        // While loading, only the title and the progress indicator show. The card, button and link
        // are not composed at all.
        if (state.isLoading) {
            MelrivelProgress()
        } else {
            // Arguments are positional: checked state, info items, then the change callback. The
            // lambda passes the new value through unchanged.
            AutoresponseCard(
                state.isEnabledAutoresponse,
                state.showMoreItems,
                { onCheckboxCheckedChange(it) }
            )

            // Takes the remaining height so the button sits at the bottom, keeping at least 16dp above it.
            Spacer(modifier = Modifier.weight(1f, fill = true).sizeIn(minHeight = 16.dp))

            primaryBlueButtonV2(
                text = state.buttonTitle,
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonClick
            )
            // The spacer is inside the condition too, so no 8dp gap is left under the button when
            // the link is hidden.
            if (state.canChangeVisibility) {
                Spacer(modifier = Modifier.height(8.dp))
                ChangeVisibilityText(onVisibilityClick)
            }
        }
    }
}

/**
 * A 12dp top gap comes first, then each item with a 16dp gap after it, the last item included. An
 * empty list still shows the 12dp gap when expanded.
 */
@Composable
fun ShowMoreInfoList(backgroundItems: List<AutoresponseInfoData>) {
    Column {
        Spacer(Modifier.height(12.dp))
        // Each item's image and message are copied into an InfoRowData, and all rows share the
        // b2Regular text style.
        backgroundItems.forEach { item ->
            InfoRow(
                InfoRowData(item.image, item.message),
                textStyle = localAppTypography().b2Regular
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
