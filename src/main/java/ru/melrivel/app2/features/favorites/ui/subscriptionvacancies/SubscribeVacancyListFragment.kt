/*
 * Shows the vacancies found for one subscription, filling in the views and view model that
 * BaseSnippetListFragment asks for. The view model is built with the subscription id from the
 * navigation arguments. When the list is empty, the screen calls the view model's back action,
 * unless it was opened from a notification. Vacancy taps go to the view model.
 */
package ru.melrivel.app2.features.favorites.ui.subscriptionvacancies

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import ru.melrivel.app2.features.favorites.ui.subscriptionvacancies.SubscribeVacancyListFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.features.favorites.R
import ru.melrivel.app2.databinding.FragmentSubscriptionVacancyListBinding
import ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies.SubscribeVacancyListFragmentViewModelImpl
import ru.melrivel.app2.shared.snippet.ui.list.BaseSnippetListFragment
import navigation.Navigable
import ru.melrivel.app2.features.favorites.presentation.subscriptionvacancies.SubscribeVacancyListFragmentViewModel
import app.places.ShowVacancyData
import ru.melrivel.app2.components.ui.viewbinding.viewBindingFragment

class SubscribeVacancyListFragment :
    BaseSnippetListFragment<SubscribeVacancyListFragmentViewModel, FragmentSubscriptionVacancyListBinding>() {

    override val binding: FragmentSubscriptionVacancyListBinding by viewBindingFragment(FragmentSubscriptionVacancyListBinding::bind)
    /**
     * The parameter lambda runs only when the view model is first created, so reading navArgs,
     * which is declared below, works because both delegates are lazy.
     */
    private val subscribeViewModel: SubscribeVacancyListFragmentViewModel by viewModel<SubscribeVacancyListFragmentViewModelImpl> {
        parametersOf(navArgs.subscribeId)
    }
    private val navArgs by navArgs<SubscribeVacancyListFragmentArgs>()

    override val layoutId: Int
        get() = R.layout.fragment_subscription_vacancy_list
    override val viewModel: SubscribeVacancyListFragmentViewModel
        get() = subscribeViewModel
    override val recyclerView: RecyclerView
        get() = binding.recyclerSubscriptionResultVacancy
    override fun getEmptyView(): View = binding.layoutEmptyList
    override val progressView: View
        get() = binding.loading

    override fun updateEmptyState(isEmpty: Boolean) {
        // When opened from a notification, an empty list shows the base empty view instead of
        // leaving the screen.
        if (isEmpty && !navArgs.isFromNotification) {
            subscribeViewModel.onBackClick()
        } else {
            super.updateEmptyState(isEmpty)
        }
    }

    /**
     * Passes the data the base class prepared for a tapped vacancy to the view model's click
     * handler.
     */
    override fun onVacancyIdsReady(vacancyData: ShowVacancyData) {
        subscribeViewModel.onVacancyClick(vacancyData)
    }
}
