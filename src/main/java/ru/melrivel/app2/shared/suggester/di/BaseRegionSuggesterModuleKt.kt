/*
 * Registers Koin bindings for region and profession suggestions. Repositories and the data source
 * are singletons shared by every consumer, while state holders, loaders, use cases and the
 * presenter context are factories built fresh on each request. Named qualifiers choose which
 * registered API service instance each binding receives.
 */
@file:JvmName("BaseRegionSuggesterModuleKt")

package ru.melrivel.app2.shared.suggester.di

import ru.melrivel.app2.shared.suggester.data.repository.ProfessionsSuggestRepositoryImpl
import ru.melrivel.app2.shared.suggester.domain.repository.ProfessionsSuggestRepository
import ru.melrivel.app2.shared.suggester.domain.screnario.GetProfessionSuggestByFilterRegionScenario
import ru.melrivel.app2.shared.suggester.domain.usecase.GetProfessionSuggestUseCase
import ru.melrivel.app2.shared.suggester.domain.usecase.GetRegionSuggestUseCase
import datasource.ApiV4DataSourceImpl
import app.search5.RegionSuggestLoader
import app.search5.SearchStateHolder
import app.search5.SortStateHolder
import app.network.api.ApiV4Service
import app.network.api.RegionSuggestApi
import org.koin.core.qualifier.named
import org.koin.dsl.module
import presenter.PresenterContext
import repository.ApiV4DataSource
import repository.RegionRepository
import ru.melrivel.app2.shared.suggester.data.repository.region.RegionsRepositoryImpl
import ru.melrivel.plugin.abtest.AbTestSetting

val baseRegionSuggesterModule = module {
    // Singleton, so every factory below shares one region repository instance.
    single<RegionRepository> {
        RegionsRepositoryImpl(
            get<RegionSuggestApi>(named("API_V4_REGION")),
            get<AbTestSetting>()
        )
    }
    single<ApiV4DataSource> {
        ApiV4DataSourceImpl(get<ApiV4Service>(named("API_V4")))
    }
    // A factory gives each caller its own state holder over the shared repository.
    factory {
        SearchStateHolder(get<RegionRepository>())
    }
    factory { RegionSuggestLoader(get<RegionRepository>()) }
    factory { GetRegionSuggestUseCase(get<RegionRepository>()) }
    // The profession suggest the position suggesters use
    single<ProfessionsSuggestRepository> { ProfessionsSuggestRepositoryImpl(get(named("API_V4"))) }
    factory { GetProfessionSuggestUseCase(get()) }
    // Both untyped get() calls take their types from this constructor's parameters.
    factory { GetProfessionSuggestByFilterRegionScenario(get(), get()) }
    factory { SortStateHolder(get<ApiV4DataSource>()) }
    // Each presenter context also gets a new sort state holder, as that binding is a factory too.
    factory {
        PresenterContext(get<SortStateHolder>())
    }
}
