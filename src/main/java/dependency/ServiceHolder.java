/*
 * Exposes one DispatchPolicy through a final field named service, set at construction.
 */
package dependency;

import core.DispatchPolicy;

/**
 * Обертка для {@link DispatchPolicy}.
 */
public final class ServiceHolder {

    public final DispatchPolicy service;

    public ServiceHolder(DispatchPolicy service) {
        this.service = service;
    }
}
