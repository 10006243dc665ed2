/*
 * Exposes the general resume data as LiveData of Optional. Each emitted GeneralData is wrapped in
 * Optional.of, and an error becomes a single Optional.empty, after which the stream ends.
 */
package ru.melrivel.app2.features.resume.create.presentation.items

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import storage.ResumeStorage
import io.reactivex.BackpressureStrategy
import ru.melrivel.app2.features.resume.create.presentation.items.ResumeMainDataItemViewModel
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData
import ru.melrivel.app2.features.resume.create.presentation.items.autoresponse.ItemWithAutoresponseRequiredFieldsViewModelImpl
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnGeneralUseCase
import java.util.Optional

class ResumeMainDataItemViewModelImpl(
    mainDataSource: SubscribeOnGeneralUseCase,
    dataIsReadyForAutoresponse: ResumeStorage
) : ItemWithAutoresponseRequiredFieldsViewModelImpl(
    dataIsReadyForAutoresponse
), ResumeMainDataItemViewModel {

    /**
     * Wrapping happens before onErrorReturn, so an empty Optional appears only after a failure and
     * never stands for loaded data.
     */
    private val mainData: LiveData<Optional<GeneralData>> =
        mainDataSource
            .invoke()
            .toFlowable(BackpressureStrategy.LATEST)
            .map { mainData -> Optional.of(mainData) }
            .onErrorReturn { Optional.empty() }
            .toLiveData()

    override fun getData() = mainData
}
