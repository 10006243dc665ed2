/*
 * Configures the shared suggest screen for String profession suggestions. It supplies the title
 * and hint resources, the Koin-provided view model and the row item for each suggestion, and goes
 * back once a choice is made.
 */
package ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment

import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.adapter.BaseListItem
import ru.melrivel.app2.ui.screen.suggest.fragment.base.SuggestBaseFragment
import ru.melrivel.app2.ui.screen.suggest.fragment.base.item.ItemProfessionSuggestion

/**
 * Экран поиска вариантов в подсказках профессии для детального поиска.
 */
open class SuggestProfessionFragment : SuggestBaseFragment<String>() {

    override val titleResId: Int
        get() = R.string.find_vacancy_suggest_profession_fragment

    override val searchFieldHintResId: Int
        get() = R.string.vacancy_name

    override val viewModel: SuggestProfessionFragmentViewModelImpl by viewModel()

    override fun createItem(data: String): BaseListItem {
        return ItemProfessionSuggestion(data = data,
            onClick = { onSuggestionItemClicked(it) })
    }

    /**
     * The base class handles the chosen value first, then the screen navigates up; a null
     * navController leaves the user on this screen.
     */
    override fun onSuggestionItemClicked(data: String) {
        super.onSuggestionItemClicked(data)

        navController?.navigateUp()
    }

    /**
     * Submitting typed text closes the screen the same way as picking a row, after the base class
     * has handled the text.
     */
    override fun onSearchTextSubmitted(text: String?) {
        super.onSearchTextSubmitted(text)

        navController?.navigateUp()
    }
}
