/*
 * Declares the wizard's in-progress resume state. The whole WizardResumeData is offered both as an
 * Observable stream and as a current snapshot. Each field also has its own Observable, which wraps
 * an absent value in Optional, and a nullable update method. Callers that need a value now use
 * getCurrentResumeData, and callers that react to changes subscribe.
 */
package ru.melrivel.app2.features.resume.wizard.domain.repository;

import io.reactivex.Observable;

import java.util.Date;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity;
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData;

public interface WizardResumeDataRepository {

    void updateResumeData(@NotNull WizardResumeData data);

    @NotNull
    Observable<WizardResumeData> getResumeData();

    @NotNull
    WizardResumeData getCurrentResumeData();

    /**
     * Optional is needed because RxJava 2 streams cannot emit null, so an unset field arrives as
     * an empty Optional.
     */
    @NotNull
    Observable<Optional<String>> getPosition();

    @NotNull
    Observable<Optional<String>> getEmployer();

    @NotNull
    Observable<Optional<String>> getCompany();

    @NotNull
    Observable<Optional<FilterCity>> getCity();

    @NotNull
    Observable<Optional<DataDictionaryCountry>> getCitizenship();

    void updatePosition(@Nullable String position);

    void updateEmployer(@Nullable String employer);

    void updateCompany(@Nullable String company);

    void updateHasWorkPermissions(@Nullable Boolean status);

    void updateCitizenship(@Nullable DataDictionaryCountry citizenship);

    void updateBirthDate(@Nullable Date date);

    void updateCity(@Nullable FilterCity city);
}
