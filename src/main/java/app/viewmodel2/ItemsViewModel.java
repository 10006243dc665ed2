package app.viewmodel2;

import androidx.lifecycle.LiveData;

import app.deleteuser.AutoresponseResponse;
import kotlin.Unit;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

/**
 * The agreements popup's view model (AgreementsBottomSheetDialog): sending state, the one-shot end of the
 * sending, the signed-in user whose agreements it shows, and the taps the popup hands on.
 */
public interface ItemsViewModel {
    LiveData<Boolean> getLiveState();

    /**
     * Both flags are passed on every call, so a single change must still supply the other flag.
     */
    void onContinueClick(boolean mailoutsAgree, boolean sberdataAgree);

    SingleLiveEvent<Unit> getMessages();

    LiveData<AutoresponseResponse> getData();

    void onPersonalDataLinkClicked();

    void onClear();

    void onOfferLinkClicked();
}
