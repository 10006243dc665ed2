/*
 * Keeps a FilterRepository in the public final field fileStorage, which is set at construction.
 */
package holders2;

import ru.melrivel.app2.shared.repository.filter.FilterRepository;

public final class FileHolder {
    public final FilterRepository fileStorage;

    public FileHolder(FilterRepository fileStorage) {
        this.fileStorage = fileStorage;
    }
}
