/*
 * Drives the splash screen. On construction it starts the startup controllers, sends splash
 * analytics in a UI job and subscribes one Rx chain. That chain applies the stored region to the
 * filter, then dispatches any deep link, loads blocks, app configs and the banner in parallel, and
 * waits for the session to load. However the chain ends, by completion or by an error from the
 * session wait or the 2-second timeout, it picks a SplashViewAction. The viewAction setter pushes
 * that action into viewActions for the fragment. mustShowOnboarding is computed once before init
 * and, on both paths, chooses onboarding over the other targets.
 */
package ru.melrivel.app2.features.splash.presentation

import analytics.Analytics
import app.analytics.AnalyticsEvents
import android.net.Uri
import appconfig.AppConfigRepository
import app.mapper.FilterCityApplier
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.flow.map
import regionstorage.FilterRegionStorage
import ru.melrivel.app2.features.search.data.repository.mapToFilterCity
import ru.melrivel.app2.components.ui.mvvm.lifecycle.uiJob
import ru.melrivel.app2.features.splash.domain.usecase.GetIsFirstStartUseCase
import ru.melrivel.app2.rxpermissions.PermissionRequester
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.applink.DispatchAppLinkScenario
import ru.melrivel.app2.features.onboarding.domain.scenario.GetOnboardingMustShowScenario
import session.SessionHolder
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import startup.StartupController
import galdazo.VacancyRepository
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * ViewModel сплэш-окна
 *
 * Занимается получением основных блоков и получением конфигов.
 */
class SplashFragmentViewModelImpl(
    private val universalLink: Uri?,
    deepLinkHandler: DispatchAppLinkScenario,
    private val isFirstStartUseCase: GetIsFirstStartUseCase,
    private val startupController: StartupController,
    profileRepository: FilterRegionStorage,
    private val navigator: FilterCityApplier,
    private val scenario: GetOnboardingMustShowScenario,
    private val analytics: Analytics,
    private val permissionRequester: PermissionRequester,
    private val appConfigRepository: AppConfigRepository,
    sessionHolder: SessionHolder,
    private val userRepository: VacancyRepository,
    private val firebaseRemoteConfigUseCase: FirebaseRemoteConfigUseCase,
    private val employmentCenterUseCase: EmploymentCenterUseCase,
) : BaseViewModelImpl(), SplashFragmentViewModel {

    /**
     * Where to go next; the fragment observes it and navigates.
     */
    val viewActions = SingleLiveEvent<SplashViewAction>()

    /**
     * The setter keeps the last action and posts it through viewActions.value, which LiveData
     * allows only on the main thread; the observeOn(mainThread) before subscribeBy ensures that.
     */
    private var viewAction: SplashViewAction? = null
        set(value) {
            field = value
            viewActions.value = value
        }

    /**
     * runBlocking holds the constructing thread until the scenario returns. Because initializers
     * and init run in declaration order, the value is ready before the chain in init can finish.
     */
    private val mustShowOnboarding: Boolean = runBlocking {
        scenario()
    }

    init {
        startupController.tracking.start()
        startupController.prefetch.start()
        startupController.logging.start()

        // Runs apart from the loading chain, which neither waits for these events nor is affected
        // by them.
        uiJob {
            sendSplashEvents()
        }

        // Если deep link есть, то обрабатываем его
        val handleUniversalLink: Completable = universalLink?.let { deeplink ->
            deepLinkHandler.dispatch(deeplink)
                .doOnSubscribe {
                    // Deep-link analytics bracket the dispatch; doFinally fires on completion,
                    // error or disposal.
                    analytics.onDeepLinkStarted()
                }
                .doFinally {
                    analytics.onDeepLinkFinished()
                }
        } ?: Completable.complete()

        // Takes the first emitted region, or Optional.empty() if the flow completes with none, and
        // applies it on the main thread. Only then is the deep link dispatched, so the link sees
        // the city filter already set.
        val majorPipeline: Completable = profileRepository.getRegion().map { it.mapToFilterCity() }.asFlowable()
            .first(Optional.empty())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable {
                navigator.applyCityToFilter(it)
            }
            .andThen(handleUniversalLink)
            .doOnSubscribe {
                analytics.onMajorDataStarted()
            }
            .doFinally {
                analytics.onMajorDataFinished()
            }

        // A failed block load completes instead of erroring, so it cannot cut the merge short.
        val loadGaldaZo = Completable.defer {
            rxCompletable {
                userRepository.loadBlocks()
            }.onErrorComplete()
        }

        val loadAppConfigs = Completable.defer {
            rxCompletable {
                appConfigRepository.loadAppConfigs()
            }.onErrorComplete()
        }

        // The employment-centre banner, where the remote config turns it on (as the legacy splash loads it)
        val loadBanner = firebaseRemoteConfigUseCase.isEmploymentCenterEnabled()
            .firstOrError()
            .flatMap { if (it.value == true) employmentCenterUseCase.loadBanner() else Single.just(false) }
            .ignoreElement()
            .onErrorComplete()

        // The four loads run in parallel, and their errors are dropped. Only the session wait and
        // the timeout can reach onError. The chain completes only when the loads and the session
        // stream all complete.
        getDisposables() += Completable.mergeArray(loadGaldaZo, loadAppConfigs, majorPipeline, loadBanner)
            .onErrorComplete()
            .mergeWith(
                // Блокируемся на загрузке сессии
                Completable.fromObservable(
                    sessionHolder.observeSession().asObservable()
                        .filter { it.isLoaded }
                )
            )
            // Если за отведенное время загрузка не завершилась, все равно продолжаем
            .timeout(2000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    if (!mustShowOnboarding) {
                        // Reached when the session wait fails or 2000 ms pass first. Without
                        // onboarding the user goes to authorization, which the fragment routes to
                        // main like search.
                        viewAction = GoAuthorize
                    } else {
                        viewAction = GoOnboarding
                    }
                },
                onComplete = {
                    if (!mustShowOnboarding) {
                        // All loads finished and the session loaded within the timeout; search
                        // opens without a suggestion.
                        viewAction = GoSearch(suggest = null)
                    } else {
                        viewAction = GoOnboarding
                    }
                }
            )
    }

    /**
     * The start event goes out on every launch, APP_FIRST_OPEN only when the use case reports a
     * first start. Calling the use case also marks later starts as not first.
     */
    private suspend fun sendSplashEvents() {
        AnalyticsEvents.sendEvent(analyticsTracker, "SPLASH_SCREEN", "start_splashScreen")
        val isFirstStart = isFirstStartUseCase.invoke()
        if (isFirstStart) {
            AnalyticsEvents.sendEvent(analyticsTracker, "SPLASH_SCREEN", "APP_FIRST_OPEN")
        }
    }
}
