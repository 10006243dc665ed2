/*
 * Wraps the user repository. The add method passes one work experience to createWorkExperience and
 * returns that call's Completable unchanged, adding no logic of its own.
 */
package app.holders;

import user.UserRepository;
import ru.melrivel.app2.components.models.cv.DataCvExperience;
import io.reactivex.Completable;

public final class EmployerHolder {
    public final UserRepository source;

    public EmployerHolder(UserRepository employerSocialSearchLinksDataSource) {
        source = employerSocialSearchLinksDataSource;
    }

    /**
     * Adds a work experience to the profile.
     */
    public Completable add(DataCvExperience experience) {
        return source.createWorkExperience(experience);
    }
}
