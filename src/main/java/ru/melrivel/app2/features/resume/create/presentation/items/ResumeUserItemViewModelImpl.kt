package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModel
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserImageUseCase as ResumeDependencies
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeUserUseCase as UsedDependencies
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData as UsedData

class ResumeUserItemViewModelImpl(
    useCaseResumeDependencies: ResumeDependencies,
    useCaseUsedDependencies: UsedDependencies
) : ViewModel(),
    ResumeUserItemViewModel {

    /**
     * Errors turn into an empty Optional, so the stream ends with an empty value rather than
     * failing the LiveData. Only the newest image is kept when the observer falls behind.
     */
    private val imageData: LiveData<Optional<Image>> = (
        useCaseResumeDependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { Optional.empty() }
    ).toLiveData()

    /**
     * Each value is wrapped in Optional so an error can end the stream with Optional.empty(),
     * which sets it apart from real data.
     */
    private val usedDataLiveData: LiveData<Optional<UsedData>> = (
        useCaseUsedDependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { Optional.of(it) }
            .onErrorReturn { Optional.empty() }
    ).toLiveData()

    override fun getImage() = imageData

    override fun getUsedData() = usedDataLiveData
}
