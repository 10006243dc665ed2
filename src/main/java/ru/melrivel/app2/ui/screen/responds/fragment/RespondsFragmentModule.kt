package ru.melrivel.app2.ui.screen.responds.fragment

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import counters.Counter
import counters.NewResponsesCounter
import navigation.AuthRouter
import navigation.RespondsRouter
import responsesdata.PagerFactory
import responsesdata.RespondsDataSource
import responsesdata.RespondsNetworkPagerFactory
import ru.melrivel.app2.shared.handlers.responds.RespondsHandler
import ru.melrivel.app2.shared.handlers.responds.RespondsHandlerImpl
import storage.ResponsesDatabase
import storage.ViewedResponses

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
    // What the view model and the chat screen it opens take: me/responses.json pages and counts,
    // the viewed responses, the new responses' counter and the route to a response's chat
    single { RespondsNetworkPagerFactory(get()) } binds arrayOf(PagerFactory::class, RespondsDataSource::class)
    single<RespondsHandler> { RespondsHandlerImpl() }
    single<ResponsesDatabase> { ViewedResponses(get()) }
    single<Counter> { NewResponsesCounter() }
    factory<AuthRouter> { RespondsRouter(get()) }
}
