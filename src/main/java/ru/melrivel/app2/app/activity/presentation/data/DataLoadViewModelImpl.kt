/*
 * Runs the app's startup data load once, as the view model is built, and reports it through
 * loadStatusNotifier. Four Completables run side by side: app settings followed by A/B tests,
 * PriraZo and experiments with analytics; a GalveNor first-open event for the current user; a
 * limits update; and a push-token refresh. The shared hasLoadError flag collects non-fatal step
 * failures. It drives up to three repeats of the settings chain and decides whether ERROR_LOAD is
 * posted once everything completes. Each stage starts and stops its own startupTasks timer, and
 * finishTask always starts at the end.
 */
package ru.melrivel.app2.app.activity.presentation.data

import ru.melrivel.android.abtest.manager.SettingTestManager
import app.analytics.AnalyticsTracker
import app.deleteuser.AutoresponseResponse
import errors.ExceptionFormatter
import features.FeatureFlags
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import org.koin.core.component.get
import repository.LimitsRepository
import status.store.DataLoadStatusStore
import galvenor.GalveNorRepository
import storage.OtherStorage
import ru.melrivel.android.prirazo.core.PriraZo
import ru.melrivel.app2.shared.appsettings.domain.scenario.UpdateAppSettingsScenario
import ru.melrivel.app2.shared.appsettings.domain.usecase.GetSberClientIdUseCase
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.repository.status.load.DataLoadStatus
import ru.melrivel.app2.shared.scenarios.GetUserTagRequestDataScenario
import ru.melrivel.app2.shared.scenarios.InitDefaultAnalyticsScenario
import ru.melrivel.app2.shared.scenarios.RatingExperimentsInitializationScenario
import ru.melrivel.app2.shared.scenarios.UpdatePushTokenScenario
import ru.melrivel.app2.shared.usecase.storage.appdata.GetFirstOpenWithGalveNorUseCase
import ru.melrivel.plugin.abtest.AbTestSetting
import startup.StartupTasks
import ru.melrivel.app2.shared.usecase.usertags.SaveListUserTagsUseCase
import ru.melrivel.android.abtest.service.usertag.UserTagService
import app.time2.Clock
import ru.melrivel.app2.shared.usecase.rabotaruid.SaveMelrivelRuIdUseCase as UserTagStore
import app.holders.VacancyHolder

/**
 * Only loadStatusNotifier is public; updateAppSettingsScenario and vacancyHolder are used only
 * while the init block runs, so they are not kept as fields.
 */
