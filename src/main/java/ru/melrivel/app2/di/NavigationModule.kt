package ru.melrivel.app2.di

import app.navigation.coordinators.DeleteAccountCoordinator
import auth.AuthCoordinator
import authnav.AuthCoordinatorImpl
import app.autoresponse6.AutoresponseNavigator
import autoresponse.AutoresponseRouter
import autoresponse.DialogNavigator
import autoresponse.ResumeCoordinatorNavigator
import autoresponsenav.AutoresponseNavigatorImpl
import autoresponsenav.AutoresponseRouterImpl
import autoresponsenav.AutoresponseSourceRouterImpl
import autoresponsenav.DialogNavigatorImpl
import autoresponsenav.ResumeCoordinatorNavigatorImpl
import autoresponseprovider.AutoresponseCoordinatorProvider
import autoresponseprovidernav.AutoresponseCoordinatorProviderImpl
import autoresponsesource.AutoresponseSourceRouter
import close.CloseNavigator
import app.navigation.coordinators.CompanyCoordinator
import ru.melrivel.app2.navigation.CompanyCoordinatorImpl
import companysearchnav.CompanySearchNavigationImpl
import contact.ContactNavigator
import contactnav.ContactCoordinator
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import coordinators.CloseNavigatorImpl
import coordinators.DeleteAccountCoordinatorImpl
import coordinators.FavoritesCoordinatorImpl
import coordinators.FeedbackActionsImpl
import coordinators.MessageCoordinatorImpl
import app.coordinator.NavigationCoordinatorImpl
import coordinators.OnboardingRouterImpl
import ru.melrivel.app2.navigation.ProfileCoordinatorImpl
import coordinators.ProfileEditNavigatorImpl
import coordinators.ResumeWizardCoordinatorImpl
import coordinators.SberAuthCoordinatorImpl
import coordinators.SearchQueryCoordinatorImpl
import coordinators.StubNavigatorImpl
import coordinators.TextInputCoordinatorImpl
import coordinators.WebNavigationImpl
import app.navigation.coordinators.FavoritesCoordinator
import app.feedback4.FeedbackActions
import importresume.ImportResumeRouter
import app.navigation.coordinators.MessageCoordinator
import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerProvider
import app.navigation.NavLifecycleBinder
import autoresponse5.AutoresponseView
import feedback.OnboardingRouter
import org.koin.dsl.binds
import org.koin.dsl.module
import ru.melrivel.app2.ui.screen.profile.navigation.ProfileCoordinator
import profile.ProfileSettingsCoordinator
import app.profile.ProfileEditNavigator
import profileflow.ProfileFlowNavigator
import coordinator.ProfileFlowCoordinator
import app.feature.autoresponse.CompanySearchNavigation
import dranetra.NavigationCoordinator
import dranetra.DraneTraCoordinator
import response.view.ExpressResponseCoordinator
import vacancy.response.ResponseCoordinator
import response.view.ResponseWithResumeCoordinator
import app.ui.blocking.ResumeRouter
import resume.ResumeRouterImpl
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import resumecreate.ResumeWizardCoordinator
import resumecreate.TextInputCoordinator
import motivation.LanvoRoNavigator
import motivation.LanvoRoRouter
import motivation.ResumeNavigator
import resumemotivationnav.LanvoRoNavigatorImpl
import resumemotivationnav.LanvoRoRouterImpl
import resumemotivationnav.ResumeNavigatorImpl
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.navigation.pending.PendingLifecycleInteractor
import ru.melrivel.app2.components.navigation.provider.NavControllerProviderImpl
import ru.melrivel.app2.navigation.NewProfileCoordinatorImpl
import ru.melrivel.app2.navigation.ProfileSettingsCoordinatorImpl
import ru.melrivel.app2.navigation.DraneTraCoordinatorImpl
import ru.melrivel.app2.navigation.SplashFeatureCoordinatorImpl
import ru.melrivel.app2.navigation.resume.create.CreateResumeCoordinatorImpl
import ru.melrivel.app2.navigation.resume.import_.ImportResumeCoordinatorImpl
import ru.melrivel.app2.navigation.response.ExpressResponseCoordinatorImpl
import ru.melrivel.app2.navigation.response.ResponseCoordinatorImpl
import ru.melrivel.app2.navigation.response.ResponseWithResumeCoordinatorImpl
import ru.melrivel.app2.navigation.response.SuccessResponseCoordinatorImpl
import ru.melrivel.app2.navigation.root.RootCoordinatorImpl
import ru.melrivel.app2.shared.scenarios.CheckSurveyShowScenario
import ru.melrivel.plugin.abtest.AbTestSetting
import app.navigation.coordinators.DalbeNexCoordinator
import app.navigation.coordinators.SearchQueryCoordinator
import searchresults.SearchResultsNavigator
import searchresultsnav.SearchResultsNavigatorImpl
import splash.SplashRouter
import stub.StubNavigator
import vacancyresponse.SuccessResponseCoordinator
import vacancyresponse.VacancyResponseNavigator
import vacancyresponsenav.VacancyResponseNavigatorImpl
import web.WebNavigation

