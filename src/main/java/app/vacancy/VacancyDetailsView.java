/*
 * Contract for the vacancy details screen. It exposes its router and its loading and error states,
 * and takes a vacancy to show and a cancel call.
 */
package app.vacancy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import navigation.Navigable;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;

import routing.Router;

public interface VacancyDetailsView extends Navigable {
    Router getRouter();

    LiveData getLoadingState();

    MutableLiveData getErrorState();

    void showVacancy(DataVacancy dataVacancy);

    void onCancel();
}
