/*
 * Registers the resume-list repository in Koin, building its implementation from the API bound
 * under a named qualifier.
 */
package ru.melrivel.app2.shared.resumelist.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.ResumeListRepository
import ru.melrivel.app2.shared.resumelist.data.repository.ResumeListRepositoryImpl

val repositoryModule = module {

    // single makes every resolution of this type return one shared instance.
    single<ResumeListRepository> {

        ResumeListRepositoryImpl(
            api = get(named("API_V4_ME_RESUMES"))
        )

    }

}
