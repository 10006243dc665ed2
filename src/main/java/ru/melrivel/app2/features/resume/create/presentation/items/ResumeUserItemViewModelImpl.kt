/*
 * Exposes a resume user's image and data as two LiveData streams, each built when the view model
 * is constructed from a use-case observable. Both keep only the latest value under backpressure,
 * and both turn an upstream error into an empty Optional, after which that stream ends.
 */
package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserImageUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserUseCase
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData

class ResumeUserItemViewModelImpl(
    useCaseResumeDependencies: SubscribeOnResumeUserImageUseCase,
    useCaseUsedDependencies: SubscribeOnResumeUserUseCase
) : ViewModel(),
    ResumeUserItemViewModel {

    /**
     * The use case already emits Optional values, so an empty Optional here may come from upstream
     * or from an error.
     */
    private val imageData: LiveData<Optional<Image>> = (
        useCaseResumeDependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { Optional.empty() }
    ).toLiveData()

    /**
     * Each item is wrapped in Optional, so an empty Optional here only appears when the stream
     * fails.
     */
    private val usedDataLiveData: LiveData<Optional<ResumeUserData>> = (
        useCaseUsedDependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { Optional.of(it) }
            .onErrorReturn { Optional.empty() }
    ).toLiveData()

    override fun getImage() = imageData

    override fun getUsedData() = usedDataLiveData
}
