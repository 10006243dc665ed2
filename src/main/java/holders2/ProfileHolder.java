/*
 * Keeps a PairLiveDataHolder reference, exposed as profileRepository and fixed at construction.
 */
package holders2;

import app.events3.PairLiveDataHolder;

public final class ProfileHolder {
    public final PairLiveDataHolder profileRepository;

    public ProfileHolder(PairLiveDataHolder profileRepository) {
        this.profileRepository = profileRepository;
    }
}
