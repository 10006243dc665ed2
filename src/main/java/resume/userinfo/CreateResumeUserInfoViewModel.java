package resume.userinfo;

import android.content.Intent;
import androidx.lifecycle.LiveData;

import navigation.Navigable;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoState;

/**
 * Form model for the user info step, with one handler per field and state exposed through
 * getState().
 */
public interface CreateResumeUserInfoViewModel extends Navigable {

    public abstract LiveData<CreateResumeUserInfoState> getState();
    /** The screen's loading besides the state's (the base's loading channel). */
    public abstract LiveData<Boolean> getLoading();
    /** The letter to the support service that the screen starts. */
    public abstract LiveData<Intent> getToSendMessageToService();
    /** Opens the gender picker with the gender now chosen (null for none). */
    public abstract LiveData<DataGender> getGenderPickerEvent();
    public abstract void onNameChanged(String name);
    public abstract void onSurnameChanged(String surname);
    public abstract void onBirthDayChanged(long birthday);
    public abstract void onPhoneChanged(String phone);
    public abstract void onMailChanged(String email);
    public abstract void onGenderClicked();
    public abstract void onGenderSelected(DataGender gender);
    public abstract void onRelocationClicked();
    public abstract void onCitizenshipClicked();
    public abstract void onHasPermissionChanged(boolean hasPermission);
    public abstract void onSaveClicked();
    public abstract void onConfirmEmailClicked();
    public abstract void onConfirmPhoneClicked();
    public abstract void onRegionSelected(DataRegion region);
    public abstract void onCitizenshipSelected(DataDictionaryCountry country);
    /** The contact is confirmed: its resume contact id. */
    public abstract void onMailVerified(int contactId);
    public abstract void onPhoneVerified(int contactId);
    public abstract void trackPageShown();

}
