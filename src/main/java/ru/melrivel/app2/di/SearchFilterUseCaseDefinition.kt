/*
 * Koin definition that builds a SearchFilterUseCase from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import search.SearchFilterUseCase

val SearchFilterUseCaseDefinition: Definition<SearchFilterUseCase> = {
    SearchFilterUseCase(
        get()
    )
}
