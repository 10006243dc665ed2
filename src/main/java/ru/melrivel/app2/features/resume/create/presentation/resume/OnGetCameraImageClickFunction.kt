/*
 * When invoked, asks the use case's image taker for a camera image and returns its result.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import app.takefile.TakeFileUseCase

class OnGetCameraImageClickFunction(private val useCase: TakeFileUseCase) : Function0<Any?> {
    override fun invoke() =
        useCase.imageTaker.takeCameraImage()
}
