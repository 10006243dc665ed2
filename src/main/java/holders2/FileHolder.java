package holders2;

import filters.FilterRepository;

/**
 * Holds the filter repository used as the file storage.
 */
public final class FileHolder {
    public final FilterRepository fileStorage;

    public FileHolder(FilterRepository fileStorage) {
        this.fileStorage = fileStorage;
    }
}
