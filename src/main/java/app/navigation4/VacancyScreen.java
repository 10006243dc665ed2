package app.navigation4;

import androidx.lifecycle.s_2;

import navigation.Navigable;

/**
 * Screen contract adding back navigation and refresh to the navigable type.
 */
public interface VacancyScreen extends Navigable, s_2 {
    void onBackClick();

    void refresh();
}
