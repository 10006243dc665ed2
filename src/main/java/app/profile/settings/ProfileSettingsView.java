/*
 * Declares what the profile settings screen can do: set each profile field, toggle visibility,
 * notification, subscription and consent flags, open pickers and dialogs, show or hide a loader,
 * and go back. It also exposes LiveData for the screen state, the account and several event
 * streams.
 */
package app.profile.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import java.util.Optional;

import account.AccountData;
import navigation.Navigable;
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry;
import ru.melrivel.app2.components.models.education.DataEducationLevel;
import ru.melrivel.app2.components.models.profile.DataGender;
import ru.melrivel.app2.components.models.region.DataRegion;
import ru.melrivel.app2.features.profile.settings.presentation.settings.ProfileSettingsState;
import ru.melrivel.app2.features.profile.settings.presentation.settings.SocialNetwork;
import ru.melrivel.app2.shared.core.livedata.SingleLiveEvent;

public interface ProfileSettingsView extends Navigable {

    void refresh();

    void showAvatarPicker();

    void setName(String name);

    void setSurname(String surname);

    void setCountry(DataDictionaryCountry country);

    void setCity(String city);

    void setEmail(String email);

    void setPhone(String phone);

    void setGender(DataGender data);

    void setBirthDate(long timestamp);

    void setRegion(DataRegion regionData);

    void setEducationLevel(DataEducationLevel levelData);

    /**
     * Year and experience take Integer rather than int, so callers may pass null, and implementers
     * must handle it.
     */
    void setEducationYear(Integer year);

    void setExperience(Integer years);

    void showSaveDialog();

    void setPublicProfile(boolean enabled);

    void setVisibility(boolean isEnabled);

    void setNotificationsEnabled(boolean isEnabled);

    void setSubscription(int type, boolean isEnabled);

    void setMarketingConsent(boolean isEnabled);

    void openResumeList();

    void openSocialNetwork(SocialNetwork network);

    void showDatePicker();

    void showRegionPicker();

    void showGenderPicker();

    void showPasswordDialog();

    void showLogoutDialog();

    void showProfileEdit();

    void showLoader();

    void hideLoader();

    void onBackClick();

    void setBirthYear(Integer year);

    /**
     * The error stream is a raw SingleLiveEvent, so its payload type is not checked at compile
     * time.
     */
    SingleLiveEvent getErrorEvents();

    LiveData<ProfileSettingsState> getState();

    /**
     * Optional lets the account stream report a missing account as a value rather than as null.
     */
    LiveData<Optional<AccountData>> observeAccount();

    /**
     * These four event streams are raw MutableLiveData, so observers must cast their values, and
     * any holder of the view can also write to them.
     */
    MutableLiveData getNameEvents();

    MutableLiveData getSocialEvents();

    MutableLiveData getPhoneEvents();

    MutableLiveData getEmailEvents();
}
