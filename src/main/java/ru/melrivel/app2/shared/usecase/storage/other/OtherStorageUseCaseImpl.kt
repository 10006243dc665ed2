/*
 * Passes reads and writes of the region id, the last known and last search positions, the screen
 * type and two vacancy counters straight to OtherStorage, adding only scheduling and wrapping. The
 * region id, search location and screen type calls get subscribeOn(Schedulers.io()). The other
 * calls keep whatever scheduler the repository stream or the caller sets. The two counter getters
 * swap java.util.Optional for the app's storage Optional.
 */
package ru.melrivel.app2.shared.usecase.storage.other

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import ru.melrivel.app2.components.models.location.DataLatLng
import ru.melrivel.app2.shared.storage.other.OtherStorage

class OtherStorageUseCaseImpl(
    private val otherRepo: OtherStorage
) : OtherStorageUseCase {
    /**
     * subscribeOn moves the repository's subscription work onto the IO pool, and results arrive on
     * that thread unless the caller adds observeOn.
     */
    override fun getRegionId(): Single<Long> = otherRepo.getRegionId().subscribeOn(Schedulers.io())

    override fun saveRegionId(regionId: Long): Completable =
        otherRepo.saveRegionId(regionId).subscribeOn(Schedulers.io())

    override fun loadLastKnownPosition(): Single<Optional<DataLatLng>> =
        otherRepo.loadLastKnownPosition()

    override fun saveLastKnownPosition(pos: DataLatLng): Completable = otherRepo.saveLastKnownPosition(pos)

    override fun loadLastSearchLocation(): Single<Optional<DataLatLng>> =
        otherRepo.loadLastSearchLocation().subscribeOn(Schedulers.io())

    override fun saveLastSearchLocation(loc: DataLatLng): Completable =
        otherRepo.saveLastSearchLocation(loc).subscribeOn(Schedulers.io())

    /**
     * orElse(null) turns an empty java Optional into the app's Optional holding null, so callers
     * of both counter getters see one wrapper type.
     */
    override fun getVacanciesRespondCount() =
        otherRepo.getVacanciesRespondCount().map { ru.melrivel.app2.components.storage.Optional(it.orElse(null)) }

    override fun saveScreenType(type: String): Completable = otherRepo.saveScreenType(type).subscribeOn(Schedulers.io())

    override fun saveVacanciesRespondCount(count: Int): Completable = otherRepo.saveVacanciesRespondCount(count)

    override fun getVacanciesCallCount() =
        otherRepo.getVacanciesCallCount().map { ru.melrivel.app2.components.storage.Optional(it.orElse(null)) }

    override fun saveVacanciesCallCount(count: Int): Completable = otherRepo.saveVacanciesCallCount(count)
}
