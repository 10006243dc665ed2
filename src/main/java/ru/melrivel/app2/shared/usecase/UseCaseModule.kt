/*
 * Binds each use-case type of the shared layer to a constructor call in one Koin module, so
 * callers can resolve use cases by type. Each private Function2 class forwards to a lambda that
 * ignores its ParametersHolder and fills every constructor argument with a scope lookup inferred
 * from that parameter's type. UseCaseModuleLambda wraps each function in a BeanDefinition carrying
 * the key type and a Kind, then passes it to declareDefinition, which turns Kind.Singleton into a
 * Koin single and any other kind into a factory. Three use cases are therefore shared and all
 * others are rebuilt per request, and dependencies are looked up only on instantiation.
 */
package ru.melrivel.app2.shared.usecase

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier._q
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.melrivel.app2.shared.usecase.auth.AuthUseCase
import ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase
import ru.melrivel.app2.shared.usecase.company.CompanyUseCase
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCase
import ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCase
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase
import ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase
import ru.melrivel.app2.shared.usecase.firststart.GetIsFirstStartUseCase
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCase
import ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase
import ru.melrivel.app2.shared.usecase.intro.IntroAuthUseCase
import ru.melrivel.app2.shared.usecase.location.LocationUseCase
import ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCase
import ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCase
import ru.melrivel.app2.shared.usecase.profile.ProfileUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase
import ru.melrivel.app2.shared.usecase.rateus.RateUsUseCase
import ru.melrivel.app2.shared.usecase.responds.RespondsUseCase
import ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCase
import ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCase
import ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase
import ru.melrivel.app2.shared.usecase.settings.SettingsAppUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase
import ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCase
import ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCase
import ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase
import ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCase
import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase
import ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase
import ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCase

/**
 * Koin's module() creates an empty Module and applies UseCaseModuleLambda to it right away, so
 * every definition below is registered into this one Module object when the property is
 * initialized. Nothing is resolved or constructed at that moment. The module has effect only once
 * it is loaded into a Koin application, and a use case whose dependencies are bound nowhere fails
 * only when that use case is first requested, not when the module loads.
 */
val useCaseModule: Module = module(moduleDeclaration = UseCaseModuleLambda)

// Factory lambdas that build each use case from dependencies resolved in the scope.
private class AuthUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.auth.AuthUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.auth.AuthUseCaseImpl(
            repository = it.get(),
            melrivelRuIdStorage = it.get())
}

/**
 * Shares dataStorage and melrivelRuIdStorage types with AuthUseCaseImpl. Whether both receive the
 * same object depends on how those storages are declared elsewhere, not on this file.
 */
private class AuthStorageUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.storage.AuthStorageUseCaseImpl(authStorageRepo = it.get())
}

/**
 * Koin passes the resolving Scope as the first argument. it.get() with no type argument lets
 * Kotlin infer the requested type from the repository parameter of CompanyUseCaseImpl, so the
 * lookup key is exactly that declared parameter type; changing the parameter's type changes which
 * binding is looked up.
 */
private class CompanyUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.company.CompanyUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.company.CompanyUseCaseImpl(repository = it.get())
}

/**
 * Named arguments are evaluated in source order, so repository is resolved before analyticWrapper;
 * if the first lookup throws, the second is never tried and no instance is built. Because this use
 * case is bound as a factory, both lookups repeat on every request: two requests for CvUseCase
 * give two separate instances after four lookups.
 */
private class CvUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.cv.CvUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.cv.CvUseCaseImpl(
            repository = it.get(),
            analyticWrapper = it.get())
}

/**
 * Four independent, unqualified lookups, one per constructor parameter and keyed by that
 * parameter's type, so an unqualified binding of each of the four types must be loaded before the
 * first request for FavoriteUseCase succeeds.
 */
private class FavoriteUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.favorite.FavoriteUseCaseImpl(
            repository = it.get(),
            vacancyRepository = it.get(),
            abTestAnalyticsManager = it.get(),
            schedulers = it.get())
}

/**
 * Both arguments sit on one line but are still resolved left to right, repository before
 * profileHandler.
 */
private class ProfileUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.profile.ProfileUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.profile.ProfileUseCaseImpl(repository = it.get(), profileHandler = it.get())
}

/**
 * Like the other single-repository builders, this one makes exactly one lookup per call, and the
 * result is a new VacancyUseCaseImpl each time because its binding is a factory.
 */
