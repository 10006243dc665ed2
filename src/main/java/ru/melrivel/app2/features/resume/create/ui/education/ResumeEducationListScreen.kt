/*
 * Lays out the education list from ResumeEducationListUIState with a fixed top bar, a weighted
 * scrolling list and a save button below it. Each education row passes its list index to
 * onDeleteInstitution. Each diploma row passes that diploma to onUploadDiploma. The add-diploma
 * text calls onDone, and the save button calls onFailRetry. The screen holds no state and only
 * shows what the state contains.
 */
package ru.melrivel.app2.features.resume.create.ui.education

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.BackButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.presentation.education.ResumeEducationListUIState

/**
 * The resume's education list (ResumeEducationListFragment): the education level, the
 * educations (a tap opens one by its index), the diplomas (a tap opens one) and the save button.
 */
@Composable
internal fun ResumeEducationListScreen(
    uiState: ResumeEducationListUIState,
    onAddInstitution: () -> Unit,
    onDone: () -> Unit,
    onDeleteInstitution: (Int) -> Unit,
    onFailRetry: () -> Unit,
    onUploadDiploma: (ResumeDiploma) -> Unit,
    onClose: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // One base modifier is shared by every tappable row. Each use appends its own clickable, so
    // the base itself carries no handler.
    val row = Modifier.fillMaxWidth().padding(vertical = 8.dp)
    Column(modifier = Modifier.fillMaxSize()) {
        Row {
            // The weight gives the toolbar all the width the close mark leaves free.
            Column(Modifier.weight(1f)) { BackButtonToolbar(null) { onBackPressed() } }
            Text("✕", Modifier.clickable { onClose() }.padding(16.dp))
        }
        // The list scrolls above the save button, which stays in view
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Text(stringResource(R.string.field_education_level))
            // With no level chosen, only the label above is shown.
            uiState.educationLevel?.let { Text(it.name) }
            Spacer(modifier = Modifier.height(16.dp))
            // The index passed is the row's position in uiState.educations as it was when the row
            // was drawn.
            uiState.educations.forEachIndexed { index, education ->
                Column(row.clickable { onDeleteInstitution(index) }) {
                    Text(education.name)
                    education.speciality?.let { Text(it) }
                }
            }
            // Adding an education goes through onAddInstitution with no argument.
            Text(stringResource(R.string.profile_add_education), row.clickable { onAddInstitution() })
            Spacer(modifier = Modifier.height(16.dp))
            uiState.diplomas.forEach { diploma ->
                Text(diploma.certificate.name, row.clickable { onUploadDiploma(diploma) })
            }
            Text(stringResource(R.string.diploma_add_action), row.clickable { onDone() })
        }
        // uiState.isLoading is handed straight to the button. The tap runs onFailRetry through a
        // wrapping lambda.
        primaryBlueButtonV2(
            text = stringResource(id = R.string.button_save),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            isLoading = uiState.isLoading,
            onClick = { onFailRetry() },
        )
        // Fixed 24dp bottom gap under the save button.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
