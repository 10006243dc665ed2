/*
 * Chooses which respond screen opens when a vacancy's respond button is clicked. It combines login
 * state, the vacancy's express-response flag and, for logged-in users, whether any CV is published
 * and not a draft. The CV check runs on the io scheduler, and one of four callbacks is invoked on
 * the main thread.
 */
package ru.melrivel.app2.shared.vacancysnippet.navigation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

/**
 * Does nothing when vacancy is null. The callbacks are noinline because the Rx subscriber stores
 * them and calls them later.
 */
inline fun responseClickProcess(
    vacancy: DataVacancy?,
    authManager: AuthManager,
    cvUseCase: CvUseCase,
    compositeDisposable: CompositeDisposable,
    noinline showRespond: () -> Unit,
    noinline showRespondNoCv: () -> Unit,
    noinline showCreateCv: () -> Unit,
    noinline showAuth: () -> Unit
) {
    vacancy?.let {
        val authData = authManager.authData.value
        val isAuthorized = authData != null
        val isCanResponseExpress =
            vacancy.responsePossibility?.express == true
        // Guests skip the CV fetch and count as having no usable CV. A failed fetch becomes an
        // empty list, so it also yields false.
        val historyCvSplitter = if (!isAuthorized) Single.just(false) else
            cvUseCase.getCvs()
                // The tree's getCvs() gives the CV list itself.
                .onErrorReturnItem(emptyList())
                .map {
                    it.any { cv ->
                        !cv.isDraft && cv.cvShort.isPublishStatus == true
                    }
                }

        // The subscription joins the caller's CompositeDisposable, so clearing that container
        // drops any pending callback.
        compositeDisposable += historyCvSplitter
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    showRespond()
                },
                onSuccess = {
                    val route = when {
                        // With no published CV, an express vacancy opens the no-CV respond.
                        // Otherwise a logged-in user goes to create a CV and a guest to auth. For
                        // example, a guest on an express vacancy gets showRespondNoCv.
                        !it -> {
                            if (isCanResponseExpress) {
                                showRespondNoCv
                            } else if (isAuthorized) {
                                showCreateCv
                            } else {
                                showAuth
                            }
                        }
                        isAuthorized && !it && !isCanResponseExpress -> showCreateCv
                        else -> showRespond
                    }
                    route()
                }
            )
    }
}
