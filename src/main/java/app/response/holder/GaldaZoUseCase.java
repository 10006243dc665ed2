/*
 * Keeps a repository given at construction in a public final field; nothing else.
 */
package app.response.holder;

import app.response.data.GaldaZoRepository;

public final class GaldaZoUseCase {
    public final GaldaZoRepository repository;

    public GaldaZoUseCase(GaldaZoRepository response) {
        this.repository = response;
    }
}
