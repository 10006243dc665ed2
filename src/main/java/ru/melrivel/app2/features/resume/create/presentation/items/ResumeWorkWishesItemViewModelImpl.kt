package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.PublisherLiveData
import autoresponsedependencies.AutoresponseDependencies
import dependencies.Dependencies
import io.reactivex.BackpressureStrategy
import itemviewmodels.ResumeWorkWishesViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import workwishes.WorkWishes

class ResumeWorkWishesItemViewModelImpl(
    dependencies: Dependencies,
    autoresponseDependencies: AutoresponseDependencies
) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    autoresponseDependencies
),
    ResumeWorkWishesViewModel {

    /**
     * Built lazily, so the work-wishes stream is not set up until workWishes is first read.
     */
    override val workWishes: LiveData<Optional<WorkWishes>> by lazy {
        val liveData = dependencies.useCaseResumeWorkWishes
            .getResumeWorkWishesObservable()
            .toFlowable(BackpressureStrategy.LATEST)
        // A failure gives one Optional.empty() and then the stream ends. Later updates need a new
        // subscription, but lazy keeps this single instance for the life of the object.
        PublisherLiveData<Optional<WorkWishes>>(
            liveData
                .map { Optional.of(it) }
                .onErrorReturn { Optional.empty() }
        )
    }
}
