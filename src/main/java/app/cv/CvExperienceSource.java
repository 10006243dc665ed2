/*
 * Declares storage for a CV's work experiences: a read of the list, a whole-list replace and a
 * mutable state flow of them.
 */
package app.cv;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.melrivel.app2.components.models.cv.DataCvExperience;

public interface CvExperienceSource {
    List<DataCvExperience> getExperiences();

    void setExperiences(ArrayList experiences);

    MutableStateFlow experiencesFlow();
}
