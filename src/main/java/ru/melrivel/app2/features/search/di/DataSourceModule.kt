@file:JvmName("DataSourceKt")

package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource as FacetRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSourceImpl

val dataSourceModule = module {
    // Declared as single, so every FacetRepository consumer shares one instance, which needs the
    // search API bound under that name.
    single<FacetRepository> {
        FacetsDataSourceImpl(
            apiVacancy = get(named("API_V5_SEARCH"))
        )
    }
}
