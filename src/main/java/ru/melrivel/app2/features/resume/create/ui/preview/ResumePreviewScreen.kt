/*
 * Shows one resume from ResumePreviewUIState inside a single scrolling column. The when checks the
 * error flag first, so a failed load shows the retry even if a resume is present. Only without an
 * error does a null resume give the shimmer placeholder. Each block is drawn with the private Cell
 * helper or with chips in a FlowRow, and most blocks are skipped when their data is null or empty.
 */
package ru.melrivel.app2.features.resume.create.ui.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feed.views.ResumePreviewUIState
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip
import ru.melrivel.app2.components.ui.compose.composables.shimmerEffect
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * The resume preview: a shimmer while the resume loads, a retry when it failed, else the resume's
 * name, position and blocks (languages, skills, education, driving, certificates, portfolio,
 * about) and the button that
 * hands [ResumePreviewUIState.action] back.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ResumePreviewScreen(
    uiState: ResumePreviewUIState,
    soltaRaData: SoltaRaData,
    onAction: (ResumeAction) -> Unit,
    onRetry: () -> Unit,
) {
    val resume = uiState.resume
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        when {
            uiState.isError -> {
                Text(stringResource(R.string.error_default_message))
                Button(onClick = onRetry, Modifier.fillMaxWidth()) { Text(stringResource(R.string.error_button_refresh)) }
            }
            resume == null -> Box(Modifier.fillMaxWidth().height(100.dp).shimmerEffect())
            else -> {
                // Null name parts are dropped before joining. For example, surname A, first name B
                // and a null second name give "A B" with no trailing space.
                Text(listOfNotNull(resume.surname, resume.firstName, resume.secondName).joinToString(" "))
                resume.position?.let { Text(it) }
                val languages = resume.languages.orEmpty()
                // The block appears if either source has data. The native cell also needs a
                // non-blank name, so a blank one leaves only the chips.
                if (languages.isNotEmpty() || resume.nativeLanguage != null) {
                    resume.nativeLanguage?.name?.takeIf { it.isNotBlank() }?.let {
                        Cell(it, stringResource(R.string.resume_edit_language_label))
                    }
                    FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        // Chips are drawn unselected, and the level name, when present, becomes
                        // the secondary text.
                        languages.forEach { MelrivelChip(false, it.name, secondaryText = it.level?.name?.format()) }
                    }
                }
                FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    resume.skills.orEmpty().forEach { MelrivelChip(false, it.name) }
                }
                resume.educations.orEmpty().forEach { education ->
                    val caption = listOfNotNull(education.finishedAt?.toString(), education.speciality).joinToString(", ") { it.format() }
                    // Without a level, the fallback label is used instead.
                    Cell(education.name.format(), education.level?.name?.format() ?: stringResource(R.string.resume_education_label_fallback), caption)
                }
                // A null or empty licence list skips this cell entirely.
                resume.driverLicences?.takeIf { it.isNotEmpty() }?.let { licences ->
                    Cell(licences.joinToString { it.name() }, stringResource(R.string.resume_driver_license_label))
                }
                // This cell is always drawn. Any value but true, including null, shows the falsy
                // text.
                Cell(
                    stringResource(if (resume.hasPersonalCar == true) R.string.resume_car_truthy else R.string.resume_car_falsy),
                    stringResource(R.string.resume_driver_personal_car_label),
                )
                // A year of zero or below gives no caption.
                resume.certificates.orEmpty().forEach { Cell(it.name, caption = it.year.takeIf { year -> year > 0 }?.toString()) }
                // A portfolio with an empty or null link shows only its description.
                resume.portfolios.orEmpty().forEach { Cell(it.description, caption = it.link) }
                resume.aboutYourself?.let { Cell(it) }
                // The button text is the action's name. The click goes through
                // ModelActionCallback, which gets both onAction and the whole state.
                Button(onClick = ModelActionCallback(onAction, uiState), Modifier.fillMaxWidth()) { Text(uiState.action.name) }
            }
        }
    }
}

/** One line of the preview: its label above, the value, a caption below. */
@Composable
private fun Cell(text: String, label: String? = null, caption: String? = null) {
    // A null label is skipped, so the value can stand alone, as the about text does.
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        label?.let { Text(it) }
        Text(text)
        // Empty captions are dropped as well as null ones.
        caption?.takeIf { it.isNotEmpty() }?.let { Text(it) }
    }
}
