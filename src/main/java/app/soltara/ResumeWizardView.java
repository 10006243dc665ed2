/*
 * Contract for a stepwise resume wizard built on NavigationController. It restores and saves flow
 * progress as SoltaRaData, shows step titles and indexes, and offers one show method per kind of
 * input: names, contacts, salary, dates, lists of ids, languages, skills and regions. It also
 * provides loading, retry, code-entry and done states, and ends selection screens with
 * finishSelection.
 */
package app.soltara;

import java.util.List;

import navigation.NavigationController;

import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.components.models.dranetra.DataResponseMotivation;
import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import ru.melrivel.app2.components.models.resume.ResumeSpecialization;
import ru.melrivel.app2.components.models.resume.WorkRegions;
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData;
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData;

public interface ResumeWizardView extends NavigationController {

    /**
     * Restores progress that saveFlowData wrote before, so both must agree on SoltaRaData.
     */
    public void restoreFlowData(SoltaRaData data);

    public void saveFlowData(SoltaRaData data);

    /**
     * The round number and title are passed separately, so the step counter and the caption can
     * change independently.
     */
    public void showStepTitle(int roundNo, String title);

    public void showSummary();

    public void showNamePair(String firstname, String lastname);

    public void showEmailInput(String email);

    public void showCityInput(String city);

    /**
     * Boxed Integer parameters such as this salary, and those in the later inputs, allow null
     * where a plain int could not.
     */
    public void showSalaryInput(Integer salary);

    public void showApplyButton();

    public void showCancelButton();

    /**
     * Both bounds can be null, so an open range is possible.
     */
    public void showDateRange(Integer from, Integer to, String title);

    public void showStepIndex(int stepIndex);

    public void showNext();

    public void goBack();

    public void showSkipDialog();

    public void showIntro();

    public void showMotivation(DataResponseMotivation motivation);

    public void showPositionInput(String position);

    public void showAgeInput(Integer age);

    public void showCategory(Integer categoryId);

    public void showIdList(List<Integer> idList);

    public void showLevelInput(Integer levelId);

    public void showExperienceInput(Integer expId);

    public void showSpecializations(List<ResumeSpecialization> specializations);

    /**
     * This takes the same arguments as showLanguageLevels: the full language list plus the id
     * currently selected, which may be null.
     */
    public void showLanguages(List<ForeignLanguage> languages, Integer languageId);

    public void showLanguageLevels(List<ForeignLanguage> languages, Integer languageId);

    /**
     * The free-text query is passed together with the skills already chosen, so the screen can
     * show both.
     */
    public void showSkills(String query, List<ProfessionalSkill> chosenSkills);

    public void showSkillIds(List<Integer> idList);

    public void showLoadingState();

    public void showCodeEntry(EnterCodeData data);

    public void showRetry();

    public void showDone();

    public void showLinkInput(String link);

    public void showAboutInput(String about);

    public void showWorkRegions(WorkRegions regions);

    /**
     * Ends the current selection screen (e.g. the city search) and goes back.
     */
    public void finishSelection();
}
