/*
 * Renders the sheet where the user picks a resume to respond with. ResponseWithResumeScreen walks
 * the state's sections, skipping empty ones, and passes each to ResumeSectionView, which draws a
 * title and then one selectable cell per item. Existing items become ResumeListItem cells built
 * from Resume data, and New items become CreateResumeListItem cells. Selection is checked by
 * equality against state.selectedItem, and every click is passed upward through callbacks rather
 * than changing state here. The footer's ResponseButtons derive the primary label, and an optional
 * warning with a clickable link, from that same selected item.
 */
package ru.melrivel.app2.features.response.ui.resumes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp

import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.ui.compose.composables.ImageSource
import ru.melrivel.app2.components.ui.compose.composables.PrimaryButtonV2
import ru.melrivel.app2.components.ui.compose.composables.cells.SelectableMelrivelCell
import ru.melrivel.app2.components.ui.compose.theme.MelrivelTheme
import ru.melrivel.app2.components.ui.formatter.SalaryFormatter
import ru.melrivel.app2.features.response.R
import ru.melrivel.app2.features.response.presentation.resumes.ResponseWithResumeUiState
import ru.melrivel.app2.features.response.presentation.resumes.ResumeResponseItem
import ru.melrivel.app2.features.response.presentation.resumes.ResumeSection
import ru.melrivel.app2.shared.core.ui.composable.BaseScreenWithButtonFooter

/**
 * Draws the offer to create a resume, always with the bundled new-resume icon, taking title and
 * subtitle straight from the item.
 */
@Composable
fun CreateResumeListItem(
    item: ResumeResponseItem.New,
    selected: Boolean,
    onClick: () -> Unit,
) {
    SelectableMelrivelCell(
        title = item.title,
        trailingIcon = ImageSource.Resource(R.drawable.ic_new_resume),
        borderColor = MelrivelTheme.colors.border.accentAndHyperlinks,
        subtitle = item.subtitle,
        selected = selected,
        onClick = onClick,
    )
}

/**
 * Draws nothing when the resume has no title, so an untitled resume leaves no cell in its section.
 */
@Composable
internal fun ResumeListItem(
    resume: Resume,
    selected: Boolean,
    onClick: () -> Unit,
) {
    resume.title?.let { title ->
        val context = LocalContext.current
        // Joins the name parts and the salary; for example, first name X, last name Y and salary
        // 50000 give "X Y, " followed by the wage label, a space, the formatted amount, a no-break
        // space and the currency.
        val subtitle = buildString {
            resume.firstName?.let { firstName ->
                if (firstName.isNotBlank()) append(firstName)
            }
            resume.lastName?.let { lastName ->
                if (lastName.isNotBlank()) {
                    // The space goes in only when a first name was already written, so a lone last
                    // name has no leading space.
                    if (this.isNotEmpty()) append(" ")
                    append(lastName)
                }
            }
            // A null, zero or negative salary is dropped entirely, and the comma separator is
            // added only when a name precedes the salary.
            resume.salary
                ?.takeIf { it > 0 }
                ?.let {
                    SalaryFormatter.formatter.value.format(it)
                }
                ?.let { salary ->
                    if (isNotEmpty()) append(", ")
                    append(context.getString(R.string.wage_notation))
                    append(" ")
                    append(salary)
                    // The no-break space keeps the amount and currency together on one line; a
                    // null currency leaves just the trailing space.
                    append('\u00A0')
                    append(resume.currency.orEmpty())
                }
        }

        // Fall back through the available photo sizes, then to the placeholder icon
        val imageUrl = resume.photo?.thumbnail ?: resume.photo?.medium ?: resume.photo?.original

        SelectableMelrivelCell(
            title = title,
            trailingIcon = if (imageUrl != null) {
                ImageSource.Url(imageUrl)
            } else {
                ImageSource.Resource(R.drawable.ic_new_resume)
            },
            borderColor = MelrivelTheme.colors.border.accentAndHyperlinks,
            subtitle = subtitle,
            selected = selected,
            onClick = onClick,
        )
    }
}

