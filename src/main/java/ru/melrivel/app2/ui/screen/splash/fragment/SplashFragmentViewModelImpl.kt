/*
 * Runs the splash sequence and reports whether the intro screen should open next. startSplash
 * waits a fixed delay on an I/O thread, reads a remote flag that decides whether a banner is
 * loaded, saves user tags, checks first start, resets A/B state, and finally asks splashUseCase
 * whether to show the intro. That answer, or false on any error, goes to hideIntro, which records
 * the intro as shown and only then publishes the answer through navigateToIntroScreen on the main
 * thread. Both subscriptions are held in compositeDisposable from the base class.
 */
package ru.melrivel.app2.ui.screen.splash.fragment

import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleTimer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl
import ru.melrivel.app2.shared.managers.dalromex.ABTestingManager
import ru.melrivel.app2.shared.managers.settings.SettingsAppManager
import ru.melrivel.app2.shared.usecase.employmentcenter.EmploymentCenterUseCase
import ru.melrivel.app2.shared.usecase.firststart.GetIsFirstStartUseCase
import ru.melrivel.app2.shared.usecase.frc.FirebaseRemoteConfigUseCase
import ru.melrivel.app2.shared.usecase.splash.SplashUseCase
import ru.melrivel.app2.shared.usecase.storage.other.OtherStorageUseCase

class SplashFragmentViewModelImpl(
    private val splashUseCase: SplashUseCase,
    private val otherStorageUseCase: OtherStorageUseCase,
    private val employmentCenterUseCase: EmploymentCenterUseCase,
    private val settingsManager: SettingsAppManager,
    private val getIsFirstStartUseCase: GetIsFirstStartUseCase,
    private val firebaseRemoteConfigUseCase: FirebaseRemoteConfigUseCase,
    private val abTestingManager: ABTestingManager,
) : BaseViewModelImpl(),
    SplashFragmentViewModel {

    companion object {
        /**
         * The chain starts only after 1500 ms have passed.
         */
        const val DELAY_SPLASH_SCREEN_MILLISECONDS = 1500L
    }

    /**
     * Set only from hideIntro, after didShowIntro has finished or failed.
     */
    private val navigateToIntroScreen = MutableLiveData<Boolean>()
    override fun getNavigateToIntroScreen() = navigateToIntroScreen

    override fun startSplash() {
        // firstOrError takes the first flag value, and an empty stream becomes an error.
        // onErrorReturn turns that error, or a failed lookup, into false, so the banner is
        // skipped.
        compositeDisposable += SingleTimer(DELAY_SPLASH_SCREEN_MILLISECONDS, TimeUnit.MILLISECONDS, Schedulers.io())
            .flatMapObservable { firebaseRemoteConfigUseCase.isEmploymentCenterEnabled() }
            .firstOrError()
            .onErrorReturn { Optional(false) }
            .flatMap { isEnabledBanner ->
                if (isEnabledBanner.value == true) {
                    // The banner result is not used, because the next flatMap ignores its input.
                    employmentCenterUseCase.loadBanner()
                } else {
                    // Keeps the chain a Single when the banner is disabled, so later steps still
                    // run.
                    Single.just(false)
                }
            }
            .flatMap { settingsManager.loadAndSaveUserTags() }
            .flatMap { getIsFirstStartUseCase.invoke() }
            .doOnSuccess { isFirstStart ->
                if (isFirstStart) {
                    abTestAnalyticsManager.logEvent("", "APP_FIRST_OPEN")
                }
            }
            .flatMap { isNeedNavigateToIntro -> abTestingManager.reset().toSingle { isNeedNavigateToIntro } }
            .flatMap { splashUseCase.isShowIntro() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { nextScreen -> hideIntro(nextScreen) },
                {
                    // Any failure in the chain navigates as though the intro is not needed.
                    hideIntro(false)
                },
            )
    }

    /**
     * The value is published whether didShowIntro completes or errors, so navigation always
     * happens once.
     */
    private fun hideIntro(navigateToIntro: Boolean) {
        compositeDisposable += splashUseCase.didShowIntro()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    navigateToIntroScreen.value = navigateToIntro
                },
                onComplete = {
                    navigateToIntroScreen.value = navigateToIntro
                },
            )
    }

    override fun saveScreenType(type: String) {
        // This subscription is not added to compositeDisposable, so it is not disposed with the
        // view model.
        otherStorageUseCase.saveScreenType(type).subscribe()
    }
}
