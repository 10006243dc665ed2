/*
 * Contract for a salary step: it exposes a CreateResumeSalaryState as LiveData and takes the typed
 * salary text, a submit action and a shown callback.
 */
package app.resume.salary;

import androidx.lifecycle.LiveData;

import navigation.Navigable;

import ru.melrivel.app2.features.resume.createbysteps.presentation.salary.CreateResumeSalaryState;

public interface ResumeSalaryViewModel extends Navigable {

    LiveData<CreateResumeSalaryState> getState();

    void setSalaryText(String salary);

    void submitSalary();

    /** The step is shown (for the flow's analytics). */
    void onScreenShown();
}
