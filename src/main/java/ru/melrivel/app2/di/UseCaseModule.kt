/*
 * Declares a Koin module of factory definitions, so each injection builds a fresh object and no
 * instance is shared between injections. Some entries delegate to Function2 factory objects,
 * called with the definition's scope as this and the caller's parameters as it; the others
 * construct directly, with each get() resolved by the constructor parameter's type. Entries
 * without a type argument bind to the lambda's return type, while factory<T> entries bind the
 * named interface, so callers must inject the abstraction. The parameterised entries expect values
 * passed through parametersOf, and the location-permission pair forwards theirs to the next
 * lookup.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.shared.usecase.filter.city.GetCityFilterUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase
import ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase
import ru.melrivel.app2.shared.usecase.country.GetCountriesUseCase
import ru.melrivel.app2.shared.usecase.cv.UpdateCvWorkExperienceUseCase
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.melrivel.app2.shared.usecase.NotificationsUseCaseDefinition
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import scheduling.NotificationsScheduler
import ru.melrivel.app2.shared.usecase.HandlerDeepLinkUseCaseFactory
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.NpsShowUseCase
import ru.melrivel.app2.shared.usecase.dalmenix.RatingPopupShowUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SetSendFeedbackSuccessUseCase
import ru.melrivel.app2.shared.ratingui.domain.usecase.SubscribeOnSuccessSendFeedbackUseCase
import org.koin.core.qualifier.named
import ru.melrivel.app2.components.network.API_V3
import ru.melrivel.app2.shared.auth.AuthUseCaseImpl
import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.auth.GetUserIdLiveDataUseCase
import ru.melrivel.app2.shared.usecase.filter.GetSchedulesUseCase
import ru.melrivel.app2.shared.usecase.filter.city.SubscribeCityFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.SubscribeRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.relocation.UpdateRelocationFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.SubscribeScheduleFilterUseCase
import ru.melrivel.app2.shared.usecase.filter.schedule.UpdateScheduleFilterUseCase
import ru.melrivel.app2.shared.usecase.images.PreloadImageUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCaseImpl
import ru.melrivel.app2.shared.usecase.storage.appdata.GetOnboardingMustShowUseCase
import ru.melrivel.app2.shared.usecase.storage.appdata.SetOnboardingMustShowUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.shared.usecase.FavoriteUseCaseImplFactory
import ru.melrivel.app2.shared.usecase.SchedulersUseCaseFactory
import ru.melrivel.app2.shared.usecase.RateUsUseCaseDefinition
import ru.melrivel.app2.shared.usecase.rateus.RateUsUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCase
import ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase
import ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase
import ru.melrivel.app2.shared.usecase.responsecount.ObserveResponseCountUseCase
import ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCase
import ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCaseImpl
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCaseImpl
import ru.melrivel.app2.shared.usecase.site.GetSiteUrlUseCase
import ru.melrivel.app2.shared.usecase.filter.GetAppliedFilterUseCase
import ru.melrivel.app2.shared.usecase.cv.UpdateCvPublishStatusUseCase
import ru.melrivel.app2.shared.resumelist.data.usecase.UpdateResumeListRxWrapperUseCase
import ru.melrivel.app2.shared.usecase.ProfileUseCaseImplFactory
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCaseImpl
import org.koin.android.ext.koin.androidContext
import ru.melrivel.app2.shared.usecase.filter.SetFilterUseCase
import ru.melrivel.app2.shared.usecase.search.GenerateSearchIdUseCase
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import ru.melrivel.app2.shared.usecase.stories.GetStoriesUseCase
import ru.melrivel.app2.shared.usecase.recommendations.GetVacancyRecommendationsCountUseCase
import org.koin.core.parameter.parametersOf
import android.app.Activity
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.usecase.location.GetLocationPermissionGrantedUseCase
import ru.melrivel.app2.shared.usecase.location.RequestLocationPermissionUseCase
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseUseCase
import ru.melrivel.app2.shared.autoresponse.domain.usecase.CreateAutoresponseForResumeScenario
import autoresponsecache.AutoresponseCache
import ru.melrivel.app2.shared.usecase.response.CreateResponseUseCase

/**
 * Declaration order does not affect resolution: each get() runs lazily when the definition is
 * instantiated, so a dependency may come from any module loaded into the same Koin application.
 */
