/*
 * Collects twenty repository-layer definitions into one Koin module, each registered with single
 * so it is built once, on first request, and then reused.
 */
@file:JvmName("RepositoryModuleKt")

package ru.melrivel.app2.di.shared.repository

import org.koin.dsl.module

/**
 * Each entry is keyed by the concrete type its definition object returns; none of the twenty types
 * repeats, so no two entries collide.
 */
val repositoryModule = module {
    // Listing order does not fix construction order; Koin resolves each dependency only when a
    // definition is first requested.
    single(definition = AuthRepositoryDefinition)
    single(definition = FavoriteActionRepositoryDefinition)
    single(definition = RespondsNetworkDataSourceDefinition)
    single(definition = RespondsPagingSourceFactoryDefinition)
    single(definition = NotificationRepositoryDefinition)
    single(definition = LocationRepositoryDefinition)
    single(definition = MailRuDataRepositoryDefinition)
    single(definition = SettingsAppRepositoryDefinition)
    single(definition = ConstantTextProviderDefinition)
    single(definition = ResumeRepositoryDefinition)
    single(definition = StatisticsNetRepositoryDefinition)
    single(definition = VacancyRepositoryDefinition)
    single(definition = GsonHolderDefinition)
    single(definition = FlagSourceDefinition)
    single(definition = ValueRelayDefinition)
    single(definition = GenderMapperDefinition)
    single(definition = SinkHolderDefinition)
    single(definition = RegionRepositoryDefinition)
    single(definition = DatabaseRepositoryDefinition)
    single(definition = FavoriteStateSourceDefinition)
}
