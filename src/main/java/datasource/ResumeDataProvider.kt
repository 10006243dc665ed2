package datasource

import experiences.ExperiencesDictionary
import ru.melrivel.app2.components.models.experience.DataExperience

/**
 * The dictionaries the create-by-steps steps choose a resume's value from (the experience step's
 * total work experience choices).
 */
class ResumeDataProvider(private val experiences: ExperiencesDictionary) {

    /** The total work experience choices, ids -1 (none) to 5 (five years or more). */
    fun getDataExperience(): List<DataExperience> = experiences.getExperiences()
}
