/*
 * Chooses which response screen to open for a vacancy. Auth state is read synchronously from
 * AuthManager. Only for a signed-in user does it query VacancyHolder's source for the spammer flag
 * and CvUseCase for the CV list; otherwise both flags are false. The two Singles are zipped, and
 * the flags plus the vacancy's express flag map to a ResponseScreenType.
 */
package ru.melrivel.app2.shared.scenarios

import ru.melrivel.app2.shared.managers.auth.AuthManager
import ru.melrivel.app2.shared.usecase.cv.CvUseCase
import app.holders.VacancyHolder
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.melrivel.app2.components.models.vacancy.DataVacancy

class ResponseOpenScenario(
    val sessionRepository: AuthManager,
    val cvRepository: CvUseCase,
    val spammerChecker: VacancyHolder,
) {

    fun resolveScreenType(vacancy: DataVacancy?): Single<ResponseScreenType> {
        // A null vacancy returns NONE without any further calls.
        if (vacancy == null) return Single.just(ResponseScreenType.NONE)
        val isAuth = sessionRepository.authData.value != null
        // A missing responsePossibility or express value counts as not express.
        val isExpress = vacancy.responsePossibility?.express ?: false
        val isSpammer = if (!isAuth) {
            Single.just(false)
        } else {
            spammerChecker.source.getUser().map {
                // A null isSpammer on the user counts as not a spammer.
                return@map it.isSpammer ?: false
            }
        }
        val hasCvs = if (!isAuth) {
            Single.just(false)
        } else {
            cvRepository.getCvs().map {
                return@map it.isNotEmpty()
            }
        }

        // An error from getUser or getCvs fails the whole result.
        val spammer = Single.zip(isSpammer, hasCvs, BiFunction { a: Boolean, b: Boolean -> Pair(a, b) })
                .map{
                    val (isSpammer, hasCvs) = it as Pair<*, *>
                    isSpammer as Boolean
                    hasCvs as Boolean
                    // Branch order matters: SPAMMER wins first. A guest opening an express vacancy
                    // gets RESPONSE_NO_CV rather than AUTH, because hasCvs is false for guests.
                    // Example: signed in, not express, no CVs gives RESPONSE_CREATE_CV; signed in
                    // with CVs gives RESPONSE.
                    return@map when {
                        isSpammer -> {
                            ResponseScreenType.SPAMMER
                        }
                        hasCvs.not() && isExpress -> {
                            ResponseScreenType.RESPONSE_NO_CV
                        }
                        isAuth.not() -> {
                            ResponseScreenType.AUTH
                        }
                        hasCvs.not() && isAuth && isExpress.not() -> {
                            ResponseScreenType.RESPONSE_CREATE_CV
                        }
                        else -> ResponseScreenType.RESPONSE
                    }
                }
        return spammer
    }
}
