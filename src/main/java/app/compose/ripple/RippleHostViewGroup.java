/*
 * Pools up to maxSize RippleView children and lends one to each RippleResettable key. obtainRipple
 * tries these sources in order: the view already bound to the key, then a recycled view, then a
 * new child while the pool is short. Once the pool is full it takes views round-robin from their
 * previous owners. rippleCache keeps a key-to-view map and a view-to-key map in step. Measure and
 * layout do nothing, so the host takes no space.
 */
package app.compose.ripple;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.cache.RippleMap;
import app.collections.CollectionUtils;
import app.collections.ListUtils;

public final class RippleHostViewGroup extends ViewGroup {

    /**
     * Index in activeRipples of the next view to create or take over; it starts at 1 because the
     * constructor's view sits at 0.
     */
    public int nextIndex;
    public final int maxSize = 5;
    public final ArrayList<RippleView> activeRipples = new ArrayList<>();
    /**
     * Starts with the constructor's view, which is also in activeRipples, so the first call reuses
     * it without moving nextIndex.
     */
    public final ArrayList<RippleView> recycledRipples = new ArrayList<>();
    public final RippleMap rippleCache = new RippleMap(7);

    public RippleHostViewGroup(Context context) {
        super(context);

        setClipChildren(false);

        RippleView ripple = new RippleView(context);

        addView(ripple);
        activeRipples.add(ripple);
        recycledRipples.add(ripple);
        nextIndex = 1;
        setTag(2131362495, true);
    }

    public final RippleView obtainRipple(RippleResettable key) {
        RippleMap currentDispatcher = rippleCache;
        LinkedHashMap keyToRippeMap = (LinkedHashMap) currentDispatcher.keyToRipple;

        RippleView alreadyRipple = (RippleView) keyToRippeMap.get(key);

        if (alreadyRipple != null) {
            return alreadyRipple;
        }

        // Taking a recycled view leaves nextIndex alone; when the list is empty, removing null
        // changes nothing.
        Object currentRipple = CollectionUtils.firstOrNull(recycledRipples);
        recycledRipples.remove(currentRipple);
        LinkedHashMap rippleToKeyMap = (LinkedHashMap) rippleCache.rippleToKey;

        if (currentRipple == null) {
            int nextIndexValue = nextIndex;
            int lastIndex = ListUtils.lastIndex(activeRipples);

            // Trace: nextIndex values 1 to 4 each exceed the last index, so views are created
            // until the list holds five. After nextIndex wraps to 0, existing views are taken
            // over.
            if (nextIndexValue > lastIndex) {
                RippleView newRipple = new RippleView(getContext());
                addView(newRipple);
                activeRipples.add(newRipple);
                currentRipple = newRipple;
            } else {
                currentRipple = (RippleView) activeRipples.get(nextIndex);
                Object rippleKey = rippleToKeyMap.get(currentRipple);

                // The previous owner is reset and both map entries are removed before
                // disposeRipple runs, so no key still points at the view being rebound.
                if (rippleKey != null) {
                    ((RippleResettable) rippleKey).reset();
                    Object rippleKey2 = keyToRippeMap.get(rippleKey);

                    if (rippleKey2 != null) {
                        rippleToKeyMap.remove(rippleKey2);
                    }
                    keyToRippeMap.remove(rippleKey);
                    ((RippleView) currentRipple).disposeRipple();
                }
            }

            int nextIndexValue1 = nextIndex;
            // Example: 3 advances to 4, but 4 wraps to 0, so indices cycle from 0 to 4.
            if (nextIndexValue1 < maxSize - 1) {
                nextIndex = nextIndexValue1 + 1;
            } else {
                nextIndex = 0;
            }
        }

        keyToRippeMap.put(key, currentRipple);
        rippleToKeyMap.put(currentRipple, key);

        return (RippleView) currentRipple;
    }

    @Override
    public final void requestLayout() {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
