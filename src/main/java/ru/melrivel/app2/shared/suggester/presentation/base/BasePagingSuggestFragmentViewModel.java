package ru.melrivel.app2.shared.suggester.presentation.base;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;
import ru.melrivel.app2.shared.suggester.domain.models.SuggestResult;

import suggester.SuggestFragmentViewModel;

/**
 * A suggester whose results come page by page for the typed text.
 */
public interface BasePagingSuggestFragmentViewModel<R> extends SuggestFragmentViewModel<R> {

    /**
     * Fires true for every change of the text, before the results for it arrive.
     */
    @NotNull
    SingleLiveEvent<Boolean> getResultEvent();

    @NotNull
    LiveData<PagingData<SuggestResult<R>>> getSuggestResults();
}
