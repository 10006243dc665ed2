/*
 * Declares reads for language proficiency levels and a language source, both delivered as RxJava
 * Singles.
 */
package resume;

import io.reactivex.Single;

import java.util.List;

import ru.melrivel.app2.components.models.language.LanguageLevel;

public interface LanguageRepository {

    /**
     * Получить список уровней владения иностранным языком
     */
    Single<List<LanguageLevel>> getLanguageLevels();

    Single getLanguageSource();
}
