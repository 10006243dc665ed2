package resume;

import ru.melrivel.app2.shared.pagination.data.datasource.ResumeViewsPagingSource;

/**
 * Репозиторий, предоставляющий данные о просмотрах резюме
 */
public interface ResumeViewsRepository {

    /**
     * Создание источника данных для получения просмотров резюме для страниц
     */
    ResumeViewsPagingSource createResumeViewsPagingSource(
            int resumeId
    );
}
