/*
 * Splits metadata records between two indexes by the string from RegionCodeExtractor. A record
 * whose string equals "001" goes to the index keyed by CountryCodeExtractor's integer, and every
 * other record goes to the index keyed by that string.
 */
package phone.metadata;

import io.michaelrocks.libphonenumber.android.Phonemetadata$PhoneMetadata;

/**
 * A router that directs {@link Phonemetadata$PhoneMetadata} to the appropriate {@link MetadataIndex}.
 */
public final class PhoneMetadataRouter implements MetadataConsumer {

    public final MetadataIndex<Integer> countryCodeIndex = new MetadataIndex<>(new CountryCodeExtractor());
    public final MetadataIndex<String> regionCodeIndex = new MetadataIndex<>(new RegionCodeExtractor());

    /**
     * {@inheritDoc}
     */
    @Override
    public void add(Phonemetadata$PhoneMetadata metadata) {
        MetadataIndex<?> index = getIndex(metadata);
        index.add(metadata);
    }
    private MetadataIndex<?> getIndex(Phonemetadata$PhoneMetadata metadata) {
        // Example: J "001" with K 800 stores the record in countryCodeIndex under 800, and J "US"
        // stores it in regionCodeIndex under "US". A null J throws NullPointerException here.
        return regionCodeIndex.keyExtractor.extract(metadata).equals("001") ? countryCodeIndex : regionCodeIndex;
    }
}
