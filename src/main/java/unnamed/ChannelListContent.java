/*
 * The live player's channel list (kind 4), sliding in from the left over the video: the channels
 * of the list being zapped, each with its number; picking one zaps to it and closes the list. The
 * list takes the focus when it shows, so the remote's arrows move through it.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import app.fenrivan.core.model.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChannelListContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final ChannelListViewModel model;
    public final State channelListState;
    public final MutableState visible;
    public final byte kind;

    public ChannelListContent(ChannelListViewModel model, State channelListState, MutableState visible, byte kind) {
        this.model = model;
        this.channelListState = channelListState;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changed) {
        List channels = ((ChannelListState) this.channelListState.getValue()).channels;
        Function1 numberOf = (Function1) composer.consume(KeyCodeMapper.LocalChannelNumber);
        Object remembered = composer.rememberedValue();
        FocusRequester focus = (FocusRequester) (remembered == Composer.Companion.getEmpty() ? SpacerRow.create(composer) : remembered);
        EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) new ToggleLambda(focus, null, (byte) 0), composer, 6);
        HomeRows.cardList(channels, item -> ((Channel) item).getName(), item -> {
            Integer number = (Integer) numberOf.invoke(item);
            return number == null ? null : number.toString();
        }, item -> {
            this.model.zapToIndex(channels.indexOf(item));
            this.visible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, null, null, Comparators.background(FocusRequesterModifierKt.focusRequester(CoroutineHelper.width(Modifier.Companion, 260f), focus),
                0xE0000000_00000000L, null, 2), composer);
        return Unit.INSTANCE;
    }
}
