/*
 * A bound reference to a view model method, as Kotlin builds viewModel::reset: kind 3 is the
 * category screens' reset (CategoryTabsViewModel.reset, ComposableSwitch case 3), which takes
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class FunctionReference extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ((CategoryTabsViewModel) this.receiver).reset();
        return Unit.INSTANCE;
    }
}
