/*
 * Builds the home screen's list inside the given ListScope. A hero item is always added first,
 * then a sync item only while the sync status is active. After that come one titled row for each
 * non-empty HomeState collection, one item per category, and finally an empty-state item. Every
 * check reads homeState's current value when transform runs, so the items match that snapshot. The
 * captured navigator, flows, actions, scope and profile id are handed on to each row's content
 * object.
 */
package unnamed;

import app.fenrivan.R;

import java.util.List;

public final class HomeScreenContent implements Transformer {
   public final SourcesState navigator;
   public final Modifier2 resources;
   public final FlagFlow homeState;
   public final HomeActions actions;
   public final LiveScope liveScope;
   public final long profileId;
   public final FlagFlow favoritesState;
   public final FlagFlow syncState;
   public final float density;
   public final FlagFlow radioState;

   public HomeScreenContent(SourcesState navigator, Modifier2 resources, FlagFlow homeState, HomeActions actions, LiveScope liveScope, long profileId, FlagFlow favoritesState, FlagFlow syncState, float density, FlagFlow radioState) {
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
   public final Object transform(Object scopeObject) {
      ListScope scope = (ListScope)scopeObject;
      // Calling getClass throws NullPointerException for a null scope before any item is added.
      scope.getClass();
      SourcesState navigator = this.navigator;
      FlagFlow homeState = this.homeState;
      HomeActions actions = this.actions;
      LiveScope liveScope = this.liveScope;
      long profileId = this.profileId;
      HeroItem hero = new HeroItem(navigator, this.resources, homeState, actions, liveScope, profileId, this.favoritesState);
      // The hero item has no condition, so every build begins with it under the key hero.
      ListScope.item(scope, "hero", new ComposableLambda(296609641, true, hero), 2);
      ValueState syncState = this.syncState;
      boolean syncActive = ((SyncStatus)syncState.getValue()).active;
      float density = this.density;
      if (syncActive) {
         SyncItem sync = new SyncItem(density, this.radioState, syncState, (byte)0);
         ListScope.item(scope, "sync", new ComposableLambda(2143599108, true, sync), 2);
      }

      if (!((HomeState)homeState.getValue()).continueItems.isEmpty()) {
         // RowContent is shared by the continue, movies and series rows, which differ only by the
         // byte argument 0, 1 or 2; FavoriteRow likewise uses 1, 2 and 3.
         AbstractValueDecoder.addTabItem(scope, "continue", R.string.home_continue, new RowContent(homeState, actions, navigator, (byte)0));
      }

      if (!((HomeState)homeState.getValue()).favoriteItems.isEmpty()) {
         AbstractValueDecoder.addTabItem(scope, "favorites", R.string.home_favorites, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)1));
      }

      if (!((HomeState)homeState.getValue()).radioFavoriteItems.isEmpty()) {
         AbstractValueDecoder.addTabItem(scope, "radio-favorites", R.string.home_radio_favorites, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)2));
      }

      if (!((HomeState)homeState.getValue()).liveCountries.isEmpty()) {
         CountryLiveRow countryLive = new CountryLiveRow(liveScope, homeState, profileId, actions);
         ListScope.item(scope, "country-live", new ComposableLambda(809026558, true, countryLive), 2);
      }

      if (!((HomeState)homeState.getValue()).recentItems.isEmpty()) {
         AbstractValueDecoder.addTabItem(scope, "recent", R.string.home_recent, new FavoriteRow(homeState, liveScope, profileId, actions, (byte)3));
      }

      if (!((HomeState)homeState.getValue()).newMovies.isEmpty()) {
         AbstractValueDecoder.addTabItem(scope, "movies", R.string.home_new_movies, new RowContent(homeState, actions, navigator, (byte)1));
      }

      if (!((HomeState)homeState.getValue()).newSeries.isEmpty()) {
         AbstractValueDecoder.addTabItem(scope, "series", R.string.home_new_series, new RowContent(homeState, actions, navigator, (byte)2));
      }

      for (CategoryItem category : (List<CategoryItem>)((HomeState)homeState.getValue()).categories) {
         // Category keys carry the cat- prefix, so a group key news becomes cat-news and cannot
         // clash with the fixed keys, none of which start with cat-.
         String itemKey = StringHelpers.concat("cat-", category.group.getKey());
         String iconUrl = category.iconUrl;
         // Blank values are treated as absent
         if (TextHelpers.isBlank(iconUrl)) {
            iconUrl = null;
         }

         CategoryRow row = new CategoryRow(category, liveScope, profileId, actions);
         ComposableSwitch content = new ComposableSwitch(iconUrl, null, row, (byte)0);
         ListScope.item(scope, itemKey, new ComposableLambda(-1149580945, true, content), 2);
      }

      // This checks only loaded and error, not whether any rows were added, so the empty item is
      // appended after the rows whenever loading finished without an error.
      if (((HomeState)homeState.getValue()).loaded && ((HomeState)homeState.getValue()).error == null) {
         EmptyItem empty = new EmptyItem(density, (byte)0);
         ListScope.item(scope, "empty", new ComposableLambda(541750018, true, empty), 2);
      }

      return Unit.INSTANCE;
   }
}
