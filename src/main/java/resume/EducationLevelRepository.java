package resume;

import io.reactivex.Single;

import java.util.List;

import ru.melrivel.app2.components.models.education.DataEducationLevel;

/**
 * Репозиторий, предоставляющий данные об уровнях образования
 */
public interface EducationLevelRepository {

    /**
     * Запросить список уровней образования
     */
    Single<List<DataEducationLevel>> getEducationLevels(boolean isActive);
}
