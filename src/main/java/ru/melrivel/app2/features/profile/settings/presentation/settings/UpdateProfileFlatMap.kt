/*
 * When invoked, starts saveProfile on the view model's repository and hands its success to
 * UpdateProfileResultMapper through SingleFlatMap, returning that combined single so the caller's
 * flatMap continues with the mapped result.
 */
package ru.melrivel.app2.features.profile.settings.presentation.settings

import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleFlatMap
import rx.adapters.CallbackFunctionAdapter

internal class UpdateProfileFlatMap(
    private val viewModel: ProfileSettingsFragmentViewModelImpl
) : Function1<Int, SingleSource<Any?>> {

    override fun invoke(response: Int): SingleSource<Any?> {
        val updateProfileFlatMapStep = viewModel.profileUseCase.profileRepository.saveProfile()
        // Chains the next step onto the profile request
        return SingleFlatMap<Any?, Any?>(
            updateProfileFlatMapStep,
            CallbackFunctionAdapter(UpdateProfileResultMapper(viewModel), 4)
        )
    }
}
