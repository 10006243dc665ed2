/*
 * Saves the given wish-work data under the fixed resume id through the view model's wish-work
 * repository and returns the repository's result unchanged.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.models.resume.WishWorkData

class OnPositionSpecifiedWishWork(
    private val viewModel: ResumeFragmentViewModelImpl,
    private val resumeId: Int
) : Function1<WishWorkData, Any?> {
    override fun invoke(wishWorkData: WishWorkData) =
        viewModel.wishWorkRepository.saveWishWork(resumeId, wishWorkData)
}
