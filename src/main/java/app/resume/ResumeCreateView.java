/*
 * Screen contract for resume creation, built on Navigable. One-shot events for opening, messages
 * and navigation arrive as untyped SingleLiveEvent streams. Screen state is offered both as a
 * StateFlow of ResumeScreenState and as a raw LiveData. The show and open methods push content
 * onto the screen, and the on methods report user actions back.
 */
package app.resume;

import androidx.lifecycle.LiveData;

import navigation.Navigable;

import kotlinx.coroutines.flow.StateFlow;

import ru.melrivel.app2.components.models.image.Image;
import ru.melrivel.app2.features.resume.create.domain.entity.block.ResumeBlockType;
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ResumeCreateView extends Navigable {

    /**
     * The event types are raw, so each consumer casts the payloads it expects.
     */
    public SingleLiveEvent getOpenEvents();

    public SingleLiveEvent getMessageEvents();

    public SingleLiveEvent getNavigateEvents();

    public void showPhoto(Image image);

    public void showImage(Image image);

    public void showThumbnail(Image image);

    public StateFlow<ResumeScreenState> getState();

    public void setLoading(boolean loading);

    public void showTitle(String text);

    public void openBlock(ResumeBlockType type);

    public LiveData getLiveData();

    /**
     * A single entry point for ResumeAction values, alongside the dedicated on callbacks.
     */
    public void performAction(ResumeAction action);

    public void onStart();

    public void onLoad();

    public void onCancel();

    public void onDone();

    public void onBack();

    public void onNext();

    public void onSkip();

    public void onSave();

    public void onAddPhoto();

    public void onRemovePhoto();

    public void onClose();

    public void onReload();

    public void onRetry();

    public void onDelete();
}
