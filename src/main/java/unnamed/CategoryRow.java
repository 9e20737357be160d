/*
 * The content of one category row of the home screen: the first channels of the category as
 * channel cards. SectionHeader draws it under the category's title, handing it the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CategoryRow implements Transformer {
    public final HomeCategory category;
    public final CoroutineScope liveScope;
    public final long profileId;
    public final HomeActions actions;

    public CategoryRow(HomeCategory category, CoroutineScope liveScope, long profileId, HomeActions actions) {
        this.category = category;
        this.liveScope = liveScope;
        this.profileId = profileId;
        this.actions = actions;
    }

    @Override
    public final Object transform(Object composer) {
        FavoriteRow.channelRow(category.channels, actions, (Composer) composer);
        return Unit.INSTANCE;
    }
}
