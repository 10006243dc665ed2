/*
 * Registers the app's navigation objects in a Koin module. One NavControllerProviderImpl is
 * created once and exposed under three interfaces, so any code that asks for one of them shares
 * the same instance. PendingLifecycleInteractor is also a single and receives that instance
 * through two of those interfaces. Every coordinator and router after it is a factory: each
 * injection builds a new object, and Koin resolves its constructor arguments by type from this
 * graph.
 */
package ru.melrivel.app2.di

import ru.melrivel.app2.features.resume.wizard.navigation.WizardResumeCoordinator
import ru.melrivel.app2.navigation.WizardResumeCoordinatorImpl
import app.autoresponse.AutoresponseCoordinatorImpl
import app.autoresponse6.AutoresponseNavigator
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.navigation.CompanyCoordinatorImpl
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinator
import ru.melrivel.app2.navigation.ProfileCoordinatorImpl
import app.ui.coordinators.ProfileCoordinator as ProfileEditNavigatorImpl
import app.navigation.LiveResultRegistrar
import app.navigation.NavControllerProvider
import app.navigation.NavLifecycleBinder
import coordinators.OnboardingRouterImpl
import feedback.OnboardingRouter
import org.koin.dsl.binds
import ru.melrivel.app2.features.splash.navigation.SplashFeatureCoordinator
import ru.melrivel.app2.navigation.SplashFeatureCoordinatorImpl
import ru.melrivel.app2.navigation.root.RootCoordinator
import ru.melrivel.app2.navigation.root.RootCoordinatorImpl
import org.koin.dsl.module
import org.koin.dsl.bind
import app.soltara.ResumeWizardView
import ru.melrivel.app2.ui.screen.profile.navigation.ProfileCoordinator
import app.profile.ProfileEditNavigator
import app.ui.blocking.ResumeRouter
import app.ui.blocking.ResumeBlockCoordinator
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.components.navigation.pending.PendingLifecycleInteractor
import ru.melrivel.app2.components.navigation.provider.NavControllerProviderImpl
import ru.melrivel.app2.features.auth.navigation.AuthorizationCoordinator
import ru.melrivel.app2.navigation.AuthorizationCoordinatorImpl
import ru.melrivel.app2.ui.screen.cv.navigation.CvCoordinator
import ru.melrivel.app2.navigation.CvCoordinatorImpl
import ru.melrivel.app2.features.auth.navigation.DalbeNexCoordinator
import ru.melrivel.app2.navigation.DalbeNexCoordinatorImpl
import ru.melrivel.app2.shared.resume.navigation.ExperienceCoordinator
import ru.melrivel.app2.navigation.ExperienceCoordinatorImpl
import ru.melrivel.app2.shared.favorite.navigation.FavoriteButtonCoordinator
import ru.melrivel.app2.navigation.FavoriteButtonCoordinatorImpl
import ru.melrivel.app2.features.onboarding.navigation.OnBoardingFeatureCoordinator
import ru.melrivel.app2.navigation.OnBoardingFeatureCoordinatorImpl
import ru.melrivel.app2.features.onboardingv2.navigation.OnBoardingV2FeatureCoordinator
import ru.melrivel.app2.navigation.OnBoardingV2FeatureCoordinatorImpl
import ru.melrivel.app2.features.search.navigation.SearchFeatureCoordinator
import ru.melrivel.app2.navigation.SearchFeatureCoordinatorImpl
import ru.melrivel.app2.features.company.feedback.ZalneViaCoordinator
import ru.melrivel.app2.navigation.ZalneViaCoordinatorImpl
import ru.melrivel.app2.features.resume.create.navigation.CreateResumeCoordinator
import ru.melrivel.app2.navigation.resume.create.CreateResumeCoordinatorImpl
import importnavigation.ElbeTraCoordinator
import importresume.ImportResumeCoordinator
import ru.melrivel.app2.navigation.resume.import_.ImportResumeCoordinatorImpl
import router.Router
import ru.melrivel.app2.navigation.AppUpdateRouterImpl

