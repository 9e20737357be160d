/*
 * Single action class whose invoke runs one of ten unrelated UI and background tasks, chosen by
 * the byte in state. The four Object fields are untyped slots that each case casts to the types it
 * needs, so whoever builds an instance must put matching objects in the slots for its kind. Every
 * case returns Unit.INSTANCE; a kind without a case here throws IllegalArgumentException. The other
 * kinds (library lambdas Java cannot reach and app cases whose classes come with later issues) are
 * in ChannelActionLambdaCases.java, out of the build.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import app.fenrivan.core.model.Channel;
import app.fenrivan.core.model.Program;
import app.fenrivan.core.model.Source;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ChannelActionLambda implements Function0 {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes kind 7, with function0 in fourth and the three state holders in first, second and
     * third, as case 7 expects.
     */
    public ChannelActionLambda(Function0 function0, MutableState state2, MutableState mutableState, MutableState mutableState2) {
        this.state = 7;
        this.fourth = function0;
        this.first = state2;
        this.second = mutableState;
        this.third = mutableState2;
    }

    /**
     * General form for the other kinds; the byte is stored unchecked, and a kind without a case
     * here makes invoke throw.
     */
    public ChannelActionLambda(Object first, Object second, Object third, Object fourth, byte kind) {
        this.state = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        int i = this.state;
        switch (i) {
            // Clears the holder in third before passing the channel id and the current string in
            // fourth to i.
            case 1:
                ((MutableState) this.third).setValue(null);
                ((Function2) this.first).invoke(((Channel) this.second).getId(), (String) ((MutableState) this.fourth).getValue());
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.fourth).setValue(null);
                ((Function4) this.first).invoke(((Channel) this.second).getId(), ((Program) this.third).getStart(), ((Program) this.third).getStop(), ((Program) this.third).getTitle());
                return Unit.INSTANCE;
            case 8: {
                SourceOwner owner = (SourceOwner) this.first;
                long id = ((Source) this.second).getId();
                // The text is read from the editor before the job is launched, and fourth is
                // cleared right after launching, not when the job finishes.
                String text = ((TextFieldState) this.third).getText().toString();
                CollectorKt.launchDefault(ViewModelKt.getViewModelScope(owner), null, null, new SourceUpdateTask(owner, id, text, null), 3);
                ((MutableState) this.fourth).setValue(null);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ChannelActionLambda kind " + i);
        }
    }
}
