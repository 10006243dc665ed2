package ru.melrivel.app2.features.resume.create.presentation.items.about

import androidx.lifecycle.PublisherLiveData
import androidx.lifecycle.ViewModel
import dependencies.AdditionalAboutDependencies
import io.reactivex.BackpressureStrategy

class AdditionalAboutItemViewModelImpl(
    useCaseAdditionalAboutDependencies: AdditionalAboutDependencies
) : ViewModel() {

    /**
     * On error the stream ends with an empty string, so observers cannot tell a failure from an
     * empty "about" text.
     */
    val about = PublisherLiveData(
        useCaseAdditionalAboutDependencies.getResumeAdditionalAboutUseCase
            .getResumeAdditionalAboutObservable()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn { "" }
    )
}
