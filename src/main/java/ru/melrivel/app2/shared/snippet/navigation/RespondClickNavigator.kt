/*
 * Decides which respond screen to open for a vacancy. It checks sign-in state and, for signed-in
 * users, whether any CV is published, doing that lookup on an IO thread. It then calls one of the
 * four callbacks on the main thread. The subscription joins the caller's CompositeDisposable, so
 * disposing that drops a pending result.
 */
package ru.melrivel.app2.shared.snippet.navigation

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.shared.usecase.auth.GetAuthDataUseCase
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

fun responseClickProcess(
    vacancy: DataVacancy?,
    authData: GetAuthDataUseCase,
    cvUseCase: CvUseCase,
    compositeDisposable: CompositeDisposable,
    showRespond: () -> Unit,
    showRespondNoCv: () -> Unit,
    showCreateCv: () -> Unit,
    showAuth: () -> Unit
) {
    // A null vacancy returns without calling any callback.
    vacancy ?: return
    val isAuthorised = authData().value != null
    val isExpressResponse = vacancy.responsePossibility?.express == true
    val checkHasCvs = if (isAuthorised) {
        cvUseCase.getCvs()
            .onErrorReturnItem(listOf())
            .map { cvs -> cvs.any { it.cvShort.isPublishStatus == true } }
    } else {
        // Signed-out users skip the CV request entirely.
        Single.just(false)
    }

    compositeDisposable += checkHasCvs
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = { showRespond() }
        ) { hasCvs ->
            when {
                // it's possible to respond
                hasCvs -> showRespond()
                // it's possible to do express response without CV
                isExpressResponse -> showRespondNoCv()
                // authorised, but without cvs
                isAuthorised -> showCreateCv()
                // not authorised at all
                else -> showAuth()
            }
        }
}
