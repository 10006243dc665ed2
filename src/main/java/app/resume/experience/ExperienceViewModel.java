/*
 * Contract between a work-experience form and its view model. The view sends field edits, date
 * picks and clicks in, and reads back LiveData for the fields, dates, errors, progress and whether
 * saving is enabled. One-shot SingleLiveEvent signals cover clicks, closing and opening a map.
 */
package app.resume.experience;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.ui.click.BackClickListener;

import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ExperienceViewModel extends BackClickListener {
    void clearError();

    void clearSearch();

    SingleLiveEvent getClickEvent();

    SingleLiveEvent getCloseEvent();

    LiveData<String> getCompany();

    MutableLiveData getEndDate();

    MutableLiveData getErrors();

    MutableLiveData getIndustry();

    SingleLiveEvent getOpenMapEvent();

    LiveData<String> getPosition();

    MutableLiveData getProgress();

    LiveData<String> getRegion();

    MutableLiveData getSaveEnabled();

    MutableLiveData getStartDate();

    void hideKeyboard();

    void hideProgressBar();

    void hideSuggestions();

    void onCompanyChanged(String company);

    void onDeleteClick();

    /**
     * Month and year arrive as separate ints; this contract fixes neither their ranges nor whether
     * months start at 0 or 1.
     */
    void onEndDateSelected(int month, int year);

    void onPositionChanged(String position);

    void onRegionChanged(String region);

    void onSaveClick();

    void onStartDateSelected(int month, int year);

    void resetFilters();

    void setLoading(boolean loading);

    void showConfirmation();

    void showEmpty();

    void showError();

    void showMap();

    void showSuggestions();
}
