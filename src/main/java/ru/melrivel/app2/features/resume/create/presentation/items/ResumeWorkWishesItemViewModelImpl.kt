/*
 * Adds a work-wishes LiveData to the autoresponse required-fields base view model, which receives
 * the same ResumeStorage. The work-wishes stream is built only on the first getWorkWishes call and
 * is then reused.
 */
package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnWishWorkUseCase
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeWorkWishesItemViewModel
import java.util.Optional
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.components.models.resume.WishWorkData

class ResumeWorkWishesItemViewModelImpl(
    dependencies: SubscribeOnWishWorkUseCase,
    autoresponseDependencies: ResumeStorage
) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    autoresponseDependencies
),
    ResumeWorkWishesItemViewModel {

    /**
     * Each value is wrapped in Optional. An error yields one empty Optional and ends the stream.
     * LATEST drops intermediate values that a slow observer misses.
     */
    private val workWishesData: LiveData<Optional<WishWorkData>> by lazy {
        val liveData = dependencies
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
        liveData
                .map { Optional.of(it) }
                .onErrorReturn { Optional.empty() }
                .toLiveData()
    }

    override fun getWorkWishes() = workWishesData
}
