/*
 * Builds one list of dependency-injection modules (org.koin.core.module.Module). Single modules
 * from shared, screen and feature packages are written into a fixed array and passed to h_2.T,
 * whose result becomes MODULES, and the static block then appends the module lists exported by
 * feature and group holder classes. All of it runs once, during class initialization, which the
 * first read of MODULES triggers, and each holder class is in turn initialized as its field is
 * read. The class only assembles and exposes the list and loads nothing into Koin itself.
 */
package di.modules;

import java.util.ArrayList;

import app.di.splash.SplashModules;
import app.company.CompanyModules;
import app.favorites.registry.FavoriteModules;
import app.scenario.ScenarioConfig;
import app.vacancy.items.VacancyItemModules;
import vacancy2.VacancyModules;

import ru.melrivel.app2.app.activity.di.AppActivityModuleKt;
import ru.melrivel.app2.components.location.di.RxLocationPermissionModuleKt;
import ru.melrivel.app2.components.location.di.RxLocationRequestModuleKt;
import ru.melrivel.app2.components.managers.resource.di.ResourceManagerModuleKt;
import ru.melrivel.app2.components.ui.UiModuleKt;
import ru.melrivel.app2.components.utils.di.UtilsModuleKt;
import ru.melrivel.app2.di.AbTestModuleKt;
import ru.melrivel.app2.di.AdditionalInterceptorsModuleKt;
import ru.melrivel.app2.di.AdvertisingRepositoryKt;
import ru.melrivel.app2.di.AnalyticsModuleKt;
import ru.melrivel.app2.di.ApiModuleKt;
import ru.melrivel.app2.di.AuthNavigationModuleKt;
import ru.melrivel.app2.di.AuthResultModuleKt;
import ru.melrivel.app2.di.PriraZoModuleKt;
import ru.melrivel.app2.di.DatabaseModuleKt;
import ru.melrivel.app2.di.GoogleServicesModuleKt;
import ru.melrivel.app2.di.HardwareIdModuleKt;
import ru.melrivel.app2.di.NetworkReceiverModuleKt;
import ru.melrivel.app2.di.RatingModuleKt;
import ru.melrivel.app2.di.ServicesModuleKt;
import ru.melrivel.app2.di.SettingsUseCaseModuleKt;
import ru.melrivel.app2.di.SnackbarModuleKt;
import ru.melrivel.app2.di.StorageModuleKt;
import ru.melrivel.app2.di.UseCaseModuleKt;
import ru.melrivel.app2.di.ViewModelsKt;
import ru.melrivel.app2.di.features.agreementspopup.AgreementsPopupModuleKt;
import ru.melrivel.app2.di.features.auth.SocialDelegatesModuleKt;
import ru.melrivel.app2.di.features.chat.ChatRepositoryKt;
import ru.melrivel.app2.di.features.chat.ChatUseCaseKt;
import ru.melrivel.app2.di.features.chat.VacancyRespondChatFragmentModuleKt;
import ru.melrivel.app2.di.features.favorites.FavoriteVacanciesScopeModuleKt;
import ru.melrivel.app2.di.features.favorites.SubscriptionVacanciesScopeModuleKt;
import ru.melrivel.app2.di.features.loginmotivation.LoginMotivationModuleKt;
import ru.melrivel.app2.di.features.profile.DeleteUserModuleKt;
import ru.melrivel.app2.di.features.resume.CreateResumeByStepsModuleKt;
import ru.melrivel.app2.di.features.search.SearchFeatureModulesKt;
import ru.melrivel.app2.di.shared.appsettings.AppConfigsModuleKt;
import ru.melrivel.app2.di.shared.appsettings.ProviderModuleKt;
import ru.melrivel.app2.di.shared.appupdate.AppUpdateScreenModuleKt;
import ru.melrivel.app2.di.shared.auth.AuthModuleKt;
import ru.melrivel.app2.di.shared.favorite.FavoriteModuleKt;
import ru.melrivel.app2.di.shared.managers.ManagerModuleKt;
import ru.melrivel.app2.di.shared.galvenor.GalvenorModuleKt;
import ru.melrivel.app2.di.shared.repository.RepositoryModuleKt;
import ru.melrivel.app2.di.shared.spammers.SpammersDialogModuleKt;
import ru.melrivel.app2.di.shared.storage.SharedPreferencesModuleKt;
import ru.melrivel.app2.di.shared.userstatus.UserStatusModuleKt;
import ru.melrivel.app2.di.utils.AppUtilsModuleKt;
import ru.melrivel.app2.di.utils.GlideModuleKt;
import ru.melrivel.app2.features.favorites.di.FavoriteVacanciesFragmentModuleKt;
import ru.melrivel.app2.features.notifications.di.NotificationsFragmentModuleKt;
import ru.melrivel.app2.features.onboarding.di.OnboardingModuleKt;
import ru.melrivel.app2.features.professional.areas.di.ProfessionalAreasModuleKt;
import ru.melrivel.app2.features.profile.settings.di.ProfileSettingsFragmentModuleKt;
import ru.melrivel.app2.features.recommendations.di.VacancyRecommendationsModuleKt;
import ru.melrivel.app2.features.resume.offer.branches.di.OfferBranchesModuleKt;
import ru.melrivel.app2.features.search.di.SearchResultMapFragmentModuleKt;
import ru.melrivel.app2.shared.applink.di.AppLinkModuleKt;
import ru.melrivel.app2.shared.auth.di.SharedAuthModuleKt;
import ru.melrivel.app2.shared.bus.BusModuleKt;
import ru.melrivel.app2.shared.favorite.di.FavoriteButtonModuleKt;
import ru.melrivel.app2.shared.handlers.HandlerModuleKt;
import ru.melrivel.app2.shared.list.items.vm.VMItemModuleKt;
import ru.melrivel.app2.shared.mapcontrolview.di.MapControlModuleKt;
import ru.melrivel.app2.shared.network.OkHttpModuleKt;
import ru.melrivel.app2.shared.repository.AppsFlyerModuleKt;
import ru.melrivel.app2.shared.scenarios.di.ScenariosModuleKt;
import ru.melrivel.app2.shared.socialauth.yandex.YandexModuleKt;
import ru.melrivel.app2.shared.suggester.di.BaseRegionSuggesterModuleKt;
import ru.melrivel.app2.shared.takefile.di.RxTakeFileModuleKt;
import ru.melrivel.app2.shared.vacancycall.di.VacancyCallModuleKt;
import ru.melrivel.app2.ui.screen.cvsuitablevacancies.fragment.SuitableResultListFragmentModuleKt;
import ru.melrivel.app2.ui.screen.cvviews.fragment.CvViewsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.map.MapFragmentModuleKt;
import ru.melrivel.app2.ui.screen.profile.fragment.ProfileFragmentModuleKt;
import ru.melrivel.app2.ui.screen.responds.fragment.RespondsFragmentModuleKt;
import ru.melrivel.app2.ui.screen.searchcompanyvacancies.fragment.SearchCompanyVacanciesFragmentModuleKt;
import ru.melrivel.app2.ui.screen.searchresultbyid.fragment.SearchResultByIdFragmentModuleKt;
import ru.melrivel.app2.ui.screen.searchsimilar.SearchVelveRexFragmentModuleKt;