val navigationModule = module {
    // `binds` adds secondary types to the single. A lookup by any of the three listed interfaces,
    // or by NavControllerProviderImpl itself, returns the one lazily created instance.
    single { NavControllerProviderImpl() } binds arrayOf(
        NavControllerProvider::class,
        NavLifecycleBinder::class,
        LiveResultRegistrar::class
    )
    // Both `get` calls resolve to the same object from the single above. A change there changes
    // what this interactor sees through both of its parameters.
    single { PendingLifecycleInteractor(get<LiveResultRegistrar>(), get<NavControllerProvider>()) }

    // The explicit type argument registers the factory only under the interface. Asking Koin for
    // the Impl class itself has no definition and fails to resolve.
    factory<BaseCoordinator> { BaseCoordinatorImpl(get()) }
    factory<RootCoordinator> { RootCoordinatorImpl(get()) }
    factory<OnboardingRouter> { OnboardingRouterImpl(get()) }
    factory<SplashFeatureCoordinator> { SplashFeatureCoordinatorImpl(get()) }
    // ProfileEditNavigatorImpl is an import alias for app.ui.coordinators.ProfileCoordinator. It
    // is a different type from the ProfileCoordinator registered a few lines below, so the two
    // definitions do not clash.
    factory<ProfileEditNavigator> { ProfileEditNavigatorImpl(get()) }
    factory<CompanyCoordinator> { CompanyCoordinatorImpl(get()) }
    // ResumeBlockCoordinator is the concrete class here, registered under the ResumeRouter
    // interface.
    factory<ResumeRouter> { ResumeBlockCoordinator(get()) }
    factory<ProfileCoordinator> { ProfileCoordinatorImpl(get()) }
    // The create-resume view models take it as their router (ResumeWizardView)
    factory<CreateResumeCoordinator> { CreateResumeCoordinatorImpl(get()) } bind ResumeWizardView::class
    // Coordinators of the features whose view models inject them
    factory<AuthorizationCoordinator> { AuthorizationCoordinatorImpl(get()) }
    factory<CvCoordinator> { CvCoordinatorImpl(get()) }
    // This constructor takes two arguments, and each is resolved by its own type. If either type
    // has no definition in the loaded modules, Koin throws when this coordinator is first
    // injected, not when the module loads.
    factory<DalbeNexCoordinator> { DalbeNexCoordinatorImpl(get(), get()) }
    factory<ExperienceCoordinator> { ExperienceCoordinatorImpl(get()) }
    factory<FavoriteButtonCoordinator> { FavoriteButtonCoordinatorImpl(get()) }
    factory<OnBoardingFeatureCoordinator> { OnBoardingFeatureCoordinatorImpl(get()) }
    factory<OnBoardingV2FeatureCoordinator> { OnBoardingV2FeatureCoordinatorImpl(get()) }
    factory<SearchFeatureCoordinator> { SearchFeatureCoordinatorImpl(get()) }
    factory<ZalneViaCoordinator> { ZalneViaCoordinatorImpl(get()) }
    // As with the other two-argument factory, both dependencies must be resolvable when a view
    // model requests this coordinator.
    factory<WizardResumeCoordinator> { WizardResumeCoordinatorImpl(get(), get()) }
    // The response-motivator sheet the wizard closes to
    factory<dranetra.DraneTraCoordinator> { ru.melrivel.app2.navigation.DraneTraCoordinatorImpl(get(), get()) }
    // The resume import screens, and the create-or-upload sheet that leads to them
    factory<ImportResumeCoordinator> { ImportResumeCoordinatorImpl(get()) } bind ElbeTraCoordinator::class
    // The app update screen's view model closes the screen through it
    factory<Router> { AppUpdateRouterImpl(get()) }
    // The interface and the implementation come from different packages, so the implementation
    // must keep satisfying AutoresponseNavigator for this typed factory to compile.
    factory<AutoresponseNavigator> { AutoresponseCoordinatorImpl(get()) }
}
