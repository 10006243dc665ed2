package profile3;

import androidx.lifecycle.C_2;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import backnav.BackClickListener;

/**
 * Profile form contract; back clicks come through BackClickListener.
 */
public interface ProfileFormContract extends BackClickListener {
    C_2 getAgeState();

    C_2 getAnyGenderState();

    C_2 getBirthDateState();

    C_2 getCityState();

    C_2 getCountryState();

    /**
     * Errors and open requests are one-shot events, while form fields are exposed as state.
     */
    SingleLiveEvent getErrorEvent();

    C_2 getExperienceState();

    void hideKeyboard();

    void hideLoading();

    void onContinue();

    void onCreate();

    SingleLiveEvent getOpenEvent();

    C_2 getRegionState();

    C_2 getSalaryState();

    C_2 getStatusState();

    void onSaveClick();

    void setAge(int age);

    /**
     * Gender flags are boxed Boolean, so null is possible besides true and false.
     */
    void setAnyGender(Boolean anyGender);

    /**
     * Birth date arrives as three separate ints rather than one date value.
     */
    void setBirthDate(int year, int month, int dayOfMonth);

    void setCountry(DataDictionaryCountry dataDictionaryCountry);

    void setExperience(int experience);

    void setFemale(Boolean female);

    void setMale(Boolean male);

    void setMetroStation(DataResumeMetroStation dataResumeMetroStation);

    void setRegion(DataRegion dataRegion);

    /**
     * Contact and name setters take raw strings; checking them is left to the implementation.
     */
    void setPhone(String phone);

    void setEmail(String email);

    void setFirstName(String firstName);

    void setMiddleName(String middleName);

    void setLastName(String lastName);

    C_2 getName();

    C_2 getNameState();

    C_2 getEmailState();

    C_2 getPhoneState();

    C_2 getMetroState();

    C_2 getGenderState();

    /**
     * Gender can be set as a whole or through the separate male, female and any-gender flags.
     */
    void setGender(DataGender dataGender);

    void showError();

    void showLoading();
}