private class VacancyUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.vacancy.VacancyUseCaseImpl(repository = it.get())
}

/**
 * The repository type is inferred from DictionaryUseCaseImpl's constructor, so two use cases whose
 * constructors declare the same repository type look up the same binding.
 */
private class DictionaryUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.dictionary.DictionaryUseCaseImpl(repository = it.get())
}

/**
 * apiV3CloudService is looked up with the named qualifier built from API_V3, so it matches only a
 * definition declared under that same name. An unqualified binding of the same type is not used as
 * a fallback, and a binding under any other name is ignored. repository, by contrast, is looked up
 * without a qualifier.
 */
private class SubscriptionUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.subscription.SubscriptionUseCaseImpl(repository = it.get(), apiV3CloudService = it.get(org.koin.core.qualifier.named(ru.melrivel.app2.components.network.API_V3)))
}

/**
 * A single unqualified lookup; the ParametersHolder is ignored here as in every builder in this
 * module, so values passed with parametersOf when requesting the use case never reach its
 * constructor.
 */
private class RespondsUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.responds.RespondsUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.responds.RespondsUseCaseImpl(repository = it.get())
}

/**
 * Built fresh per request, so any state RateUsUseCaseImpl keeps in its own fields does not survive
 * between callers; only what its repository holds can be shared.
 */
private class RateUsUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.rateus.RateUsUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.rateus.RateUsUseCaseImpl(repository = it.get())
}

/**
 * api, storage and scheduler are three separate lookups keyed by their parameter types, resolved
 * in that order on every request for NotificationsUseCase.
 */
private class NotificationsUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.notifications.NotificationsUseCaseImpl(
            api = it.get(),
            storage = it.get(),
            scheduler = it.get())
}

/**
 * One lookup per call; the type of the repository parameter alone decides which binding is used.
 */
private class LocationUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.location.LocationUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.location.LocationUseCaseImpl(repository = it.get())
}

/**
 * One lookup per call; a missing binding for the repository type surfaces as a Koin resolution
 * error at the first request for SearchHistoryUseCase.
 */
private class SearchHistoryUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.searchhistory.SearchHistoryUseCaseImpl(repository = it.get())
}

/**
 * introStorage and abTestingManager are resolved in that order; introStorage is also a parameter
 * name of IntroAuthUseCaseImpl, and both builders look up the same binding only if the two
 * parameters have the same type.
 */
private class SplashUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.splash.SplashUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.splash.SplashUseCaseImpl(
            introStorage = it.get(),
            abTestingManager = it.get())
}

private class IntroAuthUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.intro.IntroAuthUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.intro.IntroAuthUseCaseImpl(introStorage = it.get())
}

/**
 * otherRepo is a parameter name here and in GeocoderUseCaseImpl; each lookup is still keyed by its
 * own parameter's type, not by the name.
 */
private class OtherStorageUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCaseImpl(otherRepo = it.get())
}

/**
 * repo is resolved before otherRepo, and both are resolved again on every request because the
 * binding is a factory.
 */
private class GeocoderUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.geocoder.GeocoderUseCaseImpl(
            repo = it.get(),
            otherRepo = it.get())
}

/**
 * One unqualified lookup; SettingsAppUseCaseImpl is handed out as SettingsAppUseCase, which is the
 * only key it is reachable under.
 */
private class SettingsAppUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.settings.SettingsAppUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.settings.SettingsAppUseCaseImpl(repository = it.get())
}

/**
 * One lookup per call, producing a new StatisticsUseCaseImpl for each requester.
 */
private class StatisticsUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.statistics.StatisticsUseCaseImpl(repository = it.get())
}

/**
 * authManager is resolved before passwordRepository; neither is qualified.
 */
private class CreatePasswordUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.password.CreatePasswordUseCaseImpl(
            authManager = it.get(),
            passwordRepository = it.get())
}

/**
 * The parameter named userTagsRepository also appears in GetSettingUseCase, GetUserTagsUseCase and
 * SaveUserTagsUseCase. If those parameters share one type they all look up one binding, and
 * whether they then receive one object depends on that binding's kind.
 */
private class HandlerDeepLinkUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.deeplink.HandlerDeepLinkUseCaseImpl(
            deepLinkRepository = it.get(),
            userTagsRepository = it.get())
}

/**
 * Unlike the Impl builders, this one constructs the same class it is registered under, so callers
 * request GetAppsFlyerIdUseCase itself.
 */
