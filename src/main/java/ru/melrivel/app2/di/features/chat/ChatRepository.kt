/*
 * Binds chat data repositories as shared singletons: the company blacklist repository serves as
 * the PageLoader and the vacancy complaint repository as the PageRequestHandler, each built from
 * its named API service.
 */
package ru.melrivel.app2.di.features.chat

import org.koin.core.qualifier.named
import org.koin.dsl.module
import paging.loader.PageLoader
import paging.loader.PageRequestHandler
import ru.melrivel.app2.features.chat.data.repository.ComplainVacancyRepositoryImpl
import ru.melrivel.app2.features.chat.data.repository.CompanyBlacklistRepositoryImpl

val chatRepository = module {
    single<PageLoader> {
        CompanyBlacklistRepositoryImpl(get(named("API_V5_COMPANY_BLACKLIST")))
    }
    single<PageRequestHandler> {
        ComplainVacancyRepositoryImpl(get(named("API_V5_COMPLAIN_VACANCY")))
    }
}
