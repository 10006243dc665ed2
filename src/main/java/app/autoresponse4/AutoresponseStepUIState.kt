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
    /** What the create-by-steps autoresponse step says under its title (create or edit flow). */
    val subtitle: String,
    /** The autoresponse toggle is offered (not in the edit flow). */
    val isToggleVisible: Boolean,
) {
    /** The visibility link's target: the chooser it opens, under the step's button title. */
    val link: String get() = buttonTitle
}