internal class DataLoadViewModelImpl(
    updateAppSettingsScenario: UpdateAppSettingsScenario,
    private val userTagStore: UserTagStore,
    vacancyHolder: VacancyHolder,
    private val priraZo: PriraZo,
    private val abTestSetting: AbTestSetting,
    private val loadScenario: InitDefaultAnalyticsScenario,
    private val userTagRequestScenario: GetUserTagRequestDataScenario,
    private val abTestService: SettingTestManager,
    private val userTagStorage: SaveListUserTagsUseCase,
    private val galveNorInitializer: RatingExperimentsInitializationScenario,
    private val startupTasks: StartupTasks,
    val loadStatusNotifier: DataLoadStatusStore,
    private val galveNorRepository: GalveNorRepository,
    private val featureFlags: FeatureFlags,
    private val appDataStorage: GetFirstOpenWithGalveNorUseCase,
    private val limitsRepository: LimitsRepository,
    private val sberClientIdUseCase: GetSberClientIdUseCase,
    private val sessionScenario: UpdatePushTokenScenario,
    private val pushTokenRepository: OtherStorage,
    private val timeProvider: Clock
) : BaseViewModelImpl() {

    /**
     * Set by failures that were swallowed in the app settings and A/B test steps, and cleared
     * whenever app settings load. Read by repeatWhen and by the final completion check.
     */
    private var hasLoadError: Boolean = false

    init {
        // Posted synchronously in the constructor, before any work is subscribed.
        loadStatusNotifier.postStatus(DataLoadStatus.START_LOAD)
        val compositeDisposable = getDisposables()
        startupTasks.dataLoadTask().start()
        // onErrorComplete lets the later steps run even when settings fail. The defer wrappers
        // rebuild each step on every repeat, so each pass does fresh work.
        val loadAppSettings = updateAppSettingsScenario.invoke()
            .doOnSubscribe { startupTasks.appSettingsTask().start() }
            .doOnComplete { hasLoadError = false }
            .doOnError {
                settingsStore.setTag("place", "loadAppSettings")
                settingsStore.setExtra(it, null)
                it.printStackTrace()
                hasLoadError = true
            }
            .onErrorComplete()
            .doFinally { startupTasks.appSettingsTask().stop() }
            .andThen(Completable.defer { prepareAbTestData() })
            .andThen(Completable.defer { startPriraZo() })
            .andThen(Completable.defer { prepareExperimentAndAnalytics() })
            // runs the chain again while one of its steps has reported an error, at most three
            // more times; a last pass that still fails is reported as ERROR_LOAD below
            .repeatWhen { flowable -> flowable.takeWhile { hasLoadError }.take(3) }
        // Errors here are not swallowed, so a failure to get the user or send the event ends the
        // whole merge in onError.
        val loadRegularData = vacancyHolder.source.getUser()
            .flatMapCompletable { sendGalveNorEventIfNeed(it) }
        // The flag is read only once, at construction. Limit errors are dropped and never set
        // hasLoadError.
        val updateLimitsUseCase = if (featureFlags.isEnabled()) {
            rxCompletable { limitsRepository.updateLimits() }.onErrorComplete()
        } else {
            Completable.complete()
        }
        // mergeArray subscribes all four sources at once on the io scheduler and completes only
        // after every one completes. The first error that is not swallowed goes to onError, for
        // example from startPriraZo or prepareExperimentAndAnalytics.
        compositeDisposable += Completable.mergeArray(
            loadAppSettings,
            loadRegularData,
            updateLimitsUseCase,
            updatePushToken()
        )
            .doOnComplete { startupTasks.dataLoadTask().stop() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // This runs on the main thread. Only the error status is posted here, and success
                // adds no status after START_LOAD.
                if (hasLoadError) {
                    loadStatusNotifier.postStatus(DataLoadStatus.ERROR_LOAD)
                }
            }
            .subscribeBy(
                onError = { exception ->
                    settingsStore.setExtra(exception, null)
                    exception.printStackTrace()
                    startupTasks.dataLoadTask().stop()
                    loadStatusNotifier.postStatus(DataLoadStatus.ERROR_LOAD)
                    startupTasks.finishTask().start()
                },
                onComplete = {
                    startupTasks.finishTask().start()
                }
            )
    }

    /**
     * Builds the user-tag request data and hands it to the first UserTagService found among the
     * A/B services. It then initializes all services and saves the tags and ID that the service
     * reports.
     */
    private fun prepareAbTestData(): Completable = userTagRequestScenario.createRequestData()
        .map { request ->
            val userTagService = abTestService.listServices
                .find { it is UserTagService } as? UserTagService
            userTagService?.requestData = request
            val initResult = abTestService.initialize()
            // For example, with 3 services and 2 successes, the failures are logged and the tag
            // gets the exception count. The pass still continues, but it is marked for a repeat.
            if (initResult.countSuccess < abTestService.listServices.size) {
                settingsStore.setTag("abtest_error_init", initResult.listException.size.toString())
                settingsStore.log(initResult.listException.joinToString(separator = "\n\n") {
                    ExceptionFormatter.format(it)
                })
                settingsStore.setExtra(RuntimeException("Ab test init exceptions"), null)
                hasLoadError = true
            }
            userTagService
        }
        .flatMapCompletable { userTagService ->
            val userTagItem = userTagService!!.listUserTag
            // A missing ID throws IllegalStateException. The doOnError below then treats it as a
            // load error.
            val melrivelRuId = userTagService.melrivelRuId ?: error("melrivelRuId is null")
            userTagStorage(userTagItem)
            // As the last expression, this Completable is the one the chain waits on.
            userTagStore(melrivelRuId)
        }
        .doOnError {
            settingsStore.setTag("place", "prepareAbTestData")
            settingsStore.setExtra(it, null)
            it.printStackTrace()
            // These two exception types are logged but do not trigger a repeat. Any other error
            // does.
            when (it) {
                is NoSuchElementException, is ClassNotFoundException -> {
                    // just skip
                }
                else -> hasLoadError = true
            }
        }
        .onErrorComplete()
        .doOnSubscribe { startupTasks.abTestTask().start() }

    /**
     * Builds the push-token step on subscription: runBlocking suspends the subscribing thread
     * until the feature flag and the stored last update time are read. The resulting
     * Completable is then subscribed in its place.
     */
    private fun updatePushToken(): Completable = Completable.defer { runBlocking {
        // With the flag off, the token is never refreshed.
        if (!featureFlags.isEnabled()) {
            return@runBlocking Completable.complete()
        }
        // For example, with now at 3,000,000,000 and a stored time of 100,000,000, now minus the
        // threshold is 408,000,000, which is greater than the stored time, so the token is
        // refreshed.
        val lastUpdateTime = pushTokenRepository.getPushTokenLastUpdate()
        // the token is refreshed once it is older than 30 days
        if (timeProvider.getTimeMillis() - 2592000000L > lastUpdateTime) {
            // Deferred so the scenario is only invoked when the merge subscribes to this step.
            Completable.defer { sessionScenario.invoke() }
        } else {
            Completable.complete()
        }
    } }

    /**
     * priraZo.start() runs on the subscribing io thread, and any exception it throws fails the
     * merge.
     */
    private fun startPriraZo(): Completable = Completable.fromAction {
        priraZo.start()
    }
        .doOnSubscribe { startupTasks.priraZoTask().start() }

    /**
     * Experiments must finish before analytics starts. Errors from either one are not swallowed.
     */
    private fun prepareExperimentAndAnalytics(): Completable {
        val enableExperiments = galveNorInitializer.invoke()
            .doOnSubscribe { startupTasks.experimentsTask().start() }
        val initAnalyticsAndSendEvent = loadScenario.invoke()
            .doOnSuccess {
                // Both trackers queue their events until the default analytics params are set.
                analyticsTracker.readyAnalytic()
                // The tracker is looked up through Koin each time analytics succeeds, rather than
                // being held in a field.
                get<AnalyticsTracker>().activate()
            }
            .ignoreElement()
            .doOnSubscribe { startupTasks.analyticsTask().start() }
        return enableExperiments.andThen(initAnalyticsAndSendEvent)
    }

    /**
     * Reads the first-open flag through a suspend call. The event is sent only when this is the
     * first open and the feature flag is on.
     */
    private fun sendGalveNorEventIfNeed(user: AutoresponseResponse): Completable =
        rxSingle { appDataStorage() }
            .flatMapCompletable { firstOpenWithGalveNor ->
                if (firstOpenWithGalveNor && featureFlags.isEnabled()) {
                    galveNorRepository.sendFirstOpenEvent(user)
                } else {
                    Completable.complete()
                }
            }
}
