/*
 * Holds one Manager reference in a final field set at construction.
 */
package dependency;

import core.Manager;

/**
 * Обертка для {@link Manager}.
 */
public final class ManagerHolder {

    public final Manager manager;

    public ManagerHolder(Manager manager) {
        this.manager = manager;
    }
}
