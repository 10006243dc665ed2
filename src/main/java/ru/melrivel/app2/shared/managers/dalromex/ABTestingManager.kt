/*
 * Declares A/B test flags read as plain values, two Single-based checks deprecated in favour of
 * those values, the stored user tags, a version string, and a Completable reset.
 */
package ru.melrivel.app2.shared.managers.dalromex

import io.reactivex.Completable
import io.reactivex.Single
import ru.melrivel.app2.components.network.model.v4.UserTagModel

interface ABTestingManager {
    val isShowWorkAreas: Boolean

    val isExtendedVacancySnippet: Boolean

    @Deprecated(message = "Use isShowIntro value")
    fun isShowIntro(): Single<Boolean>

    val isShowIntroValue: Boolean

    @Deprecated(message = "Use isNewResponseFlowTarget value")
    fun isNewResponseFlowTarget(): Single<Boolean>

    val isNewResponseFlowTargetValue: Boolean

    val isNewFilterTarget: Boolean

    val isWithoutShiftRelocationTarget: Boolean

    val tags: List<UserTagModel>

    val abTestVersion: String

    fun reset(): Completable
}
