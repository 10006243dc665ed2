/*
 * Declares the check for whether the employment-center banner belongs on a given screen.
 */
package ru.melrivel.app2.shared.managers.employmentcenter

import io.reactivex.Single

interface EmploymentCenterManager {

    fun isNeedShowBannerOnScreen(screen: String): Single<Boolean>

}
