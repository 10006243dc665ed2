/*
 * View model contract for a profile form. Its MutableLiveData getters expose per-field state: age,
 * gender, birth date, country, region, city, experience, salary, status, name, email, phone and
 * metro. Its SingleLiveEvent getters carry one-shot error and open events. Its setters take user
 * input one field at a time, and birth date arrives as separate year, month and day values.
 * onCreate, onContinue and onSaveClick, together with the loading, keyboard and error calls, drive
 * the form, and back clicks come through BackClickListener.
 */
package profile3;

import androidx.lifecycle.MutableLiveData;

import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.components.models.resume.DataResumeMetroStation;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

import screen.BackClickListener;

public interface ProfileFormContract extends BackClickListener {
    MutableLiveData getAgeState();

    MutableLiveData getAnyGenderState();

    MutableLiveData getBirthDateState();

    MutableLiveData getCityState();

    MutableLiveData getCountryState();

    SingleLiveEvent getErrorEvent();

    MutableLiveData getExperienceState();

    void hideKeyboard();

    void hideLoading();

    void onContinue();

    void onCreate();

    SingleLiveEvent getOpenEvent();

    MutableLiveData getRegionState();

    MutableLiveData getSalaryState();

    MutableLiveData getStatusState();

    void onSaveClick();

    void setAge(int age);

    void setAnyGender(Boolean anyGender);

    void setBirthDate(int year, int month, int dayOfMonth);

    void setCountry(DataDictionaryCountry dataDictionaryCountry);

    void setExperience(int experience);

    void setFemale(Boolean female);

    void setMale(Boolean male);

    void setMetroStation(DataResumeMetroStation dataResumeMetroStation);

    void setRegion(DataRegion dataRegion);

    void setPhone(String phone);

    void setEmail(String email);

    void setFirstName(String firstName);

    void setMiddleName(String middleName);

    void setLastName(String lastName);

    MutableLiveData getName();

    MutableLiveData getNameState();

    MutableLiveData getEmailState();

    MutableLiveData getPhoneState();

    MutableLiveData getMetroState();

    MutableLiveData getGenderState();

    void setGender(DataGender dataGender);

    void showError();

    void showLoading();
}
