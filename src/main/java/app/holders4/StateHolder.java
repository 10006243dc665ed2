/*
 * Wraps one FilterRepository in a public final field that the constructor assigns exactly once.
 */
package app.holders4;

import ru.melrivel.app2.shared.repository.filter.FilterRepository;

public final class StateHolder {
    public final FilterRepository source;

    public StateHolder(FilterRepository filterRepository) {
        this.source = filterRepository;
    }
}
