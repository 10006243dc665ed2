/*
 * Key extractor for MetadataIndex returning a record's string field J, which PhoneMetadataRouter
 * also compares with "001".
 */
package phone.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;

/**
 * Extracts region code from {@link Phonemetadata$PhoneMetadata}.
 */
public final class RegionCodeExtractor implements MetadataIndex.KeyExtractor<String> {
    @Override
    public String extract(Phonemetadata$PhoneMetadata metadata) {
        return metadata.J;
    }
}
