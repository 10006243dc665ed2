package phone.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;

/**
 * A consumer of {@link Phonemetadata$PhoneMetadata} objects.
 */
public interface MetadataConsumer {
    /**
     * ProgressStore.loadRegion calls this once per parsed entry while holding its lock.
     */
    void add(Phonemetadata$PhoneMetadata metadata);
}
