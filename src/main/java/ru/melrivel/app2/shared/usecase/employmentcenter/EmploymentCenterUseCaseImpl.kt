/*
 * Fetches the banner only when storage says it has not been shown yet. The mapped result is cached
 * in a field that getBanner reads, so getBanner returns null until a loadBanner call succeeds.
 * Subscription requests are sent straight to the repository.
 */
package ru.melrivel.app2.shared.usecase.employmentcenter

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import ru.melrivel.app2.components.models.DataBanner
import ru.melrivel.app2.components.models.DataEmploymentCenterSubscribe
import ru.melrivel.app2.components.models.toDataModel
import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterSubscribeRequest
import ru.melrivel.app2.components.storage.employmentcenter.EmploymentCenterStorage
import ru.melrivel.app2.shared.repository.employmentcenter.EmploymentCenterRepository

class EmploymentCenterUseCaseImpl(
        private val repository: EmploymentCenterRepository,
        private val employmentCenterStorageRepository: EmploymentCenterStorage
) : EmploymentCenterUseCase {
    /**
     * Volatile so a value written on the io scheduler is visible to getBanner callers on other
     * threads.
     */
    @Volatile
    private var dataBanner: DataBanner? = null

    override fun loadBanner(): Single<Boolean> {
        return employmentCenterStorageRepository.getShowedEmploymentCenterBanner()
                .flatMap {
                    // A stored false triggers the network fetch; true short-circuits to false
                    // without one.
                    if (!it) {
                        repository.loadBanner()
                                .map { response ->
                                    dataBanner = response.response.toDataModel()
                                    return@map true
                                }
                    } else {
                        return@flatMap Single.just(false)
                    }
                }
                .onErrorReturn { false }
                .subscribeOn(Schedulers.io())
    }

    override fun getBanner(): DataBanner? = dataBanner

    override fun subscribe(phone: String, name: String): Single<DataEmploymentCenterSubscribe> {
        // The request takes name first and phone second, the reverse of this method's parameters.
        val request = ApiV4EmploymentCenterSubscribeRequest(name, phone)
        return repository.subscribe(request)
                .map { it.response.toDataModel() }
                .subscribeOn(Schedulers.io())
    }
}
