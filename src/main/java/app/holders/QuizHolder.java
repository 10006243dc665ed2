package app.holders;

import user.UserRepository;
import ru.melrivel.app2.components.models.cv.DataCvExperience;
import io.reactivex.Completable;

/**
 * Keeps the repository it was built with.
 */
public final class QuizHolder {
    public final UserRepository source;

    public QuizHolder(UserRepository userRepository) {
        source = userRepository;
    }

    /**
     * Saves the changes of a work experience the profile already has (chosen by its id).
     */
    public Completable putCvExperience(DataCvExperience experience) {
        return source.editWorkExperience(experience);
    }
}
