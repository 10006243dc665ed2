/*
 * When invoked, asks the use case's image taker for a gallery image and returns whatever it
 * produces.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import xx.TakeGalleryFileUseCase

class OnGetGalleryImageClickFunction(private val useCase: TakeGalleryFileUseCase) : Function0<Any?> {
    override fun invoke() =
        useCase.imageTaker.takeGalleryImage()
}
