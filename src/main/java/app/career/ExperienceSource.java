package app.career;

import datasource.DataSource;

import ru.melrivel.app2.components.models.experience.DataExperience;

/**
 * Data source of experience entries.
 */
public interface ExperienceSource extends DataSource<DataExperience> {

}
