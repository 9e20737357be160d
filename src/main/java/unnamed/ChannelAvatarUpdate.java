/*
 * The restart block of ChannelCardsKt.ChannelAvatar: recomposes the avatar on its own with the
 * arguments of its last call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.fenrivan.core.model.Channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose keeps one of these for ChannelAvatar's recompose scope and calls invoke with the
 * composer when that scope must redraw; each call replays the avatar with the channel, size and
 * modifier captured here.
 */
public final class ChannelAvatarUpdate implements Function2 {
    public final Channel channel;
    public final float width;
    public final float height;
    public final Modifier modifier;
    public final int changed;

    public ChannelAvatarUpdate(Channel channel, float width, float height, Modifier modifier, int changed) {
        this.channel = channel;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // Setting bit 0 of the stored changed mask makes the replay recompose even if the
        // arguments compare equal; updateChangedFlags adjusts the mask before ChannelAvatar reads
        // it.
        ChannelCardsKt.ChannelAvatar(this.channel, this.width, this.height, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
