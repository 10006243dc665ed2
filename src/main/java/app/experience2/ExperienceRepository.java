/*
 * Keeps the CV experience list in a MutableStateFlow that begins as the empty list. Reads return
 * the flow's current value, writes hand the new list to the flow, and experiencesFlow exposes that
 * same flow for observing.
 */
package app.experience2;

import ce.t_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.melrivel.app2.components.models.cv.DataCvExperience;

import app.cv.CvExperienceSource;

public final class ExperienceRepository implements CvExperienceSource {

    public final MutableStateFlow experiences;

    public ExperienceRepository() {
        experiences = t_2.a(EmptyList.INSTANCE);
    }

    @Override
    public List<DataCvExperience> getExperiences() {
        // The unchecked cast holds only while every value put into the flow is a list of
        // DataCvExperience.
        return (List<DataCvExperience>) experiences.getValue();
    }

    @Override
    public void setExperiences(ArrayList<DataCvExperience> experiences) {
        this.experiences.j(null, experiences);
    }

    @Override
    public MutableStateFlow experiencesFlow() {
        return experiences;
    }
}
