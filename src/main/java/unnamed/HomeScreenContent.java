/*
 * Builds the home screen's list inside the given LazyListScope. A hero item is always added
 * first, then a sync item only while the sync status is active. After that come one titled row for
 * each non-empty HomeState collection, one item per category, and finally an empty-state item.
 * Every check reads homeState's current value when invoke runs, so the items match that snapshot.
 * The captured navigator, flows, actions, scope and profile id are handed on to each row's content
 * object.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fenrivan.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class HomeScreenContent implements Function1 {
   public final SourcesState navigator;
   public final Modifier resources;
   public final State homeState;
   public final HomeActions actions;
   public final CoroutineScope liveScope;
   public final long profileId;
   public final State favoritesState;
   public final State syncState;
   public final float density;
   public final State radioState;

   public HomeScreenContent(SourcesState navigator, Modifier resources, State homeState, HomeActions actions, CoroutineScope liveScope, long profileId, State favoritesState, State syncState, float density, State radioState) {
      this.navigator = navigator;
      this.resources = resources;
      this.homeState = homeState;
      this.actions = actions;
      this.liveScope = liveScope;
      this.profileId = profileId;
      this.favoritesState = favoritesState;
      this.syncState = syncState;
      this.density = density;
      this.radioState = radioState;
   }

   @Override
   public final Object invoke(Object scopeObject) {
      LazyListScope scope = (LazyListScope)scopeObject;
      // Calling getClass throws NullPointerException for a null scope before any item is added.
      scope.getClass();
      SourcesState navigator = this.navigator;
      State homeState = this.homeState;
      HomeActions actions = this.actions;
      CoroutineScope liveScope = this.liveScope;
      long profileId = this.profileId;
      HeroItem hero = new HeroItem(navigator, this.resources, homeState, actions, liveScope, profileId, this.favoritesState);
      // The hero item has no condition, so every build begins with it under the key hero.
      ListScope.item(scope, "hero", new ComposableLambdaImpl(296609641, true, hero), 2);
      State syncState = this.syncState;
      boolean syncActive = ((SyncStatus)syncState.getValue()).active;
      float density = this.density;
      if (syncActive) {
         SyncItem sync = new SyncItem(density, this.radioState, syncState, (byte)0);
         ListScope.item(scope, "sync", new ComposableLambdaImpl(2143599108, true, sync), 2);
      }

      if (!((HomeState)homeState.getValue()).continueItems.isEmpty()) {
         // RowContent is shared by the continue, movies and series rows, which differ only by the
         // byte argument 0, 1 or 2; FavoriteRow likewise uses 1, 2 and 3.
         HomeRows.addTabItem(scope, "continue", R.string.home_continue, new RowContent(homeState, actions, navigator, (byte)0));
      }

      if (!((HomeState)homeState.getValue()).favoriteItems.isEmpty()) {
         HomeRows.addTabItem(scope, "favorites", R.string.home_favorites, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)1));
      }

      if (!((HomeState)homeState.getValue()).radioFavoriteItems.isEmpty()) {
         HomeRows.addTabItem(scope, "radio-favorites", R.string.home_radio_favorites, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)2));
      }

      if (!((HomeState)homeState.getValue()).liveCountries.isEmpty()) {
         CountryLiveRow countryLive = new CountryLiveRow(liveScope, homeState, profileId, actions);
         ListScope.item(scope, "country-live", new ComposableLambdaImpl(809026558, true, countryLive), 2);
      }

      if (!((HomeState)homeState.getValue()).recentItems.isEmpty()) {
         HomeRows.addTabItem(scope, "recent", R.string.home_recent, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)3));
      }

      if (!((HomeState)homeState.getValue()).newMovies.isEmpty()) {
         HomeRows.addTabItem(scope, "movies", R.string.home_new_movies, new RowContent(homeState, actions, navigator, (byte)1));
      }

      if (!((HomeState)homeState.getValue()).newSeries.isEmpty()) {
         HomeRows.addTabItem(scope, "series", R.string.home_new_series, new RowContent(homeState, actions, navigator, (byte)2));
      }

      for (HomeCategory category : (List<HomeCategory>)((HomeState)homeState.getValue()).categories) {
         // Category keys carry the cat- prefix, so a group key news becomes cat-news and cannot
         // clash with the fixed keys, none of which start with cat-.
         String itemKey = Strings.concat("cat-", category.group.getKey());
         String title = category.title;
         // Blank values are treated as absent
         if (StringUtils.isBlank(title)) {
            title = null;
         }

         CategoryRow row = new CategoryRow(category, liveScope, profileId, actions);
         ComposableSwitch content = new ComposableSwitch(title, null, row, (byte)0);
         ListScope.item(scope, itemKey, new ComposableLambdaImpl(-1149580945, true, content), 2);
      }

      // This checks only loaded and error, not whether any rows were added, so the empty item is
      // appended after the rows whenever loading finished without an error.
      if (((HomeState)homeState.getValue()).loaded && ((HomeState)homeState.getValue()).error == null) {
         EmptyItem empty = new EmptyItem(density, (byte)0);
         ListScope.item(scope, "empty", new ComposableLambdaImpl(541750018, true, empty), 2);
      }

      return Unit.INSTANCE;
   }
}
