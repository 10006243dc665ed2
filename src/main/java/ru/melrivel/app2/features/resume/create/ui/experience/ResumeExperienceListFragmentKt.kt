package ru.melrivel.app2.features.resume.create.ui.experience

import androidx.compose.runtime.Composable
import ru.melrivel.app2.components.models.cv.DataCvExperience

/**
 * onItemClick receives the index of the clicked entry in experiences.
 */
@Composable
fun ResumeExperienceListScreen(
    experiences: List<DataCvExperience>,
    onAddClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onRemoveClick: () -> Unit,
    onBackClick: () -> Unit,
) {
}

/**
 * Takes a callback without an index, so the caller binds the position.
 */
@Composable
fun ExperienceCard(experience: DataCvExperience, onEditClick: () -> Unit) {
}
