/*
 * Contract exposing a z_2 of BottomBarState and a setter for the bar's visibility.
 */
package ui.bottombar;

import androidx.lifecycle.z_2;

import ru.melrivel.app2.components.ui.mvvm.bottombar.BottomBarState;

public interface BottomBarViewModel {

    z_2<BottomBarState> getState();

    void setVisible(boolean visible);

}
