package ru.melrivel.app2.ui.screen.responds.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val respondsFragmentModule = module {
    // resumeId is the only value passed by the caller as a parameter; every other dependency is
    // resolved from the container.
    viewModel { (resumeId: Int) ->
        RespondsFragmentViewModelImpl(
            savedStateHandle = get(),
            resumeId = resumeId,
            router = get(),
            database = get(),
            counter = get(),
            respondsInteractor = get(),
            loader = get(),
            respondsDataSource = get(),
            pagerFactory = get()
        )
    }
}