val navigationModule = module {
    // One NavControllerProviderImpl instance serves all three interfaces, so whatever is bound
    // through NavLifecycleBinder is the same controller state read through NavControllerProvider
    // and LiveResultRegistrar; splitting these into separate definitions would give each a
    // private, disconnected copy.
    single { NavControllerProviderImpl() } binds arrayOf(
        NavControllerProvider::class,
        NavLifecycleBinder::class,
        LiveResultRegistrar::class
    )
    // PendingLifecycleInteractor is a single, and it holds that shared provider instance under two
    // of its interfaces for the whole lifetime of the Koin container.
    single { PendingLifecycleInteractor(get<LiveResultRegistrar>(), get<NavControllerProvider>()) }

    // Every coordinator below is a factory, so each get() returns a fresh object; none of them
    // keeps state between injections, and only the provider singleton above is shared between
    // them.
    factory<BaseCoordinator> { BaseCoordinatorImpl(get()) }
    // The untyped get() in these constructors is resolved by Koin from the parameter type at that
    // position; the type is inferred from the constructor signature rather than stated here, so
    // changing a constructor changes which definition is looked up.
    factory<RootCoordinator> { RootCoordinatorImpl(get()) }
    factory<OnboardingRouter> { OnboardingRouterImpl(get()) }
    factory<SplashRouter> { SplashFeatureCoordinatorImpl(get()) }
    factory<NavigationCoordinator> { NavigationCoordinatorImpl(get()) }
    // CheckSurveyShowScenario has no definition in this module, so it must be declared in another
    // module that is loaded into the same container, or resolution fails at runtime when this
    // factory first runs.
    factory<DraneTraCoordinator> { DraneTraCoordinatorImpl(get(), get<CheckSurveyShowScenario>()) }
    factory<ProfileEditNavigator> { ProfileEditNavigatorImpl(get()) }
    factory<DeleteAccountCoordinator> { DeleteAccountCoordinatorImpl(get()) }
    factory<CreateResumeCoordinator> { CreateResumeCoordinatorImpl(get()) }
    factory<CompanyCoordinator> { CompanyCoordinatorImpl(get()) }
    factory<ProfileFlowNavigator> { ProfileFlowCoordinator(get()) }
    factory<SearchQueryCoordinator> { SearchQueryCoordinatorImpl(get()) }
    factory<ResumeWizardCoordinator> { ResumeWizardCoordinatorImpl(get()) }
    factory<TextInputCoordinator> { TextInputCoordinatorImpl(get()) }
    factory<FeedbackActions> { FeedbackActionsImpl(get()) }
    factory<FavoritesCoordinator> { FavoritesCoordinatorImpl(get()) }
    factory<MessageCoordinator> { MessageCoordinatorImpl(get()) }
    factory<ResponseCoordinator> { ResponseCoordinatorImpl(get()) }
    // Each AuthCoordinatorImpl gets its own new RootCoordinator from the factory above, not one
    // shared with other coordinators.
    factory<AuthCoordinator> { AuthCoordinatorImpl(get(), get<RootCoordinator>()) }
    factory<AutoresponseNavigator> { AutoresponseNavigatorImpl(get()) }
    factory<AutoresponseSourceRouter> { AutoresponseSourceRouterImpl(get()) }
    factory<ResumeCoordinatorNavigator> { ResumeCoordinatorNavigatorImpl(get()) }
    factory<LanvoRoNavigator> { LanvoRoNavigatorImpl(get()) }
    factory<LanvoRoRouter> { LanvoRoRouterImpl(get()) }
    // This factory is registered under AutoresponseView, not under a profile coordinator type, so
    // only requests for AutoresponseView reach NewProfileCoordinatorImpl.
    factory<AutoresponseView> {
        // AutoresponseRouter and ResumeRouter are declared further down; Koin resolves them lazily
        // when this factory runs, so declaration order inside the module does not matter.
        NewProfileCoordinatorImpl(get(), get<AutoresponseRouter>(), get<ResumeRouter>())
    }
    factory<AutoresponseRouter> { AutoresponseRouterImpl(get()) }
    factory<DialogNavigator> { DialogNavigatorImpl(get()) }
    factory<ResumeNavigator> { ResumeNavigatorImpl(get()) }
    factory<DalbeNexCoordinator> { SberAuthCoordinatorImpl(get()) }
    factory<AutoresponseCoordinatorProvider> { AutoresponseCoordinatorProviderImpl(get()) }
    factory<ContactNavigator> { ContactCoordinator(get()) }
    factory<ImportResumeRouter> { ImportResumeCoordinatorImpl(get()) }
    factory<CompanySearchNavigation> { CompanySearchNavigationImpl(get()) }
    factory<WebNavigation> { WebNavigationImpl(get()) }
    factory<ResumeRouter> { ResumeRouterImpl(get()) }
    // AbTestSetting comes from outside this module and must be available in the container before a
    // SearchResultsNavigator is requested.
    factory<SearchResultsNavigator> { SearchResultsNavigatorImpl(get(), get<AbTestSetting>()) }
    factory<ProfileSettingsCoordinator> { ProfileSettingsCoordinatorImpl(get()) }
    factory<StubNavigator> { StubNavigatorImpl(get()) }
    // As with AuthCoordinatorImpl, this receives a separate RootCoordinator instance; the two do
    // not share one.
    factory<ProfileCoordinator> { ProfileCoordinatorImpl(get(), get<RootCoordinator>()) }
    factory<CloseNavigator> { CloseNavigatorImpl(get()) }
    factory<ExpressResponseCoordinator> { ExpressResponseCoordinatorImpl(get()) }
    factory<ResponseWithResumeCoordinator> { ResponseWithResumeCoordinatorImpl(get()) }
    // The ResumeRouter passed here is a new ResumeRouterImpl, distinct from the one given to
    // NewProfileCoordinatorImpl.
    factory<VacancyResponseNavigator> { VacancyResponseNavigatorImpl(get(), get<ResumeRouter>()) }
    factory<SuccessResponseCoordinator> { SuccessResponseCoordinatorImpl(get()) }
}
