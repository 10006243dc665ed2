/*
 * Draws the experience list: a toolbar, a scrolling body with headers, one card per entry and an
 * add link, then a continue button pinned below. The composables keep no state of their own; each
 * action leaves through the callback lambdas, and an item click carries that entry's index in
 * experiences.
 */
package ru.melrivel.app2.features.resume.create.ui.experience

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.ui.compose.composables.BackButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2

@Composable
fun ResumeExperienceListScreen(
    experiences: List<DataCvExperience>,
    onAddClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onRemoveClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The outer column fills the screen, so weight(1f) on the inner column gives the list whatever
    // height is left after the toolbar, spacers and button.
    Column(modifier = Modifier.fillMaxSize()) {
        BackButtonToolbar(null) { onBackClick() }
        // The list scrolls above the continue button, which stays in view
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Text(stringResource(R.string.text_work_experience))
            Text(stringResource(R.string.text_resume_main_information_header_subtitle))
            Spacer(modifier = Modifier.height(16.dp))
            // The index counts every entry, including those with no position that draw nothing, so
            // if the first entry lacks a position, tapping the card shown second still reports
            // index 2.
            experiences.forEachIndexed { index, experience ->
                ExperienceCard(experience) { onItemClick(index) }
            }
            // clickable comes before padding, so the 12 dp vertical padding is part of the tap
            // area; the card below uses the same order.
            Text(stringResource(R.string.edit_cv_work_create), Modifier.clickable { onAddClick() }.padding(vertical = 12.dp))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The continue button calls onRemoveClick
        primaryBlueButtonV2(
            text = stringResource(id = R.string.button_continue_title),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            onClick = { onRemoveClick() },
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Takes a callback without an index, so the caller binds the position. An experience with no
 * position shows nothing.
 */
@Composable
fun ExperienceCard(experience: DataCvExperience, onEditClick: () -> Unit) {
    val position = experience.position ?: return
    Column(Modifier.fillMaxWidth().clickable { onEditClick() }.padding(vertical = 8.dp)) {
        Text(position)
        // The company line appears only when a company name is present; otherwise the card shows
        // the position alone.
        experience.companyName?.let { Text(it) }
    }
}
