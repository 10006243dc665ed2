/*
 * Koin definition that builds a SearchContextProvider from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import searchcontext.SearchContextProvider

val SearchContextProviderDefinition: Definition<SearchContextProvider> = {
    SearchContextProvider(
        get()
    )
}
