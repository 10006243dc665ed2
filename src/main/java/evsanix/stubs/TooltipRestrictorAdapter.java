/*
 * Implements DivTooltipRestrictor by passing each canShowTooltip call, with its view, tooltip and
 * flag unchanged, to the static DivTooltipRestrictor.a and returning its answer.
 */
package evsanix.stubs;

import android.view.View;

import com.yandex.div.core.DivTooltipRestrictor;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivTooltip;

public final class TooltipRestrictorAdapter implements DivTooltipRestrictor {
    @Override
    public final boolean canShowTooltip(Div2View div2View, View view, DivTooltip divTooltip, boolean z) {
        return DivTooltipRestrictor.a(div2View, view, divTooltip, z);
    }
}
