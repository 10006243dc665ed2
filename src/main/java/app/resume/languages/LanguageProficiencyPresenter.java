/*
 * Contract for a presenter of language skills. It shows loading, accepts a native language and a
 * list of foreign languages, exposes each as LiveData state, clears the selection and handles back
 * clicks.
 */
package app.resume.languages;

import androidx.lifecycle.LiveData;

import app.ui.click.BackClickListener;

import java.util.List;

import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import ru.melrivel.app2.components.models.resume.NativeLanguage;

public interface LanguageProficiencyPresenter extends BackClickListener {
    void showLoading();

    void setNativeLanguage(NativeLanguage nativeLanguage);

    LiveData getNativeLanguageState();

    void setForeignLanguages(List<ForeignLanguage> languages);

    LiveData getForeignLanguagesState();

    void clearSelection();
}
