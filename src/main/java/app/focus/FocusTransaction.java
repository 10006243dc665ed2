/*
 * Runs in one of two modes chosen by kind. Kind 1 keeps DisposableRequest objects in a weak-keyed
 * set and an ordinary HashSet, while any other kind keeps an ObjectMap of focus target nodes plus
 * a vector of Function0 callbacks. The static commitTransaction and cancelTransaction work on the
 * map mode and both clear the map and the pending flag: cancel first invokes every queued
 * callback, while commit copies a state onto each recorded node and invokes none. cancelRequest
 * and the detailed toString serve the request mode.
 */
package app.focus;

import scatter.ObjectMap;
import scatter.ObjectSetConstants;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.focus.FocusTargetNode;

import com.google.android.gms.internal.measurement.X_2;

import nodes.NodeTraversal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import requests.DisposableRequest;

import kotlin.jvm.functions.Function0;

public final class FocusTransaction {

    // ===================== Fields =====================

    public final int kind;

    /**
     * Typed as Object because its class depends on kind, an ObjectMap for the default mode and a
     * weak-keyed Set for kind 1, so every use casts it and a cast to the other mode's type throws
     * ClassCastException.
     */
    public final Object nodeSet;
    /**
     * A MutableVector of Function0 in the default mode and a HashSet of DisposableRequest for kind
     * 1.
     */
    public final Object callbacks;

    /**
     * Set to false by both commit and cancel; in kind 1 toString reports it as isPaused.
     */
    public boolean pending;

    // ===================== Constructor =====================

    public FocusTransaction(int kind) {
        this.kind = kind;
        // Case 0 shares the default branch, so every kind other than 1, negative values included,
        // gets the map-and-vector mode.
        switch (kind) {
            case 0:
            default:
                long[] emptyControl = ObjectSetConstants.emptyMetadata;
                nodeSet = new ObjectMap<>(null);
                // The vector starts on a 16-element array.
                callbacks = new MutableVector<Function0<?>>(new Function0[16]);
                break;
            case 1:
                // Entries in this set are held weakly and can disappear once nothing else
                // references the request, whereas callbacks is a plain HashSet that keeps strong
                // references.
                nodeSet = Collections.newSetFromMap(new WeakHashMap<DisposableRequest, Boolean>());
                callbacks = new HashSet<DisposableRequest>();
        }
    }

    // ===================== Transactions =====================

    public static final void cancelTransaction(FocusTransaction transaction) {
        ((ObjectMap) transaction.nodeSet).clear();
        int index = 0;
        // pending is cleared before any callback runs, so a callback that checks it already sees
        // false.
        transaction.pending = false;
        MutableVector pendingCallbacks = (MutableVector) transaction.callbacks;
        // Size is read once before the loop, so only indices 0 to size-1 present at entry are
        // invoked.
        int size = pendingCallbacks.d;
        // The guard is required because a do-while runs its body once: without it an empty vector
        // would still invoke content[0].
        if (size > 0) {
            Object[] content = pendingCallbacks.b;
            do {
                ((Function0) content[index]).invoke();
            } while (++index < size);
        }
        pendingCallbacks.h();
    }

    public static final void commitTransaction(FocusTransaction transaction) {
        ObjectMap states = (ObjectMap) transaction.nodeSet;
        Object[] keys = states.keys;
        long[] metadata = states.metadata;
        // For a metadata array of length 3 this gives lastGroup 1, so groups 0 and 1 are scanned;
        // a length below 2 makes it negative and skips the scan entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups that hold no occupied slots
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Evaluates to 8 while group is below lastGroup, because ~ of a negative
                    // difference is non-negative and shifts down to 0; at group equal to
                    // lastGroup, ~0 is -1, which shifts to 1 and gives 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A slot is taken when the top bit of the low byte is clear; the shift by
                        // 8 after each slot brings the next slot's byte into the low position.
                        if ((0xffL & slots) < 128L) {
                            // The key index is group*8+slot, so group 2, slot 3 reads keys[19].
                            FocusTargetNode target = (FocusTargetNode) keys[(group << 3) + slot];
                            // The state is looked up in a map reached through
                            // NodeTraversal.requireOwner(target) rather than in states; a missing
                            // entry throws and ends the commit with states and pending left as
                            // they were.
                            FocusStateImpl state = (FocusStateImpl) ((ObjectMap) NodeTraversal.requireOwner(target)
                                    .getFocusOwner().c().nodeSet).get(target);
                            if (state == null) {
                                X_2.U("committing a node that was not updated in the current transaction");
                                throw null;
                            }
                            target.q = state;
                        }
                        slots >>= 8;
                    }
                    // Only the last group has fewer than 8 slots, so the scan stops once that
                    // group has been processed.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        states.clear();
        // The callbacks vector then gets h() without any of its entries being invoked, unlike
        // cancelTransaction, which invokes each one first.
        transaction.pending = false;
        ((MutableVector) transaction.callbacks).h();
    }

    // ===================== Public API =====================

    public boolean cancelRequest(DisposableRequest request) {
        // Null returns true without touching either set.
        if (request == null) {
            return true;
        }

        // Both removals run before the results are combined, so a request held in both sets is
        // taken out of both.
        boolean removedFromSet = ((Set) nodeSet).remove(request);
        boolean removedFromSet2 = ((HashSet) callbacks).remove(request);
        boolean result = removedFromSet2 || removedFromSet;
        // clear() runs only when the request was found, so cancelling the same request a second
        // time returns false and does not clear it again.
        if (result) {
            request.clear();
        }
        return result;
    }

    @Override
    public String toString() {
        // Only kind 1 gets the detailed form, such as the Object string followed by
        // {numRequests=2, isPaused=false}; other kinds fall through to plain Object.toString.
        switch (kind) {
            case 1:
                StringBuilder sbb = new StringBuilder();
                sbb.append(super.toString());
                sbb.append("{numRequests=");
                sbb.append(((Set) nodeSet).size());
                sbb.append(", isPaused=");
                sbb.append(pending);
                sbb.append('}');
                return sbb.toString();
            case 0:
            default:
        }
        return super.toString();
    }
}
