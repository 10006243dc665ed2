package suggest

import ru.melrivel.app2.components.models.resume.ForeignLanguage

/**
 * State of the foreign-language suggest screen: the current search query, the suggestions found for
 * it, the chosen languages keyed by language id, whether a request is running, and the error of the
 * last request (null when there is none).
 */
data class SuggestUiState(
    val query: String?,
    val suggestions: List<ForeignLanguage>,
    val selected: Map<Int, ForeignLanguage>,
    val isLoading: Boolean,
    val error: Throwable?
)
