/*
 * Contract for recording, and later reading, that the employment-center banner was shown.
 */
package ru.melrivel.app2.components.storage.employmentcenter

import io.reactivex.Completable
import io.reactivex.Single

interface EmploymentCenterStorage {

    fun saveShowedEmploymentCenterBanner(): Completable

    fun getShowedEmploymentCenterBanner(): Single<Boolean>
}
