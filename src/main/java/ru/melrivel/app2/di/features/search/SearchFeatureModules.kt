/*
 * Koin modules that wire the search feature. Use cases are factories, so each request builds a new
 * one, and repositories are singletons shared app-wide. Declarations inside `scope<…>` blocks
 * exist only within a scope linked to that fragment or item, so every lookup inside one such scope
 * gets the same scoped objects. View models that take a leading destructured parameter need that
 * value passed with `parametersOf` when they are resolved; otherwise Koin fails to create them.
 */
package ru.melrivel.app2.di.features.search

import androidx.lifecycle.K_2
import blockitem.VacancyBlockItemViewModelImpl
import app.career.CareerPotentialRepository
import careerform.CareerPotentialFormRepository
import app.network3.GsonFactory
import galdazo.GaldaZoRepository
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.melrivel.app2.domain.enums.VacancyResponseSource
import ru.melrivel.app2.email.presentation.ConfirmEmailItemViewModelImpl
import ru.melrivel.app2.features.search.data.CareerPotentialRepositoryImpl
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.features.search.domain.models.SearchVacancyData
import ru.melrivel.app2.features.search.domain.scenario.GetGaldaZoScenario
import ru.melrivel.app2.features.search.domain.usecase.CreateCareerPotentialFormUseCase
import ru.melrivel.app2.features.search.presentation.CareerPotentialFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.SearchMainFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.quickfilter.navigation.QuickFilterNavigationViewModelImpl
import ru.melrivel.app2.features.search.ui.SearchMainFragment
import ru.melrivel.app2.features.search.ui.items.RecommendationsCarouselItem
import ru.melrivel.app2.features.search.ui.items.VacancyBlockItem
import ru.melrivel.app2.shared.repository.galdazo.GaldaZoRepositoryImpl
import searchmain.CareerPotentialAvailabilityUseCase
import searchmain.ObserveMainBlocksUseCase
import searchmain.ObserveSearchMainStateUseCase
import searchmain.RefreshMainBlocksUseCase
import searchmain.UpdateSearchMainStateUseCase
import searchstate.SearchMainStateHolder
import app.similar.VelveRexViewModel
import vacancyresponse.VacancyResponseHandler
import vacancyresponseapi.VacancyResponseDelegate

private val searchMainModule = module {
    factory { VacancyUseCase(get()) }
    factory { GetGaldaZoScenario(get(), get(), get(), get(), get(), get()) }
    factory { RefreshMainBlocksUseCase(get()) }
    factory { ObserveMainBlocksUseCase(get()) }
    factory { CareerPotentialAvailabilityUseCase(get(), get()) }
    factory { CreateCareerPotentialFormUseCase(get(), get()) }
    // A single definition, so the Gson instance built here is created once and kept by the one
    // repository for the app's lifetime.
    single<GaldaZoRepository> {
        GaldaZoRepositoryImpl(
            get(named("API_V4")),
            get(),
            get(),
            get(),
            GsonFactory.instance().create()
        )
    }
    // One instance is registered under its own type and both bound interfaces, so asking for any
    // of the three returns the same object.
    single {
        CareerPotentialRepositoryImpl(get(named("API_V4")), get(named("cache_career_potential")))
    } binds arrayOf(CareerPotentialRepository::class, CareerPotentialFormRepository::class)
    // Definitions in this block resolve only through a scope tied to a `SearchMainFragment` and
    // are dropped when that scope closes.
    scope<SearchMainFragment> {
        // Every `get()` is resolved by the constructor parameter type, so adding or reordering
        // constructor parameters needs a matching binding for each new type.
        viewModel { (handle: K_2) ->
            SearchMainFragmentViewModelImpl(
                handle,
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // Screen name reported for responses made from the main search screen
        scoped(named("screen_name")) { "index" }
        // The handler takes the screen name from the qualified scoped string, so responses from
        // this scope carry "index" together with the `SNIPPET` source.
        scoped {
            val screenName = get<String>(named("screen_name"))
            VacancyResponseHandler(get(), VacancyResponseSource.SNIPPET, screenName, get(), get())
        }
        // Redirects to the scoped handler, so every `VacancyResponseDelegate` request in this
        // scope returns the same handler rather than a new one.
        factory<VacancyResponseDelegate> { get<VacancyResponseHandler>() }
        // Scoped, so each `get()` for the holder within one fragment scope returns the same holder
        // instance.
        scoped { SearchMainStateHolder() }
        factory { UpdateSearchMainStateUseCase(get()) }
        factory { ObserveSearchMainStateUseCase(get()) }
    }
    // `entityId` must be supplied through `parametersOf` at resolution time.
    viewModel { (entityId: String) -> QuickFilterNavigationViewModelImpl(entityId, get(), get()) }
    viewModel { ConfirmEmailItemViewModelImpl(get(), get(), get(), get(), get(), get()) }
    viewModel { (data: CareerPotentialData) -> CareerPotentialFragmentViewModelImpl(data, get(), get(), get(), get()) }
}

/**
 * Each carousel or block item has its own scope, so its view model is separate from those of other
 * items.
 */
private val searchBlockItemModule = module {
    scope<RecommendationsCarouselItem> {
        // The vacancy list must be passed as a parameter when the view model is requested.
        viewModel { (items: List<SearchVacancyData>) ->
            VelveRexViewModel(
                items,
                get(),
                get()
            )
        }
    }
    scope<VacancyBlockItem> {
        viewModel { (itemId: String) -> VacancyBlockItemViewModelImpl(itemId, get(), get()) }
    }
}

/**
 * Both modules are exposed together so that they can be loaded as one list.
 */
val searchFeatureModules = listOf(
    searchMainModule,
    searchBlockItemModule
)
