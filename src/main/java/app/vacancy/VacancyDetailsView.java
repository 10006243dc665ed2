package app.vacancy;

import androidx.lifecycle.B_2;
import androidx.lifecycle.C_2;

import presentation.Navigable;

import ru.melrivel.app2.components.models.vacancy.DataVacancy;

import router.Router;

/**
 * Loading and error state holders are exposed for observation by the screen.
 */
public interface VacancyDetailsView extends Navigable {
    Router getRouter();

    B_2 getLoadingState();

    C_2 getErrorState();

    void showVacancy(DataVacancy dataVacancy);

    void onCancel();
}
