/*
 * View model for a company's ZalneVia screen. It supplies paged ZalneVia items and the company's
 * detailed rating as LiveData and takes the add-feedback tap. As a LifecycleObserver, it can
 * follow the fragment's lifecycle.
 */
package ru.melrivel.app2.features.company.presentation.feedback;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.paging.PagingData;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.features.company.domain.entity.company.CompanyDetailRating;
import ru.melrivel.app2.features.company.domain.entity.company.ZalneVia;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface ZalneViaFragmentViewModel extends BaseViewModel, LifecycleObserver {

    @NotNull
    LiveData<PagingData<ZalneVia>> getPersonFeedbacksList();

    @NotNull
    LiveData<CompanyDetailRating> getRatingData();

    void onAddFeedbackClick();

}
