package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.PublisherLiveData
import androidx.lifecycle.ViewModel
import dependencies.ResumeDependencies
import dependencies.UsedDependencies
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeUserItemViewModel
import java.util.Optional
import useddata.UsedData

class ResumeUserItemViewModelImpl(
    useCaseResumeDependencies: ResumeDependencies,
    useCaseUsedDependencies: UsedDependencies
) : ViewModel(),
    ResumeUserItemViewModel {

    /**
     * Errors turn into an empty Optional, so the stream ends with an empty value rather than
     * failing the LiveData. Only the newest image is kept when the observer falls behind.
     */
    override val image = PublisherLiveData(
        useCaseResumeDependencies.useCaseResumeUserImage
            .getResumeUserImageObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { Optional.empty() }
    )

    /**
     * Each value is wrapped in Optional so an error can end the stream with Optional.empty(),
     * which sets it apart from real data.
     */
    override val usedData = PublisherLiveData<Optional<UsedData>>(
        useCaseUsedDependencies.useCaseUsedData
            .getUsedDataObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { Optional.of(it) }
            .onErrorReturn { Optional.empty() }
    )
}
