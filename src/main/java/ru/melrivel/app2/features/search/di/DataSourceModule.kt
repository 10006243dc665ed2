@file:JvmName("DataSourceKt")

package ru.melrivel.app2.features.search.di

import ru.melrivel.app2.features.search.data.datasource.FacetsDataSource
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.features.search.data.datasource.FacetsDataSourceImpl

val dataSourceModule = module {
    // Declared as single, so every FacetsDataSource consumer shares one instance, which needs the
    // search API bound under that name.
    single<FacetsDataSource> {
        FacetsDataSourceImpl(
            apiVacancy = get(named("API_V5_SEARCH"))
        )
    }
}