private class GetAppsFlyerIdUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.getappsflyerid.GetAppsFlyerIdUseCase(appsFlyerAnalyticsRepository = it.get())
}

/**
 * Builds the concrete class directly from one lookup; the class is also the key it is registered
 * under.
 */
private class GetIsFirstStartUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.firststart.GetIsFirstStartUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.firststart.GetIsFirstStartUseCase(firstStartRepository = it.get())
}

/**
 * SchedulersUseCaseImpl takes no constructor arguments, so this function never touches the scope.
 * Combined with its singleton binding, the constructor runs at most once per Koin application.
 */
private class SchedulersUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.schedulers.SchedulersUseCaseImpl()
}

/**
 * Bound as a factory, so employmentCenterStorageRepository is looked up again for each new
 * EmploymentCenterStorageUseCaseImpl.
 */
private class EmploymentCenterStorageUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.storage.employmentcenter.EmploymentCenterStorageUseCaseImpl(employmentCenterStorageRepository = it.get())
}

/**
 * Both repositories are resolved only when the singleton is first created, and that one
 * EmploymentCenterUseCaseImpl keeps those objects for the life of the Koin application. If the
 * repository types are bound as factories, the storage repository held here is a different object
 * from the one a later EmploymentCenterStorageUseCase receives.
 */
private class EmploymentCenterUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCaseImpl(
            repository = it.get(),
            employmentCenterStorageRepository = it.get())
}

/**
 * Used for a singleton, so frc and frcStorage are resolved once, on first request, and the same
 * two objects stay inside the shared instance afterwards.
 */
private class FirebaseRemoteConfigUseCaseImplFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCaseImpl> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCaseImpl(
            frc = it.get(),
            frcStorage = it.get())
}

/**
 * Four lookups on every request, in the order settingsAppRepository, debugSettingsRepository,
 * otherStorageRepository, userTagsRepository; the first that fails stops the rest.
 */
private class GetSettingUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.settings.GetSettingUseCase(
            settingsAppRepository = it.get(),
            debugSettingsRepository = it.get(),
            otherStorageRepository = it.get(),
            userTagsRepository = it.get())
}

/**
 * One lookup of melrivelRuIdStorageRepository's type; the concrete class is also the registration
 * key.
 */
private class GetMelrivelRuIdUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase(melrivelRuIdStorageRepository = it.get())
}

/**
 * One lookup; the result is registered under GetUserTagsUseCase itself, not under an interface.
 */
private class GetUserTagsUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase(userTagsRepository = it.get())
}

/**
 * Resolves the same dataStorage type as GetMelrivelRuIdUseCase, so a value saved here is visible to
 * the getter only if that storage type is bound as a shared instance.
 */
private class SaveMelrivelRuIdUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase(melrivelRuIdStorageRepository = it.get())
}

/**
 * Resolves the same parameter name as GetUserTagsUseCase; whether a save is seen by a later get
 * depends on the repository's own binding, since both use cases are factories.
 */
private class SaveUserTagsUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.usertags.SaveUserTagsUseCase(userTagsRepository = it.get())
}

/**
 * One lookup of advertisingRepository's type, performed on every request.
 */
private class GetGAIDUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.advertising.GetGAIDUseCase(advertisingRepository = it.get())
}

/**
 * firebaseRepository is a parameter name here and in GetFirebasePushTokenUseCase; the two share a
 * binding only if the parameter types match.
 */
private class GetFirebaseIdUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.firebase.GetFirebaseIdUseCase(firebaseRepository = it.get())
}

/**
 * Last builder; like the others it is only called when Koin resolves the use case, never while the
 * module is being declared.
 */
private class GetFirebasePushTokenUseCaseFunction : kotlin.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase> by { it: org.koin.core.scope.Scope, _: org.koin.core.parameter.ParametersHolder ->
    ru.melrivel.app2.shared.usecase.firebase.GetFirebasePushTokenUseCase(firebaseRepository = it.get())
}

/**
 * A Function1<Module, Unit> is accepted where Koin expects Module.() -> Unit, because Kotlin
 * treats a function type with a receiver and the same type with that receiver as its first
 * parameter as interchangeable. As an object it holds no state, so invoking it on another Module
 * would register the same definitions there as well.
 */
