package ru.melrivel.app2.di

import fileload.FileLoadUseCase
import files.FileLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * FileLoadUseCase needs only FileLoader; the ParametersHolder argument is unused.
 */
internal val fileLoadUseCaseDefinition: Scope.(ParametersHolder) -> FileLoadUseCase = {
    FileLoadUseCase(get<FileLoader>())
}
