/*
 * Builds one function object whose behavior is fixed by the kind byte given at construction.
 * invoke switches on kind, casts the stored target and the argument to the types that branch
 * needs, and performs one small action: kind 23 joins an element's name and its descriptor's
 * serial name, as kotlinx.serialization's descriptor toString does. A kind without a branch here
 * throws IllegalArgumentException. The other kinds (navigation, compose, serialization and
 * Recomposer library lambdas Java cannot reach, and app cases whose classes the first commit does
 * not hold) are in SwitchLambdaCases.java, out of the build.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SwitchLambda implements Function1 {
    /**
     * Selects the branch that invoke runs; it is final, so an instance always runs the same branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its real type depends on kind and each branch casts it
     * unchecked, so a target that does not match its kind fails with ClassCastException on the
     * first call.
     */
    public final Object target;

    public SwitchLambda(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        switch (kind) {
            case 23:
                {
                    SerialDescriptor descriptor = (SerialDescriptor) this.target;
                    int index = (Integer) arg;
                    // Joins getElementName(index) and getSerialName() of the element descriptor
                    // getElementDescriptor(index) with a colon and a space.
                    return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
                }
            default:
                throw new IllegalArgumentException("SwitchLambda kind " + kind);
        }
    }

    /**
     * The middle argument is ignored; this behaves the same as the two-argument constructor.
     */
    public SwitchLambda(Object target, Object unused, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
