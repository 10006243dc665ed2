/*
 * Contract for the employment-center banner and subscription. loadBanner reports whether a banner
 * is available for getBanner to return, and subscribe sends a phone and a name.
 */
package ru.melrivel.app2.shared.usecase.employmentcenter

import io.reactivex.Single
import ru.melrivel.app2.components.models.DataBanner
import ru.melrivel.app2.components.models.DataEmploymentCenterSubscribe

interface EmploymentCenterUseCase {
    fun loadBanner(): Single<Boolean>
    fun getBanner(): DataBanner?
    fun subscribe(phone: String, name: String): Single<DataEmploymentCenterSubscribe>
}
