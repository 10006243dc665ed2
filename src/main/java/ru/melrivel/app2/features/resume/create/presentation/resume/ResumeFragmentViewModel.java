/*
 * Defines the contract for the main resume screen: observable state for the loaded resume, the
 * work experience and education lists, menu visibility and options, and one-off events for closing
 * or duplicating the resume. User actions arrive through click callbacks that take no arguments,
 * except the indexed experience and education callbacks, the image callbacks and the position
 * callbacks. Delete and unpublish each have a click callback plus a separate accept callback, so a
 * confirmation step can sit between the two calls.
 */
package ru.melrivel.app2.features.resume.create.presentation.resume;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.melrivel.app2.components.models.cv.DataCvExperience;
import ru.melrivel.app2.components.models.education.DataEducation;
import ru.melrivel.app2.components.models.image.Image;
import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuAction;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeMenuState;
import ru.melrivel.app2.shared.core.vm.BaseViewModel;

public interface ResumeFragmentViewModel extends BaseViewModel {

    @NotNull
    LiveData<Resume> getInitDataEvent();

    @NotNull
    LiveData<List<DataCvExperience>> getWorkExperience();

    @NotNull
    LiveData<List<DataEducation>> getEducations();

    @NotNull
    LiveData<Boolean> getResumeMenu();

    @NotNull
    LiveData<ResumeMenuState> getResumeOptions();

    @NotNull
    LiveData<ResumeMenuAction> getResumeMenuAction();

    @NotNull
    LiveData<ResumeAction> getResumeAction();

    /**
     * A Unit-typed LiveData carries no payload; only the emission itself signals the event.
     */
    @NotNull
    LiveData<Unit> getCloseResume();

    @NotNull
    LiveData<Unit> getResumeDuplicated();

    void onAvatarClick();

    void onClickBack();

    void onAdditionalDataClick();

    void onClickSettings();

    void onClickMenu();

    void onClickUpdate();

    void onClickDuplicate();

    void onClickUnpublish();

    void onClickDelete();

    void onMainDataClick();

    /**
     * Identifies the entry by an int position rather than by the data object.
     */
    void onWorkExperienceClicked(int position);

    void onAddWorkExperienceClicked();

    void onEducationClicked(int position);

    void onAddEducationClicked();

    void onWorkWishesClick();

    void onSkillsClick();

    void onClickAction(@NotNull ResumeAction action);

    void onClickShowOnSite();

    void onAcceptDelete();

    void onAcceptUnpublish();

    /**
     * The camera, gallery and delete image callbacks all accept a null Image.
     */
    void onGetCameraImageClick(@Nullable Image image);

    void onGetGalleryImageClick(@Nullable Image image);

    void onDeleteImageClick(@Nullable Image image);

    void onPositionClick(@Nullable String positionId);

    void onPositionSpecified(@Nullable String positionId);
}
