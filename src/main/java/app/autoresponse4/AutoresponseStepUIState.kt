package app.autoresponse4

import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseInfoData

/**
 * Equality covers every field, so any changed field makes a distinct state.
 */
data class AutoresponseStepUIState(
    val showMoreItems: List<AutoresponseInfoData>,
    val isEnabledAutoresponse: Boolean,
    val isLoading: Boolean,
    val buttonTitle: String,
    val canChangeVisibility: Boolean,
)