import xc.h_2;

/**
 * Has no instances or methods and exists to hold the static MODULES list. Its static block runs
 * right after that field is assigned, so the list is complete once initialization finishes.
 */
public final class AppModules {
    /**
     * The final modifier pins the reference only: the list stays mutable, which lets the static
     * block append to it and lets any caller change it later. Every array entry is evaluated once
     * here, mostly as static field reads plus one getter call for the take-file module. A holder
     * class not yet initialized is initialized at the moment its field is read.
     */
    public static final ArrayList MODULES = h_2.T(new org.koin.core.module.Module[]{
            SharedPreferencesModuleKt.sharedPreferencesModule,
            SharedPreferencesModuleKt.sharedPreferencesAppKeysModule,
            DatabaseModuleKt.databaseModule,
            OkHttpModuleKt.okHttpModule,
            ApiModuleKt.apiModule,
            UseCaseModuleKt.useCaseModule,
            ManagerModuleKt.managerModule,
            GoogleServicesModuleKt.googleServicesModule,
            ServicesModuleKt.servicesModule,
            RepositoryModuleKt.repositoryModule,
            HandlerModuleKt.handlerModule,
            NetworkReceiverModuleKt.networkReceiverModule,
            BusModuleKt.busModule,
            UiModuleKt.uiModule,
            GlideModuleKt.glideModule,
            AppUtilsModuleKt.appUtilsModule,
            SharedAuthModuleKt.sharedAuthModule,
            AnalyticsModuleKt.analyticManagerModule,
            AnalyticsModuleKt.analyticServiceModule,
            AnalyticsModuleKt.appMetricaAnalyticsModule,
            FavoriteVacanciesFragmentModuleKt.favoriteVacanciesFragmentModule,
            NotificationsFragmentModuleKt.notificationsFragmentModule,
            ProfileSettingsFragmentModuleKt.profileSettingsModule,
            VacancyRespondChatFragmentModuleKt.vacancyRespondChatFragmentModule,
            ChatRepositoryKt.chatRepositoryModule,
            ChatUseCaseKt.chatUseCaseModule,
            SearchResultMapFragmentModuleKt.searchResultMapFragmentModule,
            SuitableResultListFragmentModuleKt.suitableResultListFragmentModule,
            RespondsFragmentModuleKt.respondsFragmentModule,
            CvViewsFragmentModuleKt.cvViewsFragmentModule,
            SearchCompanyVacanciesFragmentModuleKt.searchCompanyVacanciesFragmentModule,
            SearchResultByIdFragmentModuleKt.searchResultByIdFragmentModule,
            VMItemModuleKt.vmItemModule,
            MapFragmentModuleKt.mapFragmentModule,
            AppsFlyerModuleKt.appsFlyerIdModule,
            StorageModuleKt.storageModule,
            ScenariosModuleKt.scenariosModule,
            HardwareIdModuleKt.hardwareIdModule,
            RatingModuleKt.ratingModule,
            FavoriteButtonModuleKt.favoriteButtonModule,
            VacancyCallModuleKt.vacancyCallModule,
            AbTestModuleKt.abTestModule,
            VacancyRecommendationsModuleKt.vacancyRecommendationsModule,
            AppActivityModuleKt.appActivityModule,
            RxLocationPermissionModuleKt.rxLocationPermissionModule,
            RxLocationRequestModuleKt.rxLocationRequestModule,
            ResourceManagerModuleKt.resourceManagerModule,
            UtilsModuleKt.utilsModule,
            SocialDelegatesModuleKt.socialDelegatesModule,
            RxTakeFileModuleKt.getRxTakeFileModule(),
            AppLinkModuleKt.appLinkModule,
            MapControlModuleKt.mapControlModule,
            YandexModuleKt.yandexModule,
            BaseRegionSuggesterModuleKt.baseRegionSuggesterModule,
            AuthResultModuleKt.authResultModule,
            SettingsUseCaseModuleKt.settingsUseCaseModule,
            AdvertisingRepositoryKt.advertisingModule,
            AdditionalInterceptorsModuleKt.additionalInterceptorsModule,
            FavoriteVacanciesScopeModuleKt.favoriteVacanciesScopeModule,
            SubscriptionVacanciesScopeModuleKt.subscriptionVacanciesScopeModule,
            ProviderModuleKt.appSettingsProviderModule,
            PriraZoModuleKt.priraZoModule,
            GalvenorModuleKt.galvenorModule,
            SearchVelveRexFragmentModuleKt.searchVelveRexModule,
            LoginMotivationModuleKt.loginMotivationModule,
            AgreementsPopupModuleKt.agreementsPopupModule,
            SpammersDialogModuleKt.spammersDialogModule,
            AuthModuleKt.contactsConfirmFragmentModule,
            CreateResumeByStepsModuleKt.createResumeByStepsModule,
            ViewModelsKt.viewModelsModule,
            UserStatusModuleKt.userStatusModule,
            AuthNavigationModuleKt.authNavigationModule,
            DeleteUserModuleKt.deleteUserModule,
            OnboardingModuleKt.onboardingModule,
            ProfessionalAreasModuleKt.professionalAreasModule,
            OfferBranchesModuleKt.offerBranchesModule,
            AppUpdateScreenModuleKt.appUpdateScreenModule,
            AppConfigsModuleKt.appConfigsModule,
            FavoriteModuleKt.favoriteModule,
            SnackbarModuleKt.snackbarModule
    });

