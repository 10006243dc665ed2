/*
 * Holds a PairLiveDataHolder in the public final field profileRepository, which the constructor
 * sets.
 */
package holders2;

import app.events3.PairLiveDataHolder;

public final class ProfileDetailsHolder {
    public final PairLiveDataHolder profileRepository;

    public ProfileDetailsHolder(PairLiveDataHolder profileRepository) {
        this.profileRepository = profileRepository;
    }
}
