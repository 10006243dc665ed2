package ru.melrivel.app2.features.resume.create.ui.resume

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.R
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

/**
 * The resume screen: the resume's name and position, a row per block of the resume (a tap opens
 * the block; the photo row opens the photo sheet), the menu and the screen's action button.
 * [state] is the loaded resume, null while it loads; each block's row has the block's content under it: the past
 * jobs' and educations' lines are [experiences] and [educations] (the lists the screen's view model holds), each line
 * opening its entry ([onExperienceClick], [onEducationClick] with its place in the list); the block's own row adds one.
 */
@Composable
fun ResumeScreen(
    state: Resume?,
    resumeAction: ResumeAction?,
    onOptionClick: (Resume?) -> Unit,
    onResumeAction: (ResumeAction?) -> Unit,
    onVisibilityChange: (ResumeBlockType) -> Unit,
    onAddImage: (Image?) -> Unit,
    onDeleteResume: () -> Unit,
    experiences: List<DataCvExperience>?,
    educations: List<DataEducation>?,
    onExperienceClick: (Int) -> Unit,
    onEducationClick: (Int) -> Unit,
) {
    val blocks = stringArrayResource(R.array.resume_screen_blocks)
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(Modifier.fillMaxWidth()) {
            Text("←", Modifier.clickable(onClick = onDeleteResume).padding(8.dp))
            Text("⋮", Modifier.clickable { onOptionClick(state) }.padding(8.dp))
        }
        if (state != null) {
            Text(listOfNotNull(state.surname, state.firstName, state.secondName).joinToString(" "))
            state.position?.let { Text(it) }
        }
        ResumeBlockType.values().forEach { type ->
            val onClick = if (type == ResumeBlockType.PHOTO) ({ onAddImage(state?.photo) }) else ({ onVisibilityChange(type) })
            Text(blocks[type.ordinal], Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
            val entries = when (type) {
                ResumeBlockType.EXPERIENCE -> experiences.orEmpty().map { listOfNotNull(it.position, it.companyName, it.city).joinToString(", ") } to onExperienceClick
                ResumeBlockType.EDUCATION -> educations.orEmpty().map { listOfNotNull(it.name, it.speciality, it.finishedAt?.toString()).joinToString(", ") } to onEducationClick
                else -> null
            }
            if (entries != null) entries.first.forEachIndexed { i, line ->
                Text(line, Modifier.fillMaxWidth().clickable { entries.second(i) }.padding(start = 8.dp, top = 8.dp, bottom = 8.dp))
            } else state?.let { blockContent(it, type, stringResource(R.string.resume_screen_own_car)) }?.forEach { Text(it) }
        }
        resumeAction?.let { action ->
            Button(onClick = { onResumeAction(action) }, Modifier.fillMaxWidth()) { Text(stringArrayResource(R.array.resume_screen_actions)[action.ordinal]) }
        }
    }
}

/** The lines of [resume] that block [type] holds, plainly ([ownCar] the word for a personal car). */
private fun blockContent(resume: Resume, type: ResumeBlockType, ownCar: String): List<String> = when (type) {
    ResumeBlockType.PHOTO -> emptyList()
    ResumeBlockType.USER_INFO -> listOfNotNull(resume.birthday, resume.city?.name)
    ResumeBlockType.WISH_WORK -> listOfNotNull(
        resume.position,
        resume.salaryFrom?.let { "$it ${resume.currencySign.orEmpty()}".trim() },
        resume.workRegions?.regions?.mapNotNull { it.name }?.joinToString()?.takeIf { it.isNotEmpty() },
    )
    // (the past jobs and educations are lines of their own, which open them)
    ResumeBlockType.EXPERIENCE, ResumeBlockType.EDUCATION -> emptyList()
    ResumeBlockType.SKILLS -> listOfNotNull(resume.skills?.joinToString { it.name }?.takeIf { it.isNotEmpty() })
    ResumeBlockType.ADDITIONAL -> listOfNotNull(
        resume.nativeLanguage?.name,
        resume.languages?.joinToString { it.name }?.takeIf { it.isNotEmpty() },
        resume.driverLicences?.joinToString { it.name }?.takeIf { it.isNotEmpty() },
        ownCar.takeIf { resume.hasPersonalCar == true },
        resume.aboutYourself?.takeIf { it.isNotEmpty() },
    )
}
