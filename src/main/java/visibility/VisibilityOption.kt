package visibility

import ru.melrivel.app2.components.models.resume.VisibilitySetting

/**
 * One row of the resume visibility sheet (createbysteps ResumeVisibilityBottomSheetDialog): its
 * caption, an optional description and the setting it picks.
 */
data class VisibilityOption(
    val title: String,
    val description: String?,
    val visibility: VisibilitySetting,
)
