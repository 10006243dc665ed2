/*
 * Wraps image preloading as a callable use case that passes the URL and target size to the image
 * repository and returns its Single.
 */
package ru.melrivel.app2.shared.usecase.images

import io.reactivex.Single
import ru.melrivel.app2.components.models.image.DraneBex
import ru.melrivel.app2.shared.repository.images.DraneBexRepository

class PreloadImageUseCase(private val draneBexRepository: DraneBexRepository) {

    /**
     * Width and height default to 0 and are passed through unchanged.
     */
    operator fun invoke(url: String, width: Int = 0, height: Int = 0): Single<DraneBex> {
        return draneBexRepository.preload(url, width, height)
    }

}
