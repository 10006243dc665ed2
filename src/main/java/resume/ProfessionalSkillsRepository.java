package resume;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;

import ru.melrivel.app2.shared.resume.data.repository.ProfessionalSkillsPagingSource;

/**
 * Репозиторий, предоставляющий данные о профессиональных навыках
 */
public interface ProfessionalSkillsRepository {

    /**
     * Запросить список профессиональных навыков
     */
    SingleFlatMap getSkills(
            String query
    );

    /**
     * Создание источника данных для получения профессиональных навыков для страниц
     */
    ProfessionalSkillsPagingSource createProfessionalSkillsPagingSource(
            String query,
            String studyProfessionId,
            ArrayList skillIds
    );
}
