/*
 * Renders the resume work-experience list screen in Jetpack Compose: a back toolbar, a scrolling
 * header with the experience entries, and a continue button pinned below. The list and every
 * action come from the caller, so these composables keep no state and only report taps.
 * ResumeExperienceListScreen hands itemsList a lambda that draws an ExperienceCard for each entry
 * it gets. A tap on a card sends that entry back through onItemClick.
 */
package ru.melrivel.app2.features.resume.create.ui.experience

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cells.RabotaCellDefaults
import appinfo.ContextProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.ui.compose.composables.BackButtonToolbarV2
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.composables.MelrivelCell
import ru.melrivel.app2.components.ui.compose.theme.colorScheme
import ru.melrivel.app2.features.resume.create.ui.composable.itemsList
import ru.melrivel.app2.features.resume.create.ui.compose.ScreenHeader

@Composable
internal fun ExperienceCard(
    experience: DataCvExperience,
    onEditClick: () -> Unit
) {
    // An entry with no position draws nothing and returns early, so it gets no cell on the screen.
    val position = experience.position ?: return

    MelrivelCell(
        title = position,
        subtitle = ContextProvider.formatPeriod(
            LocalContext.current,
            experience.startedAt,
            experience.finishedAt
        ),
        company = experience.companyName,
        colors = RabotaCellDefaults.colors(titleColor = colorScheme.text.primary),
        onClick = { onEditClick.invoke() }
    )
}

@Composable
internal fun ResumeExperienceListScreen(
    experiences: List<DataCvExperience>,
    onAddClick: () -> Unit,
    onItemClick: (DataCvExperience) -> Unit,
    onRemoveClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackButtonToolbarV2(
            onBackClick = {
                onBackClick()
            }
        )

        // Scrollable content takes the space left above the bottom button
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            ScreenHeader(
                title = stringResource(id = R.string.text_work_experience),
                subtitle = stringResource(
                    id = R.string.text_resume_main_information_header_subtitle
                )
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The lambda named onItemClick here draws each item. The real click goes through
            // onEditClick, which passes the item to the screen's own onItemClick.
            experiences.itemsList(
                onAddClick = onAddClick,
                onItemClick = { item ->
                    ExperienceCard(
                        experience = item,
                        onEditClick = {
                            onItemClick(item)
                        }
                    )
                }
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The button sits outside the scrolling column, so it stays visible however long the list
        // gets. Pressing it calls onRemoveClick.
        primaryBlueButtonV2(
            text = stringResource(id = R.string.button_continue_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                onRemoveClick()
            }
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
