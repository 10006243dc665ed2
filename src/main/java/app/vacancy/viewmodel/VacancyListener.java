/*
 * Callback contract for vacancy actions: marking a favorite, sharing, and showing a vacancy with
 * an enabled flag and an optional secondary-click listener.
 */
package app.vacancy.viewmodel;

import ru.melrivel.app2.features.resume.create.ui.position.MultiChooseSecondaryClickListener;

public interface VacancyListener {
    void setFavorite(boolean favorite);

    void onShare();

    void showVacancy(boolean enabled, MultiChooseSecondaryClickListener multiChooseSecondaryClickListener);

    public final class VacancyListenerDefaults {
        // Bits of mask select which arguments fall back to their defaults.
        public static void showVacancyWithDefaults(VacancyViewModelContract vacancyViewModel, boolean enabled, MultiChooseSecondaryClickListener multiChooseSecondaryClickListener, int mask) {
            // Bit 1 forces enabled to false and bit 2 forces the listener to null, so a mask of 3
            // calls showVacancy(false, null) whatever was passed, and a mask of 0 passes both
            // arguments through.
            if ((mask & 1) != 0) {
                enabled = false;
            }
            if ((mask & 2) != 0) {
                multiChooseSecondaryClickListener = null;
            }
            vacancyViewModel.showVacancy(enabled, multiChooseSecondaryClickListener);
        }
    }
}
