/*
 * Publishes favorite changes for single vacancies through one LiveData that all observers share.
 */
package app.favorites.data;

import androidx.lifecycle.MutableLiveData;

import vacancy.VacancyChange;

public final class FavoriteStateSourceImpl implements FavoriteStateSource {
    public final MutableLiveData<VacancyChange> states = new MutableLiveData<>();

    @Override // app.favorites.data.FavoriteStateSource
    public MutableLiveData getStates() {
        return states;
    }

    @Override // app.favorites.data.FavoriteStateSource
    public void postChange(int vacancyId, boolean isFavorite) {
        MutableLiveData<VacancyChange> liveData = this.states;
        // Clearing to null right after stops later observers from replaying the change; both
        // setValue calls need the main thread.
        liveData.setValue(new VacancyChange.ChangeVacancy(vacancyId, isFavorite));
        liveData.setValue(null);
    }

    @Override // app.favorites.data.FavoriteStateSource
    public void reset() {
        // postValue may be called from any thread and is delivered later on the main thread, so it
        // can land after a postChange made in the meantime.
        this.states.postValue(VacancyChange.NoChange.instance);
    }
}
