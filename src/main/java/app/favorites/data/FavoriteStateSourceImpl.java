package app.favorites.data;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

import vacancy.VacancyChange;

public final class FavoriteStateSourceImpl implements FavoriteStateSource {
    public final MutableLiveData<VacancyChange> states = new MutableLiveData<>();

    @Override // app.favorites.data.FavoriteStateSource
    public MutableLiveData getStates() {
        return states;
    }

    @Override // app.favorites.data.FavoriteStateSource
    public void postChange(int vacancyId, boolean isFavorite) {
        z_2<VacancyChange> liveData = this.states;
        // Setting null right after makes the change one-shot for late observers.
        liveData.m(new VacancyChange.ChangeVacancy(vacancyId, isFavorite));
        liveData.m(null);
    }

    @Override // app.favorites.data.FavoriteStateSource
    public void reset() {
        // reset uses a different setter from postChange and leaves NoChange as the held value
        // instead of null.
        this.states.j(VacancyChange.NoChange.instance);
    }
}
