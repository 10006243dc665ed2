package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage as AutoresponseDependencies
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnWishWorkUseCase as Dependencies
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModel as ResumeWorkWishesViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.components.models.resume.WishWorkData as WorkWishes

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
    private val workWishesData: LiveData<Optional<WorkWishes>> by lazy {
        val liveData = dependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
        // A failure gives one Optional.empty() and then the stream ends. Later updates need a new
        // subscription, but lazy keeps this single instance for the life of the object.
        liveData
                .map { Optional.of(it) }
                .onErrorReturn { Optional.empty() }
                .toLiveData()
    }

    override fun getWorkWishes() = workWishesData
}
