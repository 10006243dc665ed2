/*
 * Supplies the list of work-experience options used by selectors.
 */
package app.experience;

import java.util.ArrayList;

import ru.melrivel.app2.components.models.experience.DataExperience;

public interface ExperienceProvider {

    public ArrayList<DataExperience> getExperiences();
}
