package ru.melrivel.app2.shared.applink.di

import app.navigation.deeplink.LinkDataHolder
import org.koin.dsl.module
import ru.melrivel.app2.shared.applink.DeepLinkDataHolder
import ru.melrivel.app2.shared.applink.DispatchAppLinkScenario
import ru.melrivel.app2.shared.applink.usecase.GetDeepLinkDataUseCase
import ru.melrivel.app2.shared.applink.usecase.UpdateDeepLinkDataUseCase
import ru.melrivel.app2.features.search.domain.usecase.filter.queryparams.UpdateFilterByQueryParamsUseCase
import ru.melrivel.app2.shared.usecase.filter.ApplyFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.ClearFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.SetFilterRegionToStorageUseCase
import ru.melrivel.app2.shared.usecase.filter.city.UpdateCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.query.UpdateQueryFilterUseCase
import ru.melrivel.app2.shared.usecase.region.GetRegionBySubDomainUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCaseImpl

val appLinkModule = module {
    // APPLINK
    factory { DispatchAppLinkScenario(get(), get(), get(), get(), get(), get(), get(), get()) }
    // One holder: the scenario stores the link, MainFragmentViewModelImpl reads it.
    single { DeepLinkDataHolder() }
    factory { UpdateDeepLinkDataUseCase(get()) }
    factory { GetDeepLinkDataUseCase(get()) }
    // What the scenario takes or gets for a filter link, which no other module binds.
    factory { ClearFilterUseCase(get()) }
    factory { ApplyFilterUseCase(get()) }
    factory { GetRegionBySubDomainUseCase(get()) }
    factory { SetFilterRegionToStorageUseCase(get(), get()) }
    factory { UpdateCityFilterUseCase(get()) }
    factory { UpdateQueryFilterUseCase(get()) }
    factory { UpdateFilterByQueryParamsUseCase(get()) }
    // The geocoder that the scenario resolves a link's place with (no other module binds it).
    factory<GeocoderUseCase> { GeocoderUseCaseImpl(get(), get()) }
    // single keeps one LinkDataHolder for the whole app, so data stored through it is seen by
    // every consumer, unlike the factories.
    single { LinkDataHolder() }
}
