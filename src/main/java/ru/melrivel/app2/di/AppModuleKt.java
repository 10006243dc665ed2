/*
 * Builds, once, the full list of Koin modules that make up the app's dependency graph and exposes
 * it through a static field and a getter. A static initializer first creates a mutable list from a
 * fixed array of module getters. It then appends a second fixed group through addAll, and finally
 * the collections that feature packages return plus a few single feature modules. Nothing here
 * starts Koin: whatever takes this list receives the modules in exactly the order they were
 * appended, so moving an entry changes where its definitions sit relative to the others.
 */
package ru.melrivel.app2.di;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;

import ru.melrivel.app2.app.activity.di.AppActivityModuleKt;
import ru.melrivel.app2.components.location.di.RxLocationPermissionModuleKt;
import ru.melrivel.app2.components.location.di.RxLocationRequestModuleKt;
import ru.melrivel.app2.components.managers.resource.di.ResourceManagerModuleKt;
import ru.melrivel.app2.components.network.ApiModuleKt;
import ru.melrivel.app2.components.ui.UiModuleKt;
import ru.melrivel.app2.components.utils.di.UtilsModuleKt;
import ru.melrivel.app2.di.features.favorites.FavoriteVacanciesScopeModuleKt;
import ru.melrivel.app2.di.features.favorites.SubscriptionVacanciesScopeModuleKt;
import ru.melrivel.app2.di.utils.AppUtilsModuleKt;
import ru.melrivel.app2.di.utils.GlideModuleKt;
import ru.melrivel.app2.features.auth.di.AuthFeatureModuleKt;
import ru.melrivel.app2.features.company.di.CompanyFeatureModuleKt;
import ru.melrivel.app2.features.company.feedback.di.ZalneViaModulesKt;
import ru.melrivel.app2.features.favorites.di.FavoriteModulesKt;
import ru.melrivel.app2.features.search.di.FeatureSearchModuleKt;
import ru.melrivel.app2.features.resume.create.di.CreateResumeModuleKt;
import ru.melrivel.app2.features.resume.wizard.di.WizardResumeModuleKt;
import ru.melrivel.app2.features.search.di.SearchFragmentModuleKt;
import ru.melrivel.app2.features.search.di.SearchResultMapFragmentModuleKt;
import ru.melrivel.app2.features.splash.di.SplashFeatureModulesKt;
import ru.melrivel.app2.features.vacancy.di.VacancyFeatureModulesKt;
import ru.melrivel.app2.shared.applink.di.AppLinkModuleKt;
import ru.melrivel.app2.shared.appsettings.di.AppSettingsModulesKt;
import ru.melrivel.app2.shared.bus.BusModuleKt;
import ru.melrivel.app2.shared.favorite.di.FavoriteButtonModuleKt;
import ru.melrivel.app2.shared.handlers.HandlerModuleKt;
import ru.melrivel.app2.shared.list.items.vm.VMItemModuleKt;
import ru.melrivel.app2.shared.managers.ManagerModuleKt;
import ru.melrivel.app2.shared.mapcontrolview.di.MapControlModuleKt;
import ru.melrivel.app2.shared.network.OkHttpModuleKt;
import ru.melrivel.app2.shared.repository.AppsFlyerModuleKt;
import ru.melrivel.app2.shared.repository.RepositoryModuleKt;
import ru.melrivel.app2.shared.resume.di.ExperienceModuleKt;
import ru.melrivel.app2.shared.scenarios.di.ScenariosModuleKt;
import ru.melrivel.app2.shared.snippet.di.SnippetModulesKt;
import ru.melrivel.app2.shared.socialauth.yandex.YandexModuleKt;
import ru.melrivel.app2.shared.storage.SharedPreferencesModuleKt;
import ru.melrivel.app2.shared.storage.StorageModuleKt;
import ru.melrivel.app2.shared.suggester.di.BaseRegionSuggesterModuleKt;
import ru.melrivel.app2.shared.takefile.di.RxTakeFileModuleKt;
import ru.melrivel.app2.shared.vacancycall.di.VacancyCallModuleKt;
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentModuleKt;
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.main.fragment.MainFragmentModuleKt;
import ru.melrivel.app2.ui.screen.map.MapFragmentModuleKt;
import ru.melrivel.app2.ui.screen.notifications.fragment.NotificationsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentModuleKt;
import ru.melrivel.app2.features.profile.settings.di.ProfileSettingsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.profileunauthorized.ProfileUnauthorizedModuleKt;
import ru.melrivel.app2.ui.screen.rating.RatingActivityModuleKt;
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.activity.SubscribeVacancyActivityModuleKt;
import ru.melrivel.app2.ui.screen.favorite_subscription_vacancy_list.fragment.SubscribeVacancyListFragmentModuleKtKt;
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragmentModuleKt;
import ru.melrivel.app2.ui.screen.search_result_by_id.fragment.SearchResultByIdFragmentModuleKt;
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.SuggestRespondNoCvCityFragmentModuleKt;
import ru.melrivel.app2.ui.screen.suggest.fragment.respondnocv.position.SuggestRespondNoCvProfessionFragmentModuleKt;
import ru.melrivel.app2.ui.screen.vacancypager.fragment.VacancyPagerFragmentModuleKt;
import ru.melrivel.app2.ui.screen.vacancyrespondchat.fragment.VacancyRespondChatFragmentModuleKt;
import ru.melrivel.app2.ui.screen.vacancyrespondcv.fragment.VacancyRespondCvFragmentModuleKt;
import ru.melrivel.app2.ui.screen.vacancyrespondnocv.fragment.VacancyRespondNoCvFragmentModuleKt;

