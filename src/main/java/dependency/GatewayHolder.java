/*
 * Carries one AutoresponseLoadUseCase in a public final field that is set once by the constructor.
 */
package dependency;

import autoresponse.AutoresponseLoadUseCase;

/**
 * Обертка для {@link AutoresponseLoadUseCase}.
 */
public final class GatewayHolder {

    public final AutoresponseLoadUseCase gateway;

    public GatewayHolder(AutoresponseLoadUseCase gateway) {
        this.gateway = gateway;
    }
}
