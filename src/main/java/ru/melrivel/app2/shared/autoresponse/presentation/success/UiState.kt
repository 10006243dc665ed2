/*
 * States of the success screen: an initial placeholder, three fixed outcomes, and one carrying
 * loaded text and pending status.
 */
package ru.melrivel.app2.shared.autoresponse.presentation.success

internal sealed interface UiState {
    object Initial : UiState
    object Empty : UiState
    object Success : UiState
    object Submitted : UiState
    data class DataLoaded(
        val isPending: Boolean,
        val title: String,
        val descriptions: List<String>
    ) : UiState
}
