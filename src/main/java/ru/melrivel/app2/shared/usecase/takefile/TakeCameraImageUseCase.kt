package ru.melrivel.app2.shared.usecase.takefile

import io.reactivex.Single
import ru.melrivel.app2.shared.takefile.RxTakeFile
import ru.melrivel.app2.shared.takefile.source.UriSource

/**
 * Takes a photo from the camera through RxTakeFile.
 */
class TakeCameraImageUseCase(
    private val rxTakeFile: RxTakeFile
) {
    operator fun invoke(): Single<UriSource> = rxTakeFile.takeCameraImage()
}
