/*
 * Composables for picking a specialization inside a branch. OfferBranchesSpecializationScreen
 * reads the view model's state and derives its title from the branch tree. It then wraps content
 * built from the state and the view model in a TitledContainer. OfferBranchesList hands the branch
 * name, the branch list, the selected ids and the selection callback to a LazyDslKt list.
 */
package ru.melrivel.app2.features.resume.offer.branches.ui;

import Kc.l_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.n_2;

import java.util.List;

import kotlin.collections.e_2;

import o0.c0_2;

import ru.melrivel.app2.features.company.domain.entity.company.OfferBranches;

import ru.melrivel.app2.components.ui.compose.composables.TitledContainerKt;
import ru.melrivel.app2.features.resume.offer.branches.presentation.specialization.OfferBranchesSpecializationViewModelImpl;

import app.offer.specialization.OfferBranchesSpecializationUIState;

public final class OfferBranchesSpecializationFragmentKt {
    public static final void OfferBranchesList(String branchName, List vmList, List vmSelectedIds,
            l_2 onBranchSelected, androidx.compose.runtime.b_2 b_, int changed) {
        androidx.compose.runtime.c_2 composer = b_.i(160129452);
        // Unlike the industry list, no scope modifier is passed: the first argument is null and
        // the final mask is 255. No flags are computed, so the list is built on every call.
        LazyDslKt.a(null, null, null, false, null, null, null, false,
                new OfferBranchesSpecializationFragmentKt$OfferBranchesList$1(onBranchSelected, branchName,
                vmSelectedIds, vmList), composer, 0, 255);
        c0_2 scope = composer.X();
        if (scope != null) {
            scope.d = new OfferBranchesSpecializationFragmentKt$OfferBranchesList$2(branchName, vmList, vmSelectedIds,
                    onBranchSelected, changed);
        }
    }

    public static final void OfferBranchesSpecializationScreen(OfferBranchesSpecializationViewModelImpl viewModel,
            Kc.a_2 onBackClick, androidx.compose.runtime.b_2 b_, int changed) {
        androidx.compose.runtime.c_2 composer = b_.i(1801303054);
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
            OfferBranchesSpecializationUIState uiState = (OfferBranchesSpecializationUIState) n_2.a(viewModel.state,
                    composer, 8).getValue();
            androidx.compose.ui.c_2 modifier = PaddingKt.e(androidx.compose.ui.c_2.a_2.a, 16, 0.0F, 2);
            // The title is the name of the parent of the branch that e_2.u0 returns for treeData.
            // If that branch or its parent is null, the title is null.
            OfferBranches lastBranch = e_2.u0(uiState.treeData);
            OfferBranches parentBranch;
            String title;
            if (lastBranch != null && (parentBranch = lastBranch.parent) != null) {
                title = parentBranch.name;
            } else {
                title = null;
            }
            // dirty >> 3 & 0xe moves onBackClick's flags down to bits 1–3, the slot of
            // TitledContainer's first argument; for example, 0x10 becomes 0x2.
            TitledContainerKt.TitledContainer(onBackClick, modifier, title,
                    z0.a_2.c(-1942836828, composer,
                    new OfferBranchesSpecializationFragmentKt$OfferBranchesSpecializationScreen$1(uiState, viewModel)),
                    composer, dirty >> 3 & 0xe | 0xc30);
        }
        c0_2 scope = composer.X();
        if (scope != null) {
            // When composer.X() returns a scope, its field d gets a callback holding the view
            // model, onBackClick and changed.
            scope.d = new OfferBranchesSpecializationFragmentKt$OfferBranchesSpecializationScreen$2(viewModel,
                    onBackClick, changed);
        }
    }
}
