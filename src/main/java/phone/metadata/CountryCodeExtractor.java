/*
 * Key extractor for MetadataIndex that returns a metadata record's integer field K, boxed as an
 * Integer.
 */
package phone.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;

/**
 * Extracts country code from {@link Phonemetadata$PhoneMetadata}.
 */
public final class CountryCodeExtractor implements MetadataIndex.KeyExtractor<Integer> {
    @Override
    public Integer extract(Phonemetadata$PhoneMetadata metadata) {
        return metadata.K;
    }
}
