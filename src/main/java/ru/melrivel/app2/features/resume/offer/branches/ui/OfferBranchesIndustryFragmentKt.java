/*
 * Composables for picking an industry branch. OfferBranchesIndustryScreen reads the view model's
 * uiState and places its content, built with the state and the view model, inside a
 * TitledContainer with a title from a string resource. OfferBranchesList passes the branch list,
 * the selected ids and the selection callback to a LazyDslKt list inside the given column scope.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui;

import Kc.l_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.n_2;

import offer.industry.OfferBranchesIndustryUIState;

import java.util.List;

import o0.c0_2;

import ru.melrivel.app2.components.ui.compose.composables.TitledContainerKt;
import ru.melrivel.app2.features.resume.offer.branches.presentation.industry.OfferBranchesIndustryViewModelImpl;

public final class OfferBranchesIndustryFragmentKt {
    public static final void OfferBranchesIndustryScreen(OfferBranchesIndustryViewModelImpl viewModel,
            Kc.a_2 onBackClick, androidx.compose.runtime.b_2 b_, int changed) {
        androidx.compose.runtime.c_2 composer = b_.i(-1172414923);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.L(viewModel) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.y(onBackClick) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 18 and composer.j() returns true.
        // 18 is 2 | 16, the value when both checks gave the lower result.
        if ((dirty & 0x5b) == 18 && composer.j()) {
            composer.F();
        } else {
            // The UI state is read from viewModel.uiState through n_2.a on every run of the body
            // and cast to OfferBranchesIndustryUIState.
            OfferBranchesIndustryUIState uiState = (OfferBranchesIndustryUIState) n_2.a(viewModel.uiState, composer, 8)
                    .getValue();
            // dirty >> 3 & 0xe moves onBackClick's flags from bits 4–6 down to bits 1–3, its slot
            // as TitledContainer's first argument; for example, 0x20 becomes 0x4.
            TitledContainerKt.TitledContainer(onBackClick,
                    PaddingKt.e(androidx.compose.ui.c_2.a_2.a, 16, 0.0F, 2), z7.b_2.A(2132018501, composer),
                    z0.a_2.c(-1348162229, composer,
                    new OfferBranchesIndustryFragmentKt$OfferBranchesIndustryScreen$1(uiState, viewModel)), composer,
                    dirty >> 3 & 0xe | 0xc30);
        }
        c0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new OfferBranchesIndustryFragmentKt$OfferBranchesIndustryScreen$2(viewModel, onBackClick,
                    changed);
        }
    }

    public static final void OfferBranchesList(S.c_2 columnScope, List vmList, List vmSelectedIds,
            l_2 onBranchSelected, androidx.compose.runtime.b_2 b_, int changed) {
        androidx.compose.runtime.c_2 composer = b_.i(-1254012564);
        // No flags are computed here, so the list is built on every call, and its lambda gets the
        // selected ids, the callback and the branch list.
        LazyDslKt.a(columnScope.a(androidx.compose.ui.c_2.a_2.a, true), null, null, false, null, null, null, false,
                new OfferBranchesIndustryFragmentKt$OfferBranchesList$1(vmSelectedIds, onBranchSelected, vmList),
                composer, 0, 254);
        // When composer.X() returns a scope, its field d gets a callback holding the same
        // arguments and changed.
        c0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new OfferBranchesIndustryFragmentKt$OfferBranchesList$2(columnScope, vmList, vmSelectedIds,
                    onBranchSelected, changed);
        }
    }
}
