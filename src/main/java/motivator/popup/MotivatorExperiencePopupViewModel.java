/*
 * View model that reads a resume id and a position from its saved-state arguments and exposes the
 * observed resume as LiveData. It also sends analytics events tagged with a fixed popup source.
 * The constructor rejects missing or null arguments, and the static showPopup builds the event
 * parameters from the stored id.
 */
package motivator.popup;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import app.resources.ResourceProvider;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import messages.MessageNotifier;

import resume.domain.ObserveResumeUseCase;
import motivation.ResumeNavigator;

import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl;

import app.adapters.ParcelWriter;

public final class MotivatorExperiencePopupViewModel extends BaseViewModelImpl {
    public final ResumeNavigator resumeNavigator;
    public final MessageNotifier messageNotifier;
    public final ResourceProvider resourceProvider;
    public final LiveData resumeLiveData;
    public final int resumeId;
    public final String position;

    public MotivatorExperiencePopupViewModel(SavedStateHandle savedStateHandle, ObserveResumeUseCase observeResumeUseCase, ResumeNavigator resumeNavigator, MessageNotifier messageNotifier, ResourceProvider resourceProvider) {
        this.resumeNavigator = resumeNavigator;
        this.messageNotifier = messageNotifier;
        this.resourceProvider = resourceProvider;
        // The resume flow is collected only while this LiveData has active observers.
        this.resumeLiveData = FlowLiveDataConversions.asLiveData(observeResumeUseCase.repository.observeResume());
        // Arguments are checked in order, resumeId then position. The first one that is absent or
        // null throws IllegalArgumentException, and the view model is not built.
        if (!savedStateHandle.contains("resumeId")) {
            throw new IllegalArgumentException("Required argument \"resumeId\" is missing and does not have an android:defaultValue");
        }
        Integer resumeIdArg = (Integer) savedStateHandle.get("resumeId");
        if (resumeIdArg == null) {
            throw new IllegalArgumentException("Argument \"resumeId\" of type integer does not support null values");
        }
        if (!savedStateHandle.contains("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        String positionArg = (String) savedStateHandle.get("position");
        if (positionArg == null) {
            throw new IllegalArgumentException("Argument \"position\" is marked as non-null but was passed a null value");
        }
        // Unboxing is reached only after the null check above.
        this.resumeId = resumeIdArg;
        this.position = positionArg;
    }

    public static void showPopup(MotivatorExperiencePopupViewModel motivatorExperiencePopupViewModel, String eventName) {
        Map emptyParams = MapsKt.emptyMap();
        int resumeId = motivatorExperiencePopupViewModel.resumeId;
        Number validResumeId = resumeId;
        // Ids of zero or below are treated as absent, so no resume_id entry is added for them.
        if (resumeId <= 0) {
            validResumeId = null;
        }
        // Map plus builds new maps in which later entries win, so source is always present. For id
        // 42 the map holds resume_id and source; for id 0 it holds only source.
        Map params = MapsKt.plus(MapsKt.plus(emptyParams, validResumeId != null ? ParcelWriter.mapOf(Integer.valueOf(validResumeId.intValue()), "resume_id") : MapsKt.emptyMap()), new Pair<>("source", "MOTIVATOR-EXPERIENCE-POPUP"));
        motivatorExperiencePopupViewModel.trackEvent(eventName, new String(), params);
    }
}
