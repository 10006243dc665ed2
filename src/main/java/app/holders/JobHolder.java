/*
 * Wraps the user repository. The delete method hands the given work experience to
 * deleteWorkExperience and returns its Completable unchanged, with nothing added.
 */
package app.holders;

import user.UserRepository;
import ru.melrivel.app2.components.models.cv.DataCvExperience;
import io.reactivex.Completable;

public final class JobHolder {
    public final UserRepository source;

    public JobHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Deletes a work experience from the profile.
     */
    public Completable delete(DataCvExperience experience) {
        return source.deleteWorkExperience(experience);
    }
}
