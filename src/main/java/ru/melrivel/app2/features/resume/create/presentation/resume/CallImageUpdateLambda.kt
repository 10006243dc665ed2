/*
 * Adapts the view model's image updater into a function from resume id to Completable, with the
 * uri and image bound up front.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import io.reactivex.Completable
import android.net.Uri
import ru.melrivel.app2.components.models.image.Image

private class CallImageUpdateLambda(
        private val viewModel: ResumeFragmentViewModelImpl,
        private val uri: Uri,
        private val image: Image
) : (Int) -> Completable {
    override fun invoke(resumeId: Int): Completable = viewModel.imageUpdater.updateImage(resumeId, uri, image)
}