private object UseCaseModuleLambda : Function1<Module, Unit> {
  /**
   * Each block below is its own run, so definition, kind and primary can be redeclared per use
   * case without name clashes; the blocks share only qualifier and the module. Block order sets
   * only the order of registration, while lookups go by key, so reordering blocks does not change
   * what a get() returns.
   */
  override fun invoke(module: Module): Unit = module.run{
      // Every definition here takes this null qualifier, so each use case is bound under its type
      // alone and is requested with a plain get() or inject(); a second binding of the same type
      // would need its own qualifier to coexist.
      val qualifier: Qualifier? = null

      run {
          // The variable is typed with the interface rather than the Impl. Function2 is covariant
          // in its result, so a function producing AuthUseCaseImpl fits, and the interface is what
          // becomes the reified key type. A request for AuthUseCaseImpl therefore finds no
          // binding; callers must ask for AuthUseCase.
          val definition: Function2<Scope, ParametersHolder, AuthUseCase> = AuthUseCaseImplFunction()
          // Kind.Factory makes declareDefinition choose Koin's factory, so each request runs the
          // builder afresh and no instance is cached or shared between callers.
          val kind: Kind = Kind.Factory
          // declareDefinition takes kind, qualifier and definition from this object and its key
          // type from the type argument AuthUseCase, so that argument and the class literal have
          // to name the same type.
          val primary: BeanDefinition<AuthUseCase> = BeanDefinition<AuthUseCase>(ScopeRegistry.rootScopeQualifier, AuthUseCase::class, qualifier, definition, kind)
          // The kind and the builder are assigned after construction, so both must be set before
          // declareDefinition registers the definition.
          // override = false means declaring AuthUseCase again in this or another loaded module
          // raises an error instead of replacing this definition. A replacement for tests has to
          // be declared with override enabled on its own side.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, AuthStorageUseCase> = AuthStorageUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<AuthStorageUseCase> = BeanDefinition<AuthStorageUseCase>(ScopeRegistry.rootScopeQualifier, AuthStorageUseCase::class, qualifier, definition, kind)
          // The reified T of declareDefinition is inferred here as AuthStorageUseCase from
          // primary's declared type.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, CompanyUseCase> = CompanyUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<CompanyUseCase> = BeanDefinition<CompanyUseCase>(ScopeRegistry.rootScopeQualifier, CompanyUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, CvUseCase> = CvUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<CvUseCase> = BeanDefinition<CvUseCase>(ScopeRegistry.rootScopeQualifier, CvUseCase::class, qualifier, definition, kind)
          // Registered as a factory, so every holder of CvUseCase owns its own instance.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, FavoriteUseCase> = FavoriteUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<FavoriteUseCase> = BeanDefinition<FavoriteUseCase>(ScopeRegistry.rootScopeQualifier, FavoriteUseCase::class, qualifier, definition, kind)
          // FavoriteUseCase is a factory while its four dependencies are resolved by type; whether
          // callers share those dependencies is decided by their own bindings.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, ProfileUseCase> = ProfileUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<ProfileUseCase> = BeanDefinition<ProfileUseCase>(ScopeRegistry.rootScopeQualifier, ProfileUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, VacancyUseCase> = VacancyUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<VacancyUseCase> = BeanDefinition<VacancyUseCase>(ScopeRegistry.rootScopeQualifier, VacancyUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, DictionaryUseCase> = DictionaryUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<DictionaryUseCase> = BeanDefinition<DictionaryUseCase>(ScopeRegistry.rootScopeQualifier, DictionaryUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SubscriptionUseCase> = SubscriptionUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SubscriptionUseCase> = BeanDefinition<SubscriptionUseCase>(ScopeRegistry.rootScopeQualifier, SubscriptionUseCase::class, qualifier, definition, kind)
          // The named lookup inside SubscriptionUseCaseImplFunction does not affect this key:
          // SubscriptionUseCase itself is still registered without a qualifier.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, RespondsUseCase> = RespondsUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<RespondsUseCase> = BeanDefinition<RespondsUseCase>(ScopeRegistry.rootScopeQualifier, RespondsUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, RateUsUseCase> = RateUsUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<RateUsUseCase> = BeanDefinition<RateUsUseCase>(ScopeRegistry.rootScopeQualifier, RateUsUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, NotificationsUseCase> = NotificationsUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<NotificationsUseCase> = BeanDefinition<NotificationsUseCase>(ScopeRegistry.rootScopeQualifier, NotificationsUseCase::class, qualifier, definition, kind)
          // A factory, so each caller gets a NotificationsUseCaseImpl built from a fresh round of
          // three lookups.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, LocationUseCase> = LocationUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<LocationUseCase> = BeanDefinition<LocationUseCase>(ScopeRegistry.rootScopeQualifier, LocationUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SearchHistoryUseCase> = SearchHistoryUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SearchHistoryUseCase> = BeanDefinition<SearchHistoryUseCase>(ScopeRegistry.rootScopeQualifier, SearchHistoryUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SplashUseCase> = SplashUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SplashUseCase> = BeanDefinition<SplashUseCase>(ScopeRegistry.rootScopeQualifier, SplashUseCase::class, qualifier, definition, kind)
          // SplashUseCase is rebuilt per request; any state it keeps between calls has to live in
          // introStorage or abTestingManager.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, IntroAuthUseCase> = IntroAuthUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<IntroAuthUseCase> = BeanDefinition<IntroAuthUseCase>(ScopeRegistry.rootScopeQualifier, IntroAuthUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, OtherStorageUseCase> = OtherStorageUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<OtherStorageUseCase> = BeanDefinition<OtherStorageUseCase>(ScopeRegistry.rootScopeQualifier, OtherStorageUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GeocoderUseCase> = GeocoderUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GeocoderUseCase> = BeanDefinition<GeocoderUseCase>(ScopeRegistry.rootScopeQualifier, GeocoderUseCase::class, qualifier, definition, kind)
          // Registered under GeocoderUseCase; GeocoderUseCaseImpl is not itself a key.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SettingsAppUseCase> = SettingsAppUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SettingsAppUseCase> = BeanDefinition<SettingsAppUseCase>(ScopeRegistry.rootScopeQualifier, SettingsAppUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, StatisticsUseCase> = StatisticsUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<StatisticsUseCase> = BeanDefinition<StatisticsUseCase>(ScopeRegistry.rootScopeQualifier, StatisticsUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, CreatePasswordUseCase> = CreatePasswordUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<CreatePasswordUseCase> = BeanDefinition<CreatePasswordUseCase>(ScopeRegistry.rootScopeQualifier, CreatePasswordUseCase::class, qualifier, definition, kind)
          // A factory; a new CreatePasswordUseCaseImpl is built for each request.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, HandlerDeepLinkUseCase> = HandlerDeepLinkUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<HandlerDeepLinkUseCase> = BeanDefinition<HandlerDeepLinkUseCase>(ScopeRegistry.rootScopeQualifier, HandlerDeepLinkUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetAppsFlyerIdUseCase> = GetAppsFlyerIdUseCaseFunction()
          val kind: Kind = Kind.Factory
          // Here the key type and the built type are the same concrete class.
          val primary: BeanDefinition<GetAppsFlyerIdUseCase> = BeanDefinition<GetAppsFlyerIdUseCase>(ScopeRegistry.rootScopeQualifier, GetAppsFlyerIdUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetIsFirstStartUseCase> = GetIsFirstStartUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetIsFirstStartUseCase> = BeanDefinition<GetIsFirstStartUseCase>(ScopeRegistry.rootScopeQualifier, GetIsFirstStartUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SchedulersUseCase> = SchedulersUseCaseImplFunction()
          // Kind.Singleton makes declareDefinition use Koin's single: the first request builds
          // SchedulersUseCaseImpl and every later request in the same Koin application gets that
          // same object. Changing this to Kind.Factory would hand each caller a separate instance.
          val kind: Kind = Kind.Singleton
          val primary: BeanDefinition<SchedulersUseCase> = BeanDefinition<SchedulersUseCase>(ScopeRegistry.rootScopeQualifier, SchedulersUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, EmploymentCenterStorageUseCase> = EmploymentCenterStorageUseCaseImplFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<EmploymentCenterStorageUseCase> = BeanDefinition<EmploymentCenterStorageUseCase>(ScopeRegistry.rootScopeQualifier, EmploymentCenterStorageUseCase::class, qualifier, definition, kind)
          // Stays a factory even though EmploymentCenterUseCase, registered next, is a singleton.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, EmploymentCenterUseCase> = EmploymentCenterUseCaseImplFunction()
          // Singleton: the one EmploymentCenterUseCaseImpl is created lazily on first request, and
          // its dependencies are frozen at that moment. Any factory-bound repository it holds is
          // therefore never replaced for the life of the application.
          val kind: Kind = Kind.Singleton
          val primary: BeanDefinition<EmploymentCenterUseCase> = BeanDefinition<EmploymentCenterUseCase>(ScopeRegistry.rootScopeQualifier, EmploymentCenterUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, FirebaseRemoteConfigUseCase> = FirebaseRemoteConfigUseCaseImplFunction()
          // Singleton, so all callers share one FirebaseRemoteConfigUseCaseImpl and whatever state
          // it keeps.
          val kind: Kind = Kind.Singleton
          val primary: BeanDefinition<FirebaseRemoteConfigUseCase> = BeanDefinition<FirebaseRemoteConfigUseCase>(ScopeRegistry.rootScopeQualifier, FirebaseRemoteConfigUseCase::class, qualifier, definition, kind)
          // Third and last singleton registration; every other block in this lambda uses
          // Kind.Factory.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetSettingUseCase> = GetSettingUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetSettingUseCase> = BeanDefinition<GetSettingUseCase>(ScopeRegistry.rootScopeQualifier, GetSettingUseCase::class, qualifier, definition, kind)
          // A factory whose builder makes four lookups, so each request costs four resolutions
          // before the use case exists.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetMelrivelRuIdUseCase> = GetMelrivelRuIdUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetMelrivelRuIdUseCase> = BeanDefinition<GetMelrivelRuIdUseCase>(ScopeRegistry.rootScopeQualifier, GetMelrivelRuIdUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetUserTagsUseCase> = GetUserTagsUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetUserTagsUseCase> = BeanDefinition<GetUserTagsUseCase>(ScopeRegistry.rootScopeQualifier, GetUserTagsUseCase::class, qualifier, definition, kind)
          // A factory; repeated requests yield separate GetUserTagsUseCase objects.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SaveMelrivelRuIdUseCase> = SaveMelrivelRuIdUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SaveMelrivelRuIdUseCase> = BeanDefinition<SaveMelrivelRuIdUseCase>(ScopeRegistry.rootScopeQualifier, SaveMelrivelRuIdUseCase::class, qualifier, definition, kind)
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, SaveUserTagsUseCase> = SaveUserTagsUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<SaveUserTagsUseCase> = BeanDefinition<SaveUserTagsUseCase>(ScopeRegistry.rootScopeQualifier, SaveUserTagsUseCase::class, qualifier, definition, kind)
          // Registered as its own concrete class, mirroring the getter registered above.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetGAIDUseCase> = GetGAIDUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetGAIDUseCase> = BeanDefinition<GetGAIDUseCase>(ScopeRegistry.rootScopeQualifier, GetGAIDUseCase::class, qualifier, definition, kind)
          // A factory under GetGAIDUseCase; one repository lookup per request.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetFirebaseIdUseCase> = GetFirebaseIdUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetFirebaseIdUseCase> = BeanDefinition<GetFirebaseIdUseCase>(ScopeRegistry.rootScopeQualifier, GetFirebaseIdUseCase::class, qualifier, definition, kind)
          // A factory under GetFirebaseIdUseCase; it and the push-token use case are separate
          // keys.
          module.declareDefinition(primary, override = false)
              }
      
      run {
          val definition: Function2<Scope, ParametersHolder, GetFirebasePushTokenUseCase> = GetFirebasePushTokenUseCaseFunction()
          val kind: Kind = Kind.Factory
          val primary: BeanDefinition<GetFirebasePushTokenUseCase> = BeanDefinition<GetFirebasePushTokenUseCase>(ScopeRegistry.rootScopeQualifier, GetFirebasePushTokenUseCase::class, qualifier, definition, kind)
          // Adding a use case takes both a Function2 class above and a block like this one; the
          // Kind picked in the block decides whether it is shared or rebuilt per request.
          module.declareDefinition(primary, override = false)
              }
      }
}

/**
 * Koin 3 form of Koin 2's Module.declareDefinition: the definition is indexed under its primary
 * type, qualifier and scope; with override = false a second definition for the same key fails.
 */
private inline fun <reified T> Module.declareDefinition(primary: BeanDefinition<T>, override: Boolean) {
    // single and factory are Koin's reified builders, so T fixes the key type. createdAtStart
    // keeps its default, so even Singleton-kind use cases are built lazily on first request, then
    // cached and returned to every later caller, while factory entries are built anew each time.
    // Any kind other than Singleton, Scoped included, goes to factory.
    if (primary.kind == Kind.Singleton) single(primary.qualifier, definition = primary.definition) else factory(primary.qualifier, primary.definition)
}

/** The root scope's qualifier, which Koin 3.1.6 keeps internal in its own ScopeRegistry. */
private object ScopeRegistry { val rootScopeQualifier = _q("_") }
