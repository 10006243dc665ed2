/*
 * Open base view model that turns ResumeStorage's autoresponse required-fields state into LiveData
 * for subclasses to inherit.
 */
package ru.melrivel.app2.features.resume.create.presentation.items.autoresponse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import storage.ResumeStorage
import io.reactivex.BackpressureStrategy

open class ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dependencies: ResumeStorage
) : ViewModel(),
    ItemWithAutoresponseRequiredFieldsViewModel {

    /**
     * An error emits an empty list and completes the stream, so observers then see no required
     * fields.
     */
    override val autoresponseRequiredFields =
            dependencies.getAutoresponseRequiredFieldsState()
                .toFlowable(BackpressureStrategy.LATEST)
                .onErrorReturn { emptyList() }
                .toLiveData()
}
