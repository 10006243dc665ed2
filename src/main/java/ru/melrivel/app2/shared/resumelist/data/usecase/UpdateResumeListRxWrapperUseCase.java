/*
 * invoke wraps one operation as an RxJava CompletableCreate by passing he.c_2.a a new object bound
 * to this use case, and through it to the held ResumeListRepository.
 */
package ru.melrivel.app2.shared.resumelist.data.usecase;

import he.c_2;

import resumelist.ResumeListRepository;

import io.reactivex.internal.operators.completable.CompletableCreate;

public final class UpdateResumeListRxWrapperUseCase {
    public final ResumeListRepository repository;

    public UpdateResumeListRxWrapperUseCase(ResumeListRepository resumeListRepository) {
        this.repository = resumeListRepository;
    }

    public final CompletableCreate invoke() {
        return c_2.a(new UpdateResumeListRxWrapperUseCase$invoke$1(this, null));
    }
}
