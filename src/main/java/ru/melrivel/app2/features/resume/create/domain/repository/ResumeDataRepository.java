/*
 * Holds the state of the resume being created or edited, section by section, for screens that both
 * read and change it. Most sections offer an update method that replaces the section and an
 * Observable for watching it, and some also offer a plain getter for the current value. Values
 * that may be absent are wrapped in Optional in the streams, because RxJava 2 observables cannot
 * emit null.
 */
package ru.melrivel.app2.features.resume.create.domain.repository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.DataCvExperience;
import ru.melrivel.app2.components.models.education.DataEducation;
import ru.melrivel.app2.components.models.image.Image;
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill;
import ru.melrivel.app2.components.models.resume.ForeignLanguage;
import ru.melrivel.app2.components.models.resume.NativeLanguage;
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData;
import ru.melrivel.app2.components.models.resume.ResumePortfolio;
import ru.melrivel.app2.components.models.resume.ResumeSettingData;
import ru.melrivel.app2.components.models.resume.WishWorkData;
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData;
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData;

public interface ResumeDataRepository {
    /**
     * Streams the additional-information text; getAdditionalInformation below returns the current
     * value at once.
     */
    @NotNull
    Observable<String> getAdditionalInformationObservable();

    /**
     * Null while no resume id has been set; getResumeIdObservable gives the same value as a
     * stream, using an empty Optional for null.
     */
    @Nullable
    Integer getResumeId();

    void updateResumeId(@Nullable Integer resumeId);

    void updateUserName(@Nullable String userName);

    void updateUserPosition(@Nullable String position);

    /**
     * Replaces the whole general-data section; there are no per-field setters for it here.
     */
    void updateGeneral(@NotNull GeneralData generalData);

    void updateImage(@Nullable Image image);

    void updateDriverLicense(@NotNull ResumeDriverLicenceData driverLicense);

    @Nullable
    ResumeDriverLicenceData getDriverLicense();

    void updateWishWork(@NotNull WishWorkData wishWork);

    /**
     * Streams the experience list; getExperiences below returns the current list without
     * subscribing.
     */
    @NotNull
    Observable<List<DataCvExperience>> getExperience();

    @NotNull
    Observable<List<DataEducation>> getEducation();

    /**
     * Replaces the stored list as a whole, so callers pass the complete new list, not just the
     * changed items.
     */
    void updateExperience(@NotNull List<DataCvExperience> experiences);

    void updateEducation(@NotNull List<DataEducation> education);

    @NotNull
    List<DataCvExperience> getExperiences();

    @NotNull
    Observable<List<ResumePortfolio>> getPortfoliosObservable();

    void updatePortfolios(@NotNull List<ResumePortfolio> portfolios);

    @NotNull
    List<ResumePortfolio> getPortfolios();

    @NotNull
    String getAdditionalInformation();

    void updateAdditionalInformation(@NotNull String additionalInformation);

    @NotNull
    Observable<List<ResumeDiploma>> getDiplomasObservable();

    void updateDiplomas(@NotNull List<ResumeDiploma> diplomas);

    @NotNull
    List<ResumeDiploma> getDiplomas();

    @NotNull
    Observable<List<ForeignLanguage>> getForeignLanguagesObservable();

    @NotNull
    List<ForeignLanguage> getForeignLanguages();

    void updateForeignLanguage(@NotNull List<ForeignLanguage> foreignLanguages);

    /**
     * Optional because no native language may be chosen yet; getNativeLanguage returns the same
     * value directly and may be null.
     */
    @NotNull
    Observable<Optional<NativeLanguage>> getNativeLanguageObservable();

    @Nullable
    NativeLanguage getNativeLanguage();

    void updateNativeLanguage(@NotNull NativeLanguage nativeLanguage);

    /**
     * Accepts null to clear the settings, and getSettingData may then return null.
     */
    void updateSetting(@Nullable ResumeSettingData settingData);

    @Nullable
    ResumeSettingData getSettingData();

    void updatePublished(boolean published);

    @NotNull
    Observable<Boolean> getPublished();

    /**
     * Streams the user block of the resume; it is fed by updateUserName, updateUserPosition and
     * updateImage, whose values are nullable.
     */
    @NotNull
    Observable<ResumeUserData> getResumeUser();

    @NotNull
    Observable<GeneralData> getGeneral();

    /**
     * Emits an empty Optional when no image is set, since null is not a valid stream item.
     */
    @NotNull
    Observable<Optional<Image>> getUserImage();

    @NotNull
    Observable<ResumeDriverLicenceData> getDriverLicence();

    @NotNull
    Observable<WishWorkData> getWishWork();

    @NotNull
    Observable<Optional<Integer>> getResumeIdObservable();

    @NotNull
    Observable<List<ProfessionalSkill>> getSkills();

    /**
     * Replaces the skill list that getSkills streams.
     */
    void updateSkills(@NotNull List<ProfessionalSkill> skills);
}
