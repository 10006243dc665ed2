package ru.melrivel.app2.ui.screen.cvviews.fragment;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.cv.views.DataCvView;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

/**
 * Screen state for the list of CV views, with click, display and refresh events.
 */
public interface CvViewsFragmentViewModel extends BaseViewModel {

    /**
     * Пользователь кликнул на кнопку показа резюме
     * @param id идентификатор
     */
    void onShowCvClick(int id);

    /**
     * Показали позицию
     * @param position позиция элемента
     */
    void showed(int position);

    /**
     * Emits an Integer on each company click.
     */
    @NotNull
    LiveData<Integer> getCompanyClick();

    @NotNull
    LiveData<List<DataCvView>> getListData();

    /**
     * Flags an empty list separately from the list data itself.
     */
    @NotNull
    LiveData<Boolean> isListEmptyData();

    /**
     * Обновить список
     */
    void refreshList();

}
