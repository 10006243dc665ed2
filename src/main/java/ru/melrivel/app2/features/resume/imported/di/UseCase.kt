package ru.melrivel.app2.features.resume.imported.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.melrivel.app2.features.resume.imported.domain.usecase.ImportFromFileUseCase
import usecase.ImportFromTextUseCase
import source.holders.AutoresponseNotifier

val useCaseModule = module {
    // Factory, so every injection gets a new instance holding the application context.
    factory { ImportFromFileUseCase(get(), androidContext()) }
    factory { ImportFromTextUseCase(get()) }
    // The resume list's refresh that an import waits for before it opens the imported resume.
    factory { AutoresponseNotifier(get()) }
}