val useCaseModule: Module = module {
    // Each factory object is invoked like a function, with this as the definition Scope and it as
    // the ParametersHolder; of these nine, UseCaseFactory118 is the one that reads the parameters.
    factory { UseCaseFactory100(this, it) }
    factory { UseCaseFactory101(this, it) }
    factory { UseCaseFactory102(this, it) }
    factory { UseCaseFactory104(this, it) }
    factory { UseCaseFactory105(this, it) }
    factory { UseCaseFactory106(this, it) }
    factory { UseCaseFactory107(this, it) }
    factory { UseCaseFactory117(this, it) }
    // Callers must inject with parametersOf(supportEmail, activity) in that order, because the
    // factory reads them by index; a missing or reordered value throws at injection time.
    factory { UseCaseFactory118(this, it) }

    // The shared use cases that built classes inject (shared/usecase/UseCaseModule.kt, which
    // names them too, is not built: Koin 2 internals).
    factory<AuthUseCase> { AuthUseCaseImpl(get(), get()) }
    // The second argument carries the API_V3 named qualifier, so it resolves the definition
    // registered under that name rather than an unqualified one of the same type.
    factory<SubscriptionUseCase> { SubscriptionUseCaseImpl(get(), get(named(API_V3))) }
    factory<FavoriteUseCase> { FavoriteUseCaseImplFactory(this, it) }
    factory<ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCase> { ru.melrivel.app2.shared.usecase.SearchHistoryUseCaseDefinition(this, it) }
    // The dictionaries, the region by id and the resume list (VacancyFragmentViewModelImpl)
    factory<ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase> { ru.melrivel.app2.shared.usecase.DictionaryUseCaseImplFactory(this, it) }
    factory<ru.melrivel.app2.shared.usecase.location.LocationUseCase> { ru.melrivel.app2.shared.usecase.LocationUseCaseDefinition(this, it) }
    factory<ru.melrivel.app2.shared.usecase.cv.CvUseCase> { ru.melrivel.app2.shared.usecase.CvUseCaseImplFactory(this, it) }
    factory<SchedulersUseCase> { SchedulersUseCaseFactory(this, it) }
    factory<RateUsUseCase> { RateUsUseCaseDefinition(this, it) }
    factory<NotificationsUseCase> { NotificationsUseCaseDefinition(this, it) }
    // Registered under its own class rather than an interface, and both constructor arguments are
    // resolved by their parameter types each time a scheduler is built.
    factory { NotificationsScheduler(get(), get()) }
    // The main screen's rating prompts and the rating feedback's send result
    factory { RatingPopupShowUseCase(get()) }
    factory { NpsShowUseCase(get()) }
    factory { SubscribeOnSuccessSendFeedbackUseCase(get()) }
    factory { SetSendFeedbackSuccessUseCase(get()) }
    // The rate-us dialog's and the rating feedback screen's analytics, "rated" mark and send result
    factory { ru.melrivel.app2.shared.ratingui.domain.usecase.SendRatingAnalyticUseCase(get()) }
    factory { ru.melrivel.app2.shared.ratingui.domain.usecase.SetWasRatedUseCase(get()) }
    factory { ru.melrivel.app2.shared.ratingui.domain.usecase.SetRatingPopUpWasShownUseCase(get()) }
    factory { ru.melrivel.app2.shared.ratingui.domain.scenarios.FeedbackSendedScenario(get(), get()) }
    factory<HandlerDeepLinkUseCase> { HandlerDeepLinkUseCaseFactory(this, it) }
    factory<AuthStorageUseCase> { AuthStorageUseCaseImpl(get()) }
    factory { GetAuthDataUseCase(get()) }
    factory { GetUserIdLiveDataUseCase(get()) }
    // These single-dependency use cases each resolve their one argument by constructor type
    // whenever they are injected, so none of them keeps state across injections unless that
    // dependency does.
    factory { SubscribeCityFilterUseCase(get()) }
    factory { SubscribeRelocationFilterUseCase(get()) }
    factory { UpdateRelocationFilterUseCase(get()) }
    factory { SubscribeScheduleFilterUseCase(get()) }
    factory { UpdateScheduleFilterUseCase(get()) }
    factory { GetSchedulesUseCase(get()) }
    factory { GetOnboardingMustShowUseCase(get()) }
    factory { SetOnboardingMustShowUseCase(get()) }
    factory { PreloadImageUseCase(get()) }
    factory { GetAppsFlyerIdUseCase(get()) }
    factory { GetGAIDUseCase(get()) }
    factory { ObserveResponseCountUseCase(get()) }
    // Bound to StatisticsUseCase, so consumers inject the interface; StatisticsUseCaseImpl is not
    // resolvable by its own class.
    factory<StatisticsUseCase> { StatisticsUseCaseImpl(get()) }
    // The wizard's country suggester and experience editor inject these
    factory { GetCountriesUseCase(get()) }
    factory { UpdateCvWorkExperienceUseCase(get()) }
    factory { GetSiteUrlUseCase(get()) }
    factory { GetCityFilterUseCase(get()) }
    // The search screen, the resume screens and the auth manager inject these
    factory { GetAppliedFilterUseCase(get()) }
    factory { UpdateCvPublishStatusUseCase(get()) }
    factory { UpdateResumeListRxWrapperUseCase(get()) }
    // The profile use case is built by a factory object that receives this definition's scope and
    // parameters and is exposed as the ProfileUseCase interface.
    factory<ProfileUseCase> { ProfileUseCaseImplFactory(this, it) }
    factory { ru.melrivel.app2.shared.usecase.profile.ReloadProfileEventUseCase(get()) }
    factory<OtherStorageUseCase> { OtherStorageUseCaseImpl(get()) }
    // The main search screen's (SearchFragmentViewModelImpl)
    factory { SetFilterUseCase(get()) }
    // Takes no dependencies, yet each injection still receives a new generator instance.
    factory { GenerateSearchIdUseCase() }
    // With the activity when the caller gives it (the company page), else the application
    factory { params -> LaunchCustomTabsUseCase(params.getOrNull<Activity>() ?: androidContext(), get()) }
    factory { GetStoriesUseCase(get()) }
    factory { GetVacancyRecommendationsCountUseCase(get()) }
    // No import names VacancyUseCaseImplDefinition, so it resolves from this same package.
    factory<VacancyUseCase> { VacancyUseCaseImplDefinition(this, it) }
    // The location permission checks of the onboarding screens, over their activity and permission requester
    factory { (activity: MelrivelApiExceptionResolver, requester: PermissionRequester) ->
        GetLocationPermissionGrantedUseCase(get { parametersOf(activity, requester) })
    }
    // Forwards the same pair to the same kind of inner lookup, so both permission use cases work
    // with dependencies built from the caller's own activity and requester.
    factory { (activity: MelrivelApiExceptionResolver, requester: PermissionRequester) ->
        RequestLocationPermissionUseCase(get { parametersOf(activity, requester) })
    }
    factory { CreateAutoresponseUseCase(get()) }
    // The string qualifier must match the name the cached-texts dependency is declared under, or
    // resolution fails.
    factory { AutoresponseCache(get(named("cache_autoresponse_texts"))) }
    // All four arguments are resolved by type alone, so this scenario receives fresh instances of
    // whichever factory definitions match those types.
    factory { CreateAutoresponseForResumeScenario(get(), get(), get(), get()) }
    // The resume screens' response to a vacancy (ResumeFragmentViewModelImpl, the wizard's step 3, SendResponseUseCase)
    factory { CreateResponseUseCase(get()) }
    // The A/B test analytics' ids and the settings manager's fetch and saves
    factory { GetMelrivelRuIdUseCase(get()) }
    factory { SaveMelrivelRuIdUseCase(get()) }
    factory { GetFirebaseIdUseCase(get()) }
    factory { GetFirebasePushTokenUseCase(get()) }
    // All four arguments are unqualified, so each is chosen purely by its constructor parameter
    // type; two parameters of the same type would receive the same definition.
    factory { GetSettingUseCase(get(), get(), get(), get()) }
    factory { SaveUserTagsUseCase(get()) }
}
