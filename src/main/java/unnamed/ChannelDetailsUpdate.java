/*
 * The restart block of ChannelCardsKt.ChannelDetails: recomposes the channel card on its own with
 * the arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of one ChannelDetails call so the card's recompose scope can redraw it
 * later without its caller; invoke passes the fields back in the order ChannelDetails declares
 * them.
 */
public final class ChannelDetailsUpdate implements Function2 {
    public final Channel channel;
    public final boolean marked;
    public final Function2 nowNext;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier modifier;
    /**
     * time is replayed as captured; a newer value only arrives when the caller composes
     * ChannelDetails again and a new block replaces this one.
     */
    public final long time;
    public final int changed;

    public ChannelDetailsUpdate(Channel channel, boolean marked, Function2 nowNext, Function0 onClick, Function0 onLongClick, Modifier modifier, long time, int changed) {
        this.channel = channel;
        this.marked = marked;
        this.nowNext = nowNext;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.time = time;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // OR-ing 1 sets the force bit of the changed mask so the replay does not skip on equal
        // arguments.
        ChannelCardsKt.ChannelDetails(this.channel, this.marked, this.nowNext, this.onClick, this.onLongClick, this.modifier, this.time, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