    // Module lists of the remaining features are appended to the single modules above.
    static {
        // The block has to follow the MODULES declaration. Static field initializers and static
        // blocks run in textual order, and reading MODULES by simple name before its declaration
        // is an illegal forward reference that does not compile. Each addAll appends the source
        // list's elements, in its iterator order, at the current end, so the lists land in MODULES
        // in the order these lines are written.
        MODULES.addAll(SplashModules.modules);
        // Reading each ModuleGroup.modules field initializes that group class if needed. An
        // exception thrown while a group builds its list propagates out of here and makes the
        // initialization of AppModules itself fail, and later uses of AppModules then throw
        // NoClassDefFoundError.
        MODULES.addAll(di.groups.second.ModuleGroup.modules);
        MODULES.addAll(di.groups.third.ModuleGroup.modules);
        // ArrayList.addAll throws NullPointerException when given a null collection, so each
        // holder field read here must already hold a list at the moment it is read.
        MODULES.addAll(CompanyModules.modules);
        MODULES.addAll(di.groups.fifth.ModuleGroup.modules);
        MODULES.addAll(VacancyModules.modules);
        // ScenarioConfig.scenarios and VacancyItemModules.items are appended exactly like the
        // module lists. Because MODULES is a raw ArrayList, addAll checks no element types, so
        // whatever these collections hold goes in as is.
        MODULES.addAll(ScenarioConfig.scenarios);
        MODULES.addAll(VacancyItemModules.items);
        // ArrayList keeps duplicates, so a module present both in the array above and in one of
        // these lists, or in two of these lists, appears in MODULES more than once.
        MODULES.addAll(FavoriteModules.modules);
        // Moving any of these lines changes where its modules sit in MODULES, since each addAll
        // appends at the end as it runs.
        MODULES.addAll(di.groups.tenth.ModuleGroup.modules);
        MODULES.addAll(di.groups.eleventh.ModuleGroup.modules);
        MODULES.addAll(di.groups.twelfth.ModuleGroup.modules);

        MODULES.addAll(di.groups.thirteenth.ModuleGroup.modules);
        MODULES.addAll(di.groups.fourteenth.ModuleGroup.modules);
        MODULES.addAll(di.groups.fifteenth.ModuleGroup.modules);
        MODULES.addAll(di.groups.sixteenth.ModuleGroup.modules);
        MODULES.addAll(di.groups.seventeenth.ModuleGroup.modules);
        // ProfileFragmentModuleKt and SearchFeatureModulesKt supply whole collections rather than
        // single modules. As collections, they cannot be entries of the Module array above and are
        // appended here instead.
        MODULES.addAll(ProfileFragmentModuleKt.profileFragmentModules);
        // As the last addAll, the search feature modules end up at the tail of MODULES.
        MODULES.addAll(SearchFeatureModulesKt.searchFeatureModules);
    }
}
