/*
 * Renders the resume's additional-info form from a ResumeAdditionalUIState and keeps no state of
 * its own. While loading, only a progress indicator shows. Otherwise a scrolling column of
 * tappable rows built by Row2 appears. Each foreign language and each portfolio gets a row whose
 * tap passes that item to its remove callback, followed by a '+' row that starts adding one. The
 * screen never edits the state, so an edit shows only once the caller supplies a new state.
 */
package ru.melrivel.app2.features.resume.create.ui.additional

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.PrimaryButtonV2
import ru.melrivel.app2.features.resume.create.presentation.additional.ResumeAdditionalUIState

/**
 * The additional info form: native and foreign languages, about-me text, driver licences with the
 * own-car flag, and portfolio; each row hands its tap to the matching lambda.
 */
@Composable
fun ResumeAdditionalScreen(
    state: ResumeAdditionalUIState,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onRemoveForeignLanguage: (ForeignLanguage) -> Unit,
    onAddForeignLanguageClick: () -> Unit,
    onNativeLanguageClick: () -> Unit,
    onNorriLinClick: () -> Unit,
    onDriverLicenseClick: () -> Unit,
    onRemovePortfolio: (ResumePortfolio) -> Unit,
    onAddPortfolioClick: () -> Unit,
    onHasCarChanged: (Boolean) -> Unit,
) {
    // The early return skips the whole form, so no row callback can fire while loading.
    if (state.isLoading) {
        MelrivelProgress(height = 100.dp)
        return
    }
    // The scroll comes before the padding, so the 16dp inset scrolls together with the content.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text("←", Modifier.clickable(onClick = onBackClick))
        // A null native language leaves only the label, because Row2 draws nothing for a null
        // value.
        Row2(stringResource(R.string.language_proficiency_native_language), state.nativeLanguage?.name, onNativeLanguageClick)
        // A null list counts as empty, so only the add row below is drawn.
        state.foreignLanguage.orEmpty().forEach { language ->
            Row2(language.name, "✕") { onRemoveForeignLanguage(language) }
        }
        Row2(stringResource(R.string.language_proficiency_foreign_language), "+", onAddForeignLanguageClick)
        Row2(stringResource(R.string.resume_about_yourself_msg), state.norriLin, onNorriLinClick)
        // Licence names are joined with the default ", " separator, so B and C give "B, C".
        // Without licence data the row shows just its label.
        Row2(
            stringResource(R.string.resume_driver_license_msg),
            state.driverLicenceData?.driverLicenses?.joinToString { it.name },
            onDriverLicenseClick,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box is checked only when isValid is exactly true, so null licence data reads as
            // unchecked. Each toggle goes straight to onHasCarChanged.
            Checkbox(checked = state.driverLicenceData?.isValid == true, onCheckedChange = onHasCarChanged)
            Text(stringResource(R.string.resume_driver_licence_switch_text))
        }
        state.portfolios.orEmpty().forEach { portfolio ->
            Row2(portfolio.portfolio.description, "✕") { onRemovePortfolio(portfolio) }
        }
        Row2(stringResource(R.string.resume_portfolio_msg), "+", onAddPortfolioClick)
        PrimaryButtonV2(text = stringResource(R.string.button_save), onClick = onSaveClick)
    }
}

/**
 * Puts a label over an optional value in one clickable column. Clickable is applied before
 * padding, so a tap anywhere in the padded area runs onClick.
 */
@Composable
private fun Row2(label: String, value: String?, onClick: () -> Unit) {
    Column(Modifier.clickable(onClick = onClick).padding(vertical = 8.dp)) {
        Text(label)
        value?.let { Text(it) }
    }
}
