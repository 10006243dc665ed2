/*
 * Wraps RxTakeFile's camera capture, and the Single emits a Result holding the image Uri or a
 * failure.
 */
package ru.melrivel.app2.shared.usecase.takefile

import io.reactivex.Single
import ru.melrivel.app2.shared.takefile.RxTakeFile
import android.net.Uri

class TakeCameraImageUseCase(
    private val rxTakeFile: RxTakeFile
) {
    operator fun invoke(): Single<Result<Uri>> = rxTakeFile.takeCameraImage()
}
