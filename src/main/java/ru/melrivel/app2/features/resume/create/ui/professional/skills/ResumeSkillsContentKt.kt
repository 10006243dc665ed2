/*
 * Renders the resume skills step as a stateless Compose screen: a toolbar, then either a progress
 * indicator while loading or a scrollable body followed by a save button. The body holds a search
 * field, the chosen skills and the recommended skills. All data arrives as parameters and every
 * user action goes back through the callback lambdas, so the caller owns selection changes and
 * navigation. The skill limit in the state gates both the search field and the recommendations
 * section.
 */
package ru.melrivel.app2.features.resume.create.ui.professional.skills

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.professional.skills.RecommendedProfessionalSkill
import ru.melrivel.app2.components.ui.compose.composables.BackButtonToolbar
import ru.melrivel.app2.components.ui.compose.composables.MelrivelChip
import ru.melrivel.app2.components.ui.compose.composables.MelrivelProgress
import ru.melrivel.app2.components.ui.compose.composables.NoLabelClickableMelrivelBlueTextFieldV2
import ru.melrivel.app2.R
import ru.melrivel.app2.components.ui.compose.composables.primaryBlueButtonV2
import ru.melrivel.app2.components.ui.compose.theme.LocalTypography
import ru.melrivel.app2.features.resume.create.ui.compose.ScreenHeader
import ru.melrivel.app2.shared.resume.presentation.skills.SkillsUIState

/**
 * Keeps no state of its own besides the scroll position, so it redraws whenever the caller passes
 * a new state, list or loading flag.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ResumeSkillsContent(
    state: SkillsUIState,
    list: List<RecommendedProfessionalSkill>,
    isLoading: Boolean,
    onSkillClick: (ProfessionalSkill) -> Unit,
    onRecommendedSkillClick: (RecommendedProfessionalSkill) -> Unit,
    onBackClick: () -> Unit,
    onInputClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The toolbar is drawn in both the loading and loaded branches, so back navigation stays
        // available while loading.
        BackButtonToolbar(null) { onBackClick() }
        if (isLoading) {
            MelrivelProgress()
        } else {
            // weight(1f) gives this column the remaining height of the outer column. Only the body
            // scrolls, and the save button with its spacers below stays on screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f)
                    .padding(horizontal = 16.dp)
            ) {
                ScreenHeader(stringResource(R.string.resume_skills_title), stringResource(R.string.resume_skills_subtitle))
                Spacer(modifier = Modifier.height(16.dp))

                // The input is enabled only while more skills may still be added
                val canAddSkill = state.skills.size < state.skillLimit
                // The text is fixed empty, so no typing is handled here and taps go to
                // onInputClick. With a limit of 10 and 10 skills chosen, canAddSkill is false and
                // the field is disabled.
                NoLabelClickableMelrivelBlueTextFieldV2(
                    onClick = { onInputClick() },
                    text = "",
                    placeholder = stringResource(R.string.resume_skills_search),
                    leadingIcon = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
                    enabled = canAddSkill,
                )
                Spacer(modifier = Modifier.height(16.dp))

                val skillList = state.skills
                // When nothing is selected, the heading and the chips are left out entirely.
                if (skillList.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.resume_skills_selected, skillList.size, state.skillLimit),
                        style = LocalTypography.current.b2Bold
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        for (skill in state.skills) {
                            // Each chosen skill is drawn as a selected chip with an icon, and a
                            // tap hands that skill to onSkillClick.
                            MelrivelChip(true, skill.name, showIcon = true) { onSkillClick(skill) }
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }

                // Recommendations that are not chosen yet; at most seven are shown
                val notSelectedSkills = list.filter { !it.hide }
                // This repeats the canAddSkill comparison, so once the limit is reached the
                // recommendations vanish along with the enabled input.
                if (notSelectedSkills.isNotEmpty() && skillList.size < state.skillLimit) {
                    Text(
                        text = stringResource(R.string.resume_skills_recommended),
                        style = LocalTypography.current.b2Bold
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // take(7) keeps list order. With twelve unhidden recommendations, the last
                        // five appear only after earlier ones become hidden.
                        for (skill in notSelectedSkills.take(7)) {
                            // Recommended chips are drawn unselected, and the whole recommendation
                            // object, not just its inner skill, goes to onRecommendedSkillClick.
                            MelrivelChip(false, skill.skill.name) { onRecommendedSkillClick(skill) }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button lies outside the scrolling column, so it is visible at any scroll
            // position, but only once loading has finished.
            primaryBlueButtonV2(
                stringResource(R.string.resume_skills_save),
                Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) { onSaveClick() }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
