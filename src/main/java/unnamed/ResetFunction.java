/*
 * A bound reference to a method without arguments, as Kotlin makes one for `receiver::method`,
 * chosen by the kind byte. Kinds 0 and 1 submit the add-source form (SourceViewModel.submit): 0
 * from the name field's keyboard action, 1 from the form's primary button. Kind 15 restarts the live
 * player's stream (MediaPlayerHolder.restartPlayback), kind 17 zaps back to the last channel
 * (ChannelListViewModel.lastChannel).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ResetFunction extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ResetFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                ((MediaPlayerHolder) this.receiver).restartPlayback();
                return Unit.INSTANCE;
            case 17:
                ((ChannelListViewModel) this.receiver).lastChannel();
                return Unit.INSTANCE;
            default:
                ((SourceViewModel) this.receiver).submit();
                return Unit.INSTANCE;
        }
    }
}
