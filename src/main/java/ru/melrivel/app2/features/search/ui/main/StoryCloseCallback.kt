package ru.melrivel.app2.features.search.ui.main

/**
 * The professions story was shown under the given story name.
 */
class StoryCloseCallback(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(storyName: String) {
        fragment.viewModel.onStoryShow(storyName, null)
    }
}
