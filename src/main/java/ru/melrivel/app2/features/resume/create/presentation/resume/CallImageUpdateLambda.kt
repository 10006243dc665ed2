package ru.melrivel.app2.features.resume.create.presentation.resume

import Nb.a_2
import android.net.Uri
import ru.melrivel.app2.components.models.image.Image

/**
 * Binds the uri and image now so the update can run once a resume id is known.
 */
private class CallImageUpdateLambda(
        private val viewModel: ResumeFragmentViewModelImpl,
        private val uri: Uri,
        private val image: Image
) : (Int) -> a_2 {
    override fun invoke(resumeId: Int): a_2 = viewModel.imageUpdater.updateImage(resumeId, uri, image)
}
