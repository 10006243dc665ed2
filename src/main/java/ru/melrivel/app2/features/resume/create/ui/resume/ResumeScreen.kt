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
import androidx.compose.ui.unit.dp
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

/**
 * The resume screen: the resume's name and position, a row per block of the resume (a tap opens
 * the block; the photo row opens the photo sheet), the menu and the screen's action button.
 * [state] is the loaded resume, null while it loads.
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
) {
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
            Text(type.name, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
        }
        resumeAction?.let { action ->
            Button(onClick = { onResumeAction(action) }, Modifier.fillMaxWidth()) { Text(action.name) }
        }
    }
}