@Composable
private fun SectionTitleView(
    section: ResumeSection,
) {
    // True only when u0 on the items yields a New item marked disabled; a null result gives false.
    // It picks the blocked-section wording and the disabled text colour.
    val isAnyResumeSelected = section
        .items
        .u0()
        ?.let { selected ->
            selected is ResumeResponseItem.New && selected.isDisabled
        }
        ?: false

    val text = stringResource(
        id = when (section.type) {
            ResumeSection.Type.ACTIVE -> R.string.resume_response_section_active
            ResumeSection.Type.HIDDEN -> R.string.resume_response_section_hidden
            // Only the blocked section has two wordings; the active and hidden titles ignore the
            // flag.
            ResumeSection.Type.BLOCKED -> if (isAnyResumeSelected) {
                R.string.resume_response_section_blocked_new
            } else {
                R.string.resume_response_section_blocked
            }
        }
    )

    // The disabled colour applies to whichever section type is being titled, not just the blocked
    // one.
    val color = if (isAnyResumeSelected) {
        MelrivelTheme.colors.text.disabled
    } else {
        MelrivelTheme.colors.text.mainText
    }

    Text(
        text = text,
        color = color,
        style = MelrivelTheme.typography.bodyPrimaryMedium
    )
}

@Composable
private fun ResponseButtons(
    scope: ColumnScope,
    selected: ResumeResponseItem?,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    // The export label appears only for a New item that is not yet exported; an Existing item, an
    // exported New item or no selection all give the select label.
    val buttonTitle = when {
        selected is ResumeResponseItem.Existing -> R.string.resume_select_button_text
        selected is ResumeResponseItem.New && !selected.isExported -> R.string.resume_export_button_text
        else -> R.string.resume_select_button_text
    }

    // The warning appears for an Existing resume whose isAvailable is exactly false, so a null
    // value counts as available, or for an exported New item; otherwise neither the spacer nor the
    // text is drawn.
    val secondaryTitle = when {
        selected is ResumeResponseItem.Existing && selected.resume.isAvailable == false -> R.string.excluded_resume_warning_text
        selected is ResumeResponseItem.New && selected.isExported -> R.string.other_resume_warning_text
        else -> null
    }

    PrimaryButtonV2(
        text = stringResource(id = buttonTitle),
        onClick = { onPrimaryClick() },
    )

    if (secondaryTitle != null) {
        Spacer(modifier = Modifier.height(12.dp))
        // The warning text is followed by a styled clickable span, so tapping that span, not the
        // whole line, calls onSecondaryClick.
        val annotatedText = buildAnnotatedString {
            append(stringResource(id = secondaryTitle))
            append(" ")
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = MelrivelTheme.colors.text.accentAndHyperlinks,
                            fontWeight = FontWeight.h,
                        )
                    ),
                    linkInteractionListener = {
                        onSecondaryClick()
                    }
                )
            ) {
                append(stringResource(id = R.string.resume_selected_button_text))
            }
        }

        Text(
            text = annotatedText,
            textAlign = TextAlign.Center,
            style = MelrivelTheme.typography.bodySecondaryRegular,
        )
    }
}

@Composable
fun ResponseWithResumeScreen(
    state: ResponseWithResumeUiState,
    onItemClick: (ResumeResponseItem) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    // Bottom padding sits outside the body-and-footer layout, below the buttons.
    Column(modifier = Modifier.padding(bottom = 24.dp)) {
        // The body is laid out without scrolling, and the footer lambda's receiver scope is passed
        // on to ResponseButtons as scope.
        BaseScreenWithButtonFooter(
            scrollable = false,
            body = {
                Text(
                    text = stringResource(id = R.string.resume_response_screen_title),
                    style = MelrivelTheme.typography.headlineMedium,
                )
                Spacer(modifier = Modifier.height(28.dp))
                state.sections.forEach { section ->
                    if (section.items.isNotEmpty()) {
                        // Empty sections are skipped before this call, so a heading never appears
                        // without cells beneath it.
                        ResumeSectionView(
                            section = section,
                            selected = state.selectedItem,
                            onItemClick = onItemClick,
                        )
                    }
                }
            },
            footer = {
                ResponseButtons(
                    selected = state.selectedItem,
                    onPrimaryClick = onPrimaryClick,
                    onSecondaryClick = onSecondaryClick,
                    scope = this,
                )
            },
            buttonsState = state.buttonsState,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

@Composable
private fun ResumeSectionView(
    section: ResumeSection,
    selected: ResumeResponseItem?,
    onItemClick: (ResumeResponseItem) -> Unit,
) {
    Column {
        SectionTitleView(section = section)
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Each click closure captures its own item, so onItemClick receives exactly the item
            // tapped; highlighting depends on that item being equal to the selected one.
            section.items.forEach { item ->
                when (item) {
                    is ResumeResponseItem.Existing -> {
                        ResumeListItem(
                            resume = item.resume,
                            selected = item == selected,
                            onClick = { onItemClick(item) }
                        )
                    }

                    is ResumeResponseItem.New -> {
                        CreateResumeListItem(
                            item = item,
                            selected = item == selected,
                            onClick = { onItemClick(item) }
                        )
                    }
                }
            }
        }
        // The trailing spacer separates one section from the next.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
