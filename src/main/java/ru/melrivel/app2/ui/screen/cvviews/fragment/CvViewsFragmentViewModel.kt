package ru.melrivel.app2.ui.screen.cvviews.fragment

import androidx.lifecycle.LiveData

import ru.melrivel.app2.components.models.cv.views.DataCvView
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * Screen state for the list of CV views, with click, display and refresh events.
 */
interface CvViewsFragmentViewModel : BaseViewModel {

    /**
     * Пользователь кликнул на кнопку показа резюме
     * @param id идентификатор
     */
    fun onShowCvClick(id: Int)

    /**
     * Показали позицию
     * @param position позиция элемента
     */
    fun showed(position: Int)

    /**
     * Emits an Integer on each company click.
     */
    val companyClick: LiveData<Int>

    val listData: LiveData<List<DataCvView>>

    /**
     * Flags an empty list separately from the list data itself.
     */
    val isListEmptyData: LiveData<Boolean>

    /**
     * Обновить список
     */
    fun refreshList()

}
