package ru.melrivel.app2.features.resume.imported.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.text2.AsyncTextSource
import ru.melrivel.app2.features.resume.imported.data.repository.ImportResumeRepositoryImpl

val repositoryModule = module {
    single<AsyncTextSource> {
        // Needs a ElbeTraApi registered under this exact qualifier name, otherwise resolution
        // fails at runtime.
        ImportResumeRepositoryImpl(api = get(named("API_V6_IMPORT_RESUME")))
    }
}
