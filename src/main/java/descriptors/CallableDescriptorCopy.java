/*
 * Extends Kotlin reflection's CallableMemberDescriptor with a copy method that takes parameters
 * named for a new owner, value parameters, a receiver type and user data.
 */
package descriptors;

import Nd.p_2;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface CallableDescriptorCopy extends CallableMemberDescriptor
{
    CallableDescriptorCopy copy(p_2 newOwner, ArrayList valueParameters, p_2 newReceiverType, Pair userData);
}
