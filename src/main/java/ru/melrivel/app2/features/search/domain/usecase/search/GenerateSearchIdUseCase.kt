/*
 * Wraps SearchIdGenerator so that a new search identifier can be obtained as an injectable use
 * case.
 */
package ru.melrivel.app2.features.search.domain.usecase.search

import ru.melrivel.app2.features.search.utils.SearchIdGenerator

/**
 * for generate unique searchId
 * */
class GenerateSearchIdUseCase {
    operator fun invoke(): String {
        return SearchIdGenerator.generate()
    }
}
