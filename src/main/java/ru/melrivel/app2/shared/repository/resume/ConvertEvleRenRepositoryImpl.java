/*
 * Converts a resume draft by id. The id is wrapped in an ApiV4ConvertDraftRequest and sent through
 * apiService with requestAsSingle. The result is then mapped again with
 * ConvertEvleRenRepositoryImpl$convertDraft$2.f. An error from the request reaches the subscriber
 * without the second map running.
 */
package ru.melrivel.app2.shared.repository.resume;

import adapters.ConsumerAdapter;

import app.network.api.ApiV4Service;

import io.reactivex.internal.operators.single.SingleMap;

import resumedraft.ConvertEvleRenRepository;

import ru.melrivel.app2.components.network.apimodel.v4.draft.resume.ApiV4ConvertDraftRequest;
import ru.melrivel.app2.components.network.service.ApiV4CloudServiceKt;

public final class ConvertEvleRenRepositoryImpl implements ConvertEvleRenRepository {
    public final ApiV4Service apiService;

    public ConvertEvleRenRepositoryImpl(ApiV4Service apiV4Service) {
        this.apiService = apiV4Service;
    }

    @Override
    public final SingleMap convertDraft(int i) {
        ApiV4ConvertDraftRequest request = new ApiV4ConvertDraftRequest(i);
        SingleMap response = ApiV4CloudServiceKt.requestAsSingle(this.apiService, request, ConvertEvleRenRepositoryImpl$convertDraft$1.b);
        return new SingleMap<>(response, new ConsumerAdapter(ConvertEvleRenRepositoryImpl$convertDraft$2.f, 17));
    }
}
