/*
 * Koin definition that builds a SearchMapper from one dependency resolved with get().
 */
package ru.melrivel.app2.di

import org.koin.core.definition.Definition
import search.SearchMapper

val SearchMapperDefinition: Definition<SearchMapper> = {
    SearchMapper(
        get()
    )
}
