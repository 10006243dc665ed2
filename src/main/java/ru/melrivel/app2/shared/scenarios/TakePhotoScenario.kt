/*
 * Takes an image from the camera or the gallery and uploads it, emitting the string from the
 * upload response. The picked URI is wrapped as a source and converted to a multipart part named
 * by the path and file names. It is then sent through cvUseCase.loadFile.
 */
package ru.melrivel.app2.shared.scenarios

import android.content.Context
import io.reactivex.Single
import ru.melrivel.app2.shared.takefile.RxTakeFile
import ru.melrivel.app2.shared.takefile.converter.MultiBodyPartSourceConverter
import ru.melrivel.app2.shared.takefile.converter.withConverter
import ru.melrivel.app2.shared.takefile.source.UriSource
import ru.melrivel.app2.shared.usecase.cv.CvUseCase

class TakePhotoScenario(
    private val context: Context,
    private val rxTakeFile: RxTakeFile,
    private val cvUseCase: CvUseCase
) {

    operator fun invoke(
        fileResource: FileResource,
        uploadPathName: String,
        uploadFileName: String
    ): Single<String> {
        // The when covers both enum values, so no else branch is needed.
        val fileObservable = when (fileResource) {
            FileResource.CAMERA -> rxTakeFile
                .takeCameraImage()
            FileResource.GALLERY -> rxTakeFile
                .takeGalleryImage()
        }
        // A failed pick becomes an error through getOrThrow, and a null response fails through
        // requireNotNull with IllegalArgumentException.
        return fileObservable
            .map { UriSource(context, it.getOrThrow()) }
            .withConverter {
                MultiBodyPartSourceConverter(
                    uploadPathName,
                    uploadFileName
                )
            }
            .flatMap { cvUseCase.loadFile(it) }
            .map { response -> requireNotNull(response.response) }
            .onErrorReturn { exception ->
                throw exception
            }
    }

    /**
     * Selects which RxTakeFile call supplies the image.
     */
    enum class FileResource {
        CAMERA,
        GALLERY
    }
}
