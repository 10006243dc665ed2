package resume.userinfo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import navigation.Navigable;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoState;

/**
 * Form model for the user info step, with one setter per field and state exposed through
 * getState().
 */
public interface CreateResumeUserInfoViewModel extends Navigable {

    public abstract void clearErrors();
    public abstract MutableLiveData getEvents();
    public abstract LiveData<CreateResumeUserInfoState> getState();
    public abstract void goBack();
    public abstract void setAgreement(boolean agree);
    /**
     * Day and month are set separately as plain ints.
     */
    public abstract void setBirthDay(int day);
    public abstract void setBirthMonth(int month);
    public abstract void setCountry(DataDictionaryCountry country);
    public abstract void setEmail(String email);
    public abstract void setFirstName(String firstName);
    public abstract void setGender(DataGender gender);
    public abstract void setLastName(String lastName);
    public abstract void setMiddleName(String middleName);
    /**
     * Region can be set either as an object or by id with setRegionId.
     */
    public abstract void setRegion(DataRegion region);
    public abstract void setRegionId(long regionId);
    public abstract void showCalendar();
    public abstract void showGenderPicker();
    public abstract void submit();

}
