/*
 * Implements ResumeViewsRepository by building a new ResumeViewsPagingSource on every call, with
 * all sources sharing the single ResumeApi given at construction.
 */
package app.mapping2;

import app.network.api.ResumeApi;

import ru.melrivel.app2.shared.pagination.data.datasource.ResumeViewsPagingSource;

import resume.ResumeViewsRepository;

public final class ResumeViewsPagingSourceFactory implements ResumeViewsRepository {
    public final ResumeApi api;

    public ResumeViewsPagingSourceFactory(ResumeApi api) {
        this.api = api;
    }

    @Override
    public final ResumeViewsPagingSource createResumeViewsPagingSource(int pageSize) {
        // pageSize is passed through unchanged, with no check on zero or negative values.
        return new ResumeViewsPagingSource(api, pageSize);
    }
}
