/*
 * A bound reference to a method with one boolean argument, as Kotlin makes one for
 * `receiver::method`, chosen by the kind byte: kind 9 stores whether the brand's panel starts
 * expanded (ChannelListViewModel.setBrandExpanded).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BooleanMethodReference extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public BooleanMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        ((ChannelListViewModel) this.receiver).setBrandExpanded((Boolean) value);
        return Unit.INSTANCE;
    }
}
