/*
 * Runs one of four view-model updates chosen by value: 0 sets a resume fragment's actionFinished
 * to true, 1 passes false to a search result list's isLoading, 2 stops the tracker of a data-load
 * view model's startup tasks, and any other value turns on the login welcome-back header.
 */
package app.resume

import reactive.Task
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.features.auth.presentation.login.LoginFragmentViewModelImpl
import ru.melrivel.app2.features.resume.create.presentation.resume.ResumeFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.searchresult.list.SearchResultListFragmentViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

internal class ViewModelRunnable(private val viewModel: BaseViewModelImpl, private val value: Int) : Task {

    override fun run() {
        // Each cast assumes the value matches the view model's concrete type.
        when (value) {
            0 ->
                (viewModel as ResumeFragmentViewModelImpl).actionFinished.value = true
            1 ->
                (viewModel as SearchResultListFragmentViewModelImpl).isLoading.m(false)
            2 ->
                (viewModel as DataLoadViewModelImpl).startupTasks.tracker().stop()
            else ->
                (viewModel as LoginFragmentViewModelImpl).authSettings.showWelcomeBackHeader = true
        }
    }
}