import ru.melrivel.app2.features.onboarding.di.OnboardingModuleKt;
import ru.melrivel.app2.features.recommendations.di.VacancyRecommendationsModuleKt;

/**
 * The class has only static members, and its one piece of state is the list built in the static
 * block below. That block runs when the JVM first initializes the class, for example on the first
 * read of appModules or the first call to getAppModule. Classes used without an import or package
 * prefix, such as DatabaseModuleKt, UseCaseModuleKt, AnalyticsModuleKt or NavigationModuleKt, are
 * resolved by Java from this same package, ru.melrivel.app2.di, and not from the like-named
 * classes elsewhere.
 */
public final class AppModuleKt {

    /**
     * The reference is final, but the object behind it is the mutable list created by
     * mutableListOf, so code that holds it can still add or remove modules. Until the static
     * block's last step assigns it, the field is still null. That assignment happens only after
     * every getter in the block has returned.
     */
    @NotNull
    public static final List<Module> appModules;

    static {
        // CollectionsKt.mutableListOf, given this array as its vararg, returns a new mutable list
        // holding the modules in array order, which is why the add and addAll calls further down
        // can extend it. Each entry is a static getter call, so all of them run here, in written
        // order, during class initialization. If any getter throws, the block aborts, the JVM
        // raises ExceptionInInitializerError, and appModules is never set. Where two classes share
        // a simple name, the imported one is written short and the other is written in full, for
        // example the shared.storage and components.storage preferences modules.
        List<Module> list = CollectionsKt.mutableListOf(new Module[]{
                SharedPreferencesModuleKt.getSharedPreferencesModule(),
                // The SharedPreferences files (AuthStorage, LoginDataHelper ...) that the storages read
                ru.melrivel.app2.components.storage.SharedPreferencesModuleKt.getSharedPreferencesModule(),
                // The app keys' preferences (plain and encrypted) behind the keys cache
                SharedPreferencesModuleKt.getSharedPreferencesAppKeysModule(),
                // The named in-memory caches and the keys cache that the app settings are written to
                ru.melrivel.app2.shared.cache.di.CacheModuleKt.getCacheModule(),
                ru.melrivel.app2.shared.cache.di.CacheModuleKt.getKeysCacheModule(),
                DatabaseModuleKt.getDbModule(),
                OkHttpModuleKt.getOkHttpModule(),
                ApiModuleKt.getApiModule(),
                // The shared use cases (shared/usecase/UseCaseModule.kt); loaded first, so that where di's module
                // binds the same type its binding stays the one used
                ru.melrivel.app2.shared.usecase.UseCaseModuleKt.getUseCaseModule(),
                UseCaseModuleKt.getUseCaseModule(),
                ManagerModuleKt.getManagerModule(),
                GoogleServicesModuleKt.getGoogleServicesModule(),
                ServicesModuleKt.getServicesModule(),
                RepositoryModuleKt.getRepositoryModule(),
                HandlerModuleKt.getHandlerModule(),
                NetworkReceiverModuleKt.getNetworkReceiverModule(),
                BusModuleKt.getBusModule(),
                UiModuleKt.getUiModule(),
                GlideModuleKt.getGlideModule(),
                AppUtilsModuleKt.getAppUtilsModule(),

                // Analytics
                AnalyticsModuleKt.getAnalyticManagerModule(),
                AnalyticsModuleKt.getAnalyticServiceModule(),
                // AppMetrica's tracker and the preinstall channel holders that the AppsFlyer one reads
                AnalyticsModuleKt.getAppMetricaAnalyticsModule(),
                // The analytics managers (AppMetrica, AppsFlyer, A/B test events)
                ru.melrivel.app2.shared.analytics.AnalyticsModuleKt.getAnalyticsModule(),

                //Other fragments
                MainFragmentModuleKt.getMainFragmentModule(),
                // The legacy favourites pager of main_fragment_graph (its pages are the built favourites tabs)
                ru.melrivel.app2.ui.screen.favorite.fragment.FavoriteFragmentModuleKt.getFavoriteFragmentModule(),
                ru.melrivel.app2.ui.screen.search_result.fragment.SearchResultFragmentModuleKt.getSearchResultFragmentModule(),
                // The results' "near" tab
                ru.melrivel.app2.ui.screen.search_result_near.fragment.SearchResultNearFragmentModuleKt.getSearchResultNearFragmentModule(),
                NotificationsFragmentModuleKt.getNotificationsFragmentModule(),
                ru.melrivel.app2.features.notifications.di.NotificationsFragmentModuleKt.getNotificationsFragmentModule(),
                ProfileFragmentModuleKt.getProfileFragmentModule(),
                ProfileSettingsFragmentModuleKt.getProfileSettingsFragmentModule(),
                // The legacy settings screen that ProfileSettingsActivity hosts (profile_settings_graph) binds its own view model
                ru.melrivel.app2.ui.screen.profile_settings.fragment.ProfileSettingsFragmentModuleKt.getProfileSettingsFragmentModule(),
                ProfileUnauthorizedModuleKt.getProfileUnauthorizedFragmentModule(),
                // The blocked-for-spam sheet's view model
                ru.melrivel.app2.shared.spammers.di.BlockedForSpamModuleKt.getBlockedForSpamModule(),
                SearchFragmentModuleKt.getSearchFragmentModule(),
                VacancyRespondChatFragmentModuleKt.getVacancyRespondChatFragmentModule(),
                // The chat screen that the nav graphs name (vacancy_respond_chat) binds its own view model
                ru.melrivel.app2.ui.screen.vacancy_respond_chat.fragment.VacancyRespondChatFragmentModuleKt.getVacancyRespondChatFragmentModule(),
                VacancyRespondCvFragmentModuleKt.getVacancyRespondCvFragmentModule(),
                // The respond-with-CV screen that the nav graphs name (vacancy_respond_cv) binds its own view model
                ru.melrivel.app2.ui.screen.vacancy_respond_cv.fragment.VacancyRespondCvFragmentModuleKt.getVacancyRespondCvFragmentModule(),
                VacancyRespondNoCvFragmentModuleKt.getVacancyRespondNoCvFragmentModule(),
                // The respond-without-CV screen that the nav graphs name (vacancy_respond_no_cv) binds its own view model
                ru.melrivel.app2.ui.screen.vacancy_respond_no_cv.fragment.VacancyRespondNoCvFragmentModuleKt.getVacancyRespondNoCvFragmentModule(),
                SearchResultMapFragmentModuleKt.getSearchResultMapFragmentModule(),
                SuitableResultListFragmentModuleKt.getSuitableResultListFragmentModule(),
                VacancyPagerFragmentModuleKt.getVacancyPagerFragmentModule(),
                ru.melrivel.app2.ui.screen.vacancy.fragment.VacancyFragmentModuleKt.getVacancyFragmentModule(),
                RespondsFragmentModuleKt.getRespondsFragmentModule(),
                CvViewsFragmentModuleKt.getCvViewsFragmentModule(),
                SearchCompanyVacanciesFragmentModuleKt.getSearchCompanyVacanciesFragmentModule(),
                ru.melrivel.app2.ui.screen.searchsimilar.SearchVelveRexFragmentModuleKt.getSearchVelveRexFragmentModule(),
                ru.melrivel.app2.features.response.di.ResumesResponsesModuleKtKt.getResumesResponsesModule(),
                ru.melrivel.app2.di.features.response.MissingFieldsModuleKt.getMissingFieldsModule(),
                SearchResultByIdFragmentModuleKt.getSearchResultByIdFragmentModule(),
                VMItemModuleKt.getVmItemModule(),
                SuggestRespondNoCvCityFragmentModuleKt.getSuggestRespondNoCvCityFragmentModule(),
                SuggestRespondNoCvProfessionFragmentModuleKt.getSuggestRespondNoCvProfessionFragmentModule(),
                MapFragmentModuleKt.getMapFragmentModule(),

                //Activity
                RatingActivityModuleKt.getRatingActivityModule(),
                SubscribeVacancyActivityModuleKt.getSubscribeVacancyActivityModule(),
                SubscribeVacancyListFragmentModuleKtKt.getSubscribeVacancyListFragmentModule(),
                ru.melrivel.app2.ui.screen.search_result_by_tag.fragment.SearchResultByTagFragmentModuleKt.getSearchResultByTagFragmentModule(),
                ru.melrivel.app2.ui.screen.search_location.fragment.SearchLocationFragmentModuleKt.getSearchLocationFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.location.fragment.SuggestLocationFragmentModuleKt.getSuggestLocationFragmentModule(),
                ru.melrivel.app2.ui.screen.intro_job_near.fragment.IntroJobNearFragmentModuleKt.getIntroJobNearFragmentModule(),
                AppsFlyerModuleKt.getAppsFlyerIdModule(),

                StorageModuleKt.getStorageModule(),

                ScenariosModuleKt.getScenariosModule(),

                HardwareIdModuleKt.getHardwareIdModule(),
                // The crash monitor that the start data load starts
                PriraZoModuleKt.getPriraZoModule(),

                RatingModuleKt.getRatingModule(),
                FavoriteButtonModuleKt.getFavoriteButtonModule(),
                VacancyCallModuleKt.getVacancyCallModule(),
                AbTestModuleKt.getAbTestModule(),
                VacancyRecommendationsModuleKt.getVacancyRecommendationsModule(),

                AppActivityModuleKt.getAppActivityModule(),
                // NavControllerProvider and the coordinators that navigate through it
                NavigationModuleKt.getNavigationModule(),
                // SnackbarStateHolder, which AppActivity injects
                SnackbarModuleKt.getSnackbarModule(),

                RxLocationPermissionModuleKt.getRxLocationPermissionModule(),
                RxLocationRequestModuleKt.getRxLocationRequestModule(),
                ResourceManagerModuleKt.getResourceManagerModule(),

                UtilsModuleKt.getUtilsModule(),
                RxTakeFileModuleKt.getRxTakeFileModule(),
                AppLinkModuleKt.getAppLinkModule(),
                MapControlModuleKt.getMapControlModule(),
                YandexModuleKt.getYandexModule(),
                BaseRegionSuggesterModuleKt.getBaseRegionSuggesterModule(),

                AuthResultModuleKt.getAuthResultModule(),
                // AuthNavigationFragment's view model, its router and resume list (authv6)
                AuthNavigationModuleKt.getAuthNavigationModule(),
                // The email confirmation repository (EmailConfirm/SendEmailConfirmation use cases)
                ru.melrivel.app2.di.features.email.EmailVerificationRepositoryModuleKt.getEmailConfirmRepositoryModule(),
                SettingsUseCaseModuleKt.getSettingsUseCaseModule(),
                ExperienceModuleKt.getExperienceModule(),
                AdvertisingRepositoryKt.getAdvertisingModule(),
                AdditionalInterceptorsModuleKt.getAdditionalInterceptorsModule(),
                FavoriteVacanciesScopeModuleKt.getFavoriteVacanciesScopeModule(),
                SubscriptionVacanciesScopeModuleKt.getSubscriptionVacanciesScopeModule()
        });
        // Modules that nothing loaded: the imported-resume and lanvoro modules, the app update screen's,
        // and the modules of the manifest's activities and the nav graphs' screens; none defines a type
        // defined above
        list.addAll(java.util.Arrays.asList(
                ru.melrivel.app2.features.resume.imported.di.RepositoryKt.getRepositoryModule(),
                ru.melrivel.app2.features.resume.imported.di.UseCaseKt.getUseCaseModule(),
                ru.melrivel.app2.features.lanvoro.di.StorageKt.getLanvoRoStorageModule(),
                ru.melrivel.app2.features.lanvoro.di.CitizenshipMotivationKt.getCitizenshipMotivationModule(),
                ru.melrivel.app2.components.database.DbModuleKt.getDbModule(),
                ru.melrivel.app2.features.resume.imported.di.ViewModelsKt.getImportResumeViewModels(),
                ru.melrivel.app2.di.shared.appupdate.AppUpdateScreenModuleKtKt.getAppUpdateScreenModule(),
                ru.melrivel.app2.ui.screen.handler_deep_link.HandlerVacancyDeepLinkModuleKt.getHandlerVacancyDeepLinkModule(),
                ru.melrivel.app2.ui.screen.cv.fragment.CvFragmentModuleKtKt.getCvFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_about_me.fragment.CvEditDriverLicenseFragmentKt.getCvEditAboutMeFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_certificates.fragment.CvEditDriverLicenseFragmentKt.getCvEditCertificatesFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_personal_data_metro.fragment.CvEditPersonalDataMetroFragmentModuleKt.getCvEditPersonalDataMetroFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_portfolio.fragment.CvEditDriverLicenseFragmentKtKt.getCvEditPortfolioFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_views.fragment.CvViewsFragmentModuleKt.getCvViewsFragmentModule(),
                ru.melrivel.app2.ui.screen.cv_visibility.fragment.CvEditVisibilityFragmentModuleKt.getCvEditVisibilityFragmentModule(),
                ru.melrivel.app2.ui.screen.cvdriverlicense.fragment.CvEditDriverLicenseFragmentKt.getCvEditDriverLicenseFragmentModule(),
                ru.melrivel.app2.ui.screen.cveducation.fragment.CvEditEducationFragmentModuleKt.getCvEditEducationFragmentModule(),
                ru.melrivel.app2.ui.screen.cvexperience.fragment.CvEditExperienceFragmentModuleKt.getCvEditExperienceFragmentModule(),
                ru.melrivel.app2.ui.screen.cvforeignlanguage.fragment.CvEditDriverLicenseFragmentKt.getCvEditForeignLanguageFragmentModule(),
                ru.melrivel.app2.ui.screen.cvjobwishes.fragment.CvEditJobWishesFragmentModuleKt.getCvEditJobWishesFragmentModule(),
                ru.melrivel.app2.ui.screen.cvlanguages.fragment.CvEditDriverLicenseFragmentKt.getCvEditLanguagesFragmentModule(),
                ru.melrivel.app2.ui.screen.cvpersonaldata.fragment.CvEditPersonalDataFragmentModuleKt.getCvEditPersonalDataFragmentModule(),
                ru.melrivel.app2.ui.screen.cvskills.fragment.CvEditSkillsFragmentModuleKt.getCvEditSkillsFragmentModule(),
                ru.melrivel.app2.ui.screen.filter_sort_by.fragment.FilterSortByFragmentModuleKt.getFilterSortByFragmentModule(),
                ru.melrivel.app2.ui.screen.filter_period.fragment.FilterPeriodFragmentModuleKt.getFilterPeriodFragmentModule(),
                ru.melrivel.app2.ui.screen.vacancyrespondcvinfo.fragment.InfoCvFragmentModuleKt.getInfoCvFragmentModule(),
                ru.melrivel.app2.features.company.di.CompanyActivityModuleKt.getCompanyActivityModule(),
                ru.melrivel.app2.ui.screen.cv.activity.CvActivityModuleKt.getCvActivityModule(),
                ru.melrivel.app2.ui.screen.cv_suitable_vacancies.activity.SearchResultSuitableActivityModuleKt.getSearchResultSuitableActivityModule(),
                ru.melrivel.app2.ui.screen.employmentcenter.activity.BannerActivityModuleKt.getBannerActivityModule(),
                ru.melrivel.app2.ui.screen.employmentcenter.fragments.banner.BannerEmploymentFragmentModuleKt.getBannerEmploymentCenterFragmentModule(),
                ru.melrivel.app2.ui.screen.employmentcenter.fragments.inputinformation.InputInfoEmploymentFragmentModuleKt.getBannerInputInfoEmploymentCenterFragmentModule(),
                ru.melrivel.app2.ui.screen.employmentcenter.fragments.success.SuccessEmploymentFragmentModuleKt.getBannerSuccessEmploymentCenterFragmentModule(),
                ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragmentModuleKt.getBaseVmFragmentModule(),
                ru.melrivel.app2.ui.screen.intro.activity.IntroActivityModuleKt.getIntroActivityModule(),
                ru.melrivel.app2.ui.screen.main.activity.MainActivityModuleKt.getMainActivityModule(),
                ru.melrivel.app2.ui.screen.profile_settings.activity.ProfileSettingsActivityModuleKt.getProfileSettingsActivityModule(),
                ru.melrivel.app2.ui.screen.search_company_vacancies.activity.SearchCompanyVacanciesActivityModuleKt.getSearchCompanyVacanciesActivityModule(),
                ru.melrivel.app2.ui.screen.search_filter.activity.SearchFilterActivityModuleKt.getSearchFilterActivityModule(),
                ru.melrivel.app2.ui.screen.search_filter.fragment.SearchFilterFragmentModuleKt.getSearchFilterFragmentModule(),
                ru.melrivel.app2.ui.screen.search_metro.activity.SearchMetroActivityModuleKt.getSearchMetroActivityModule(),
                ru.melrivel.app2.ui.screen.search_result_by_tag.activity.SearchResultByTagActivityModuleKt.getSearchResultByTagActivityModule(),
                ru.melrivel.app2.ui.screen.vacancy.activity.VacancyActivityModuleKt.getVacancyActivityModule(),
                ru.melrivel.app2.ui.screen.vacancy_respond_chat.activity.RespondChatActivityModuleKt.getRespondChatActivityModule(),
                ru.melrivel.app2.ui.screen.profile_unauthorized.ProfileUnauthorizedModuleKt.getProfileUnauthorizedFragmentModule(),
                ru.melrivel.app2.ui.screen.specialization.fragment.SpecializationFragmentModuleKt.getSpecializationFragmentModule(),
                ru.melrivel.app2.ui.screen.work_schedule.fragment.WorkScheduleFragmentModuleKt.getWorkScheduleFragmentModule(),
                ru.melrivel.app2.ui.screen.work_experience.fragment.WorkExperienceFragmentModuleKt.getWorkExperienceFragmentModule(),
                ru.melrivel.app2.ui.screen.company_size.fragment.CompanySizeFragmentModuleKt.getCompanySizeFragmentModule(),
                ru.melrivel.app2.ui.screen.company_type.fragment.CompanyTypeFragmentModuleKt.getCompanyTypeFragmentModule(),
                ru.melrivel.app2.ui.screen.metro_station.fragment.MetroStationFragmentModuleKt.getMetroStationFragmentModule(),
                ru.melrivel.app2.ui.screen.app_feedback.FeedbackFragmentModuleKt.getFeedbackFragmentModule(),
                // The rate-the-app dialog and the rating feedback screen (shared.ratingui)
                ru.melrivel.app2.shared.ratingui.di.RateUsModuleKt.getRateUsModule(),
                ru.melrivel.app2.shared.ratingui.di.RatingFeedbackModuleKt.getRatingFeedbackModule(),
                ru.melrivel.app2.shared.ratingui.di.RateLikeModuleKt.getRateLikeModule(),
                ru.melrivel.app2.di.features.autoresponse.AutoresponseCreateErrorsModuleKt.getAutoresponseCreateErrorsModule(),
                // The contacts confirmation by code (shared.auth's ContactsConfirmFragment)
                ru.melrivel.app2.di.shared.auth.ContactsConfirmModuleKt.getContactsConfirmModule(),
                // The autoresponse offer screens (info, sign-in, motivation, motivator, success sheets)
                ru.melrivel.app2.di.features.autoresponse.AutoresponseInfoModuleKt.getAutoresponseInfoModule(),
                ru.melrivel.app2.di.features.autoresponse.AutoresponseMotivationModuleKt.getAutoresponseMotivationModule(),
                ru.melrivel.app2.di.features.autoresponse.AutoresponseChooseResumeModuleKt.getAutoresponseChooseResumeModule(),
                // The success-response sheet (shared.response) and its survey check
                ru.melrivel.app2.shared.response.di.SuccessCreateResponseModuleKt.getSuccessCreateResponseModule(),
                ru.melrivel.app2.ui.screen.cvjobwishesspecialization.fragment.CvEditJobWishesSpecializationFragmentModuleKt.getCvEditJobWishesSpecializationFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.profession.fragment.SuggestProfessionFragmentModuleKt.getSuggestProfessionFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience.SuggestCvExperienceFragmentModuleKt.getSuggestCvExperienceFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_city.SuggestCvExperienceCityFragmentModuleKt.getSuggestCvExperienceCityFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.cv_experience_company.SuggestCvExperienceCompanyFragmentModuleKt.getSuggestCvExperienceCompanyFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.cv_job_wishes_profession.fragment.SuggestCvJobWishesProfessionFragmentModuleKt.getSuggestCvJobWishesProfessionFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.cvpersonaldatacity.SuggestCvPersonalDataCityFragmentModuleKt.getSuggestCvPersonalDataCityFragmentModule(),
                ru.melrivel.app2.ui.screen.suggest.fragment.respond_no_cv.SuggestRespondNoCvCityFragmentModuleKt.getSuggestRespondNoCvCityFragmentModule()));
        // From here on, feature packages contribute whole collections: addAll appends each
        // returned collection after everything already present and keeps its internal order. For
        // instance, if the splash collection held two modules, they would become the two entries
        // right after the last module of the asList group, ahead of any onboarding module appended
        // on the next line.
        list.addAll(SplashFeatureModulesKt.getSplashFeatureModules());
        // This OnboardingModuleKt is the imported class from features.onboarding.di. The
        // onboardingv2 class on the next line has the same simple name, so it must be written in
        // full, and both packages add their modules.
        list.addAll(OnboardingModuleKt.getOnboardingFeatureModules());
        // The onboardingv2 collection lands directly after the first onboarding package's modules
        // and before the auth feature's ones.
        list.addAll(ru.melrivel.app2.features.onboardingv2.di.OnboardingModuleKt.getOnboardingV2FeatureModules());
        // The auth feature's collection comes from the imported features.auth.di class. The next
        // line adds the separately packaged features.authorization collection, so both sets end up
        // in the list side by side.
        list.addAll(AuthFeatureModuleKt.getAuthFeatureModules());
        // This getter goes through addAll, so it returns a collection. Its modules follow the auth
        // feature's modules in the order that collection yields them.
        list.addAll(ru.melrivel.app2.features.authorization.di.AuthorizationFeatureModulesKt.getAuthorizationFeatureModule());
        // The resume wizard's modules are appended as a block. The dranetra sheet module added
        // right after is a single Module, which is why that call uses add rather than addAll.
        list.addAll(WizardResumeModuleKt.getWizardResumeFeatureModules());
        // The response-motivator sheet the wizard closes to
        list.add(ru.melrivel.app2.features.dranetra.di.DraneTraBottomSheetDialogFragmentModuleKt.getDraneTraBottomSheetDialogFragmentModule());
        // add appends exactly one Module at the end of the list. The user status and agreements
        // popup modules are single entries placed between the wizard's collection and the
        // create-resume collection.
        list.add(ru.melrivel.app2.di.shared.userstatus.UserStatusModuleKt.getUserStatusModule());
        // The agreements popup module goes after the user status module, which keeps the two
        // single entries in the order written.
        list.add(ru.melrivel.app2.di.features.agreementspopup.AgreementsPopupModuleKt.getAgreementsPopupModule());
        // The resume creation feature's collection is appended here. The step-by-step creation
        // flow module that follows is a separate single entry, so it sits after every module of
        // this collection.
        list.addAll(CreateResumeModuleKt.getCreateResumeModules());
        // The step-by-step resume creation (its root screen and the flow's shared data)
        list.add(ru.melrivel.app2.features.resume.createbysteps.di.CreateSoltaRaFlowModuleKt.getCreateSoltaRaFlowModule());
        // The company feature's modules are appended with addAll, so this getter returns a
        // collection. That collection goes ahead of the ZalneVia collection from the
        // company.feedback package on the next line.
        list.addAll(CompanyFeatureModuleKt.getCompanyFeatureModule());
        // The ZalneVia feature's modules come through the import from the company.feedback.di
        // package and follow the company feature's block.
        list.addAll(ZalneViaModulesKt.getZalneViaFeatureModules());
        // The vacancy feature's collection starts a run of five blocks: vacancy, app settings,
        // search, snippet and favorites. Each block is appended whole, in the order written.
        list.addAll(VacancyFeatureModulesKt.getVacancyFeatureModules());
        // The app settings modules come from the shared.appsettings package and land right after
        // the vacancy feature's block.
        list.addAll(AppSettingsModulesKt.getAppSettingsModules());
        // This search feature collection from features.search.di is separate from the search
        // fragment and search result map modules already placed in the first array group.
        // Appending it here does not move those earlier entries.
        list.addAll(FeatureSearchModuleKt.getFeatureSearchModuleList());
        // The snippet modules from shared.snippet go between the search feature's block and the
        // favorites block.
        list.addAll(SnippetModulesKt.getSnippetModules());
        // The favorites feature's collection is appended here. The favourite and subscription
        // vacancy scope modules that close the first array group are separate entries and stay
        // where they are.
        list.addAll(FavoriteModulesKt.getFavoriteModules());
        // The last two entries are single modules added with add: professional areas first, then
        // offer branches. Both sit after every module appended above.
        list.add(ru.melrivel.app2.features.professional.areas.di.ProfessionalAreasModuleKt.getProfessionalAreasModule());
        // The offer branches module becomes the final element of the list.
        list.add(ru.melrivel.app2.features.resume.offer.branches.di.OfferBranchesModuleKt.getOfferBranchesModule());
        // This is the field's only assignment, and it runs after every add and addAll above. Once
        // appModules is set, it refers to the fully filled list.
        appModules = list;
    }

    /**
     * Static accessor for the module list. It is the only method here, and it does no building of
     * its own.
     */
    @NotNull
    public static final List<Module> getAppModule() {
        // Returns the same list object held in appModules, not a copy. Every call therefore yields
        // the identical instance, and a change made through one reference shows through any other.
        return appModules;
    }
}
