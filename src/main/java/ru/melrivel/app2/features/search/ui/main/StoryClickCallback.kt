package ru.melrivel.app2.features.search.ui.main

/**
 * A click on the professions story.
 */
class StoryClickCallback(private val fragment: SearchFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onProfessionsStoryClick()
    }
}
