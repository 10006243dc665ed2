package phone.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An index that maps keys to {@link Phonemetadata$PhoneMetadata} objects using a key extractor.
 */
public final class MetadataIndex<T> implements MetadataConsumer {

    /**
     * A functional interface designed to enable the extraction of a key from a {@link Phonemetadata$PhoneMetadata} object.
     *
     * <p>The type {@code T} represents the type of the key being extracted.
     */
    public interface KeyExtractor<T> {
        T extract(Phonemetadata$PhoneMetadata metadata);
    }

    public final ConcurrentHashMap<T, Phonemetadata$PhoneMetadata> entries = new ConcurrentHashMap<>();
    public final KeyExtractor<T> keyExtractor;

    /**
     * Constructs a new {@link MetadataIndex} with the specified key extractor.
     */
    public MetadataIndex(KeyExtractor<T> keyExtractor) {
        // ConcurrentHashMap rejects null keys, so an extractor must not return null.
        this.keyExtractor = keyExtractor;
    }

    @Override
    public void add(Phonemetadata$PhoneMetadata metadata) {
        T key = keyExtractor.extract(metadata);
        // A later entry with the same key replaces the earlier one, and the put throws if the key
        // is null.
        entries.put(key, metadata);
    }
}
