/*
 * Sends a new region id for the profile through ProfileRepository and returns its Completable
 * unchanged.
 */
package ru.melrivel.app2.shared.usecase.profile

import io.reactivex.Completable
import ru.melrivel.app2.shared.repository.profile.ProfileRepository

class EditProfileRegionIdUseCase(
    private val profileRepository: ProfileRepository
) {

    operator fun invoke(regionId: Int): Completable {
        return profileRepository.editProfileRegionId(regionId)
    }
}
