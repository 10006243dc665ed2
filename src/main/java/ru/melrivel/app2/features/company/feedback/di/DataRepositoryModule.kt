/*
 * Registers the feedback data repository as one app-wide instance and a named scope holding shared
 * state plus holder objects. State and holders resolve only from a scope created with this
 * qualifier.
 */
package ru.melrivel.app2.features.company.feedback.di

import app.feedback.di.AddressHolder
import app.feedback.di.CityHolder
import app.feedback.di.ChatHolder
import app.feedback.di.ZalneViaScopeHolder
import app.feedback.di.ContactHolder
import app.feedback.di.EducationHolder
import app.feedback.di.ExperienceHolder
import app.feedback.di.FilterHolder
import app.feedback.di.LanguageHolder
import app.feedback.di.NotificationHolder
import app.feedback.di.ProfileHolder
import app.feedback.di.SalaryHolder
import app.feedback.di.SearchHolder
import app.feedback.di.SkillHolder
import app.feedback.di.VacancyHolder
import app.async.ZalneViaState
import feedback.impl.FeedbackStateHolder
import org.koin.core.qualifier.named
import ru.melrivel.app2.features.company.feedback.data.repository.ZalneViaDataRepositoryImpl
import ru.melrivel.app2.features.company.feedback.domain.repository.ZalneViaDataRepository
import org.koin.dsl.module

val dataRepositoryModule = module {
    // The wizard's use cases are root definitions, so the draft they read and write is a root single.
    single<ZalneViaDataRepository> { ZalneViaDataRepositoryImpl() }
    // Each scope instance created with this qualifier gets its own set of scoped values.
    scope(named("zalneViaDataScope")) {
        // One state per scope instance, so holders built from the same scope share it; closing the
        // scope releases it.
        scoped<ZalneViaState> { FeedbackStateHolder() }
        // Factories build a new holder on every request; get() resolves in this scope first, then
        // the root.
        factory<ProfileHolder> { ProfileHolder(get()) }
        factory<FilterHolder> { FilterHolder(get()) }
        factory<SearchHolder> { SearchHolder(get()) }
        factory<CityHolder> { CityHolder(get()) }
        factory<ContactHolder> { ContactHolder(get()) }
        factory<SalaryHolder> { SalaryHolder(get()) }
        factory<VacancyHolder> { VacancyHolder(get()) }
        factory<NotificationHolder> { NotificationHolder(get()) }
        factory<EducationHolder> { EducationHolder(get()) }
        factory<ChatHolder> { ChatHolder(get()) }
        factory<LanguageHolder> { LanguageHolder(get()) }
        factory<AddressHolder> { AddressHolder(get()) }
        factory<SkillHolder> { SkillHolder(get()) }
        factory<ExperienceHolder> { ExperienceHolder(get()) }
        // Receives the Scope itself rather than a resolved dependency.
        factory<ZalneViaScopeHolder> { ZalneViaScopeHolder(this) }
    }
}
