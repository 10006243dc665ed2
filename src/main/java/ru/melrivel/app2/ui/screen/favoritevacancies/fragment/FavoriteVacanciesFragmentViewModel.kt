/*
 * Contract for the favorite vacancies list view model, which also observes lifecycle and exposes a
 * search id.
 */
package ru.melrivel.app2.ui.screen.favoritevacancies.fragment

import androidx.lifecycle.LifecycleObserver
import ru.melrivel.app2.shared.snippet.presentation.list.BaseSnippetListFragmentViewModel

interface FavoriteVacanciesFragmentViewModel : BaseSnippetListFragmentViewModel, LifecycleObserver {
    val searchId: String
}
