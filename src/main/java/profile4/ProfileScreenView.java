/*
 * Contract for a profile screen that exposes its resumes state as a z_2 and extends Navigable and
 * s_2. It receives user actions such as adding or opening a resume, editing the profile and
 * retrying. It also takes display commands for progress, resumes, user status, app bar state and
 * hiding the keyboard.
 */
package profile4;

import androidx.lifecycle.s_2;
import androidx.lifecycle.z_2;

import navigation.Navigable;

import ru.melrivel.app2.features.profile.ui.state.ProfileResumesState;
import ru.melrivel.app2.features.profile.ui.utils.AppBarStateChangeListener;
import ru.melrivel.app2.shared.userstatus.domain.models.UserStatusItemData;

public interface ProfileScreenView extends Navigable, s_2 {

    z_2<ProfileResumesState> getState();

    void onAddResumeClicked();

    void onResumeClicked();

    void onEditProfile();

    void showProgress();

    void showResumes();

    void onRetry();

    void showUserStatus(UserStatusItemData userStatusItemData);

    void onAppBarStateChanged(AppBarStateChangeListener.State appBarState);

    void hideKeyboard();
}
