package ru.melrivel.app2.di

import fileload.FileLoadUseCase
import files.FileLoader
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as a_2

/**
 * FileLoadUseCase needs only FileLoader; the a_2 argument is unused.
 */
internal val fileLoadUseCaseDefinition: Scope.(a_2) -> FileLoadUseCase = {
    FileLoadUseCase(get<FileLoader>())
}
