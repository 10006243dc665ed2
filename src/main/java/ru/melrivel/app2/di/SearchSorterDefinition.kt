/*
 * Koin definition that builds a SearchSorter from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import search.SearchSorter

val SearchSorterDefinition: Definition<SearchSorter> = {
    SearchSorter(
        get()
    )
}
