/*
 * Hierarchy listener for the activity's decor view. When a SplashScreenView child is added, it is
 * handed to SplashScreenController.handleSplashScreenView, and the decor view's listener is then
 * cleared, so only the first splash view is handled and later additions are not seen.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.window.SplashScreenView;

import app.fenrivan.MainActivity;

public final class SplashScreenHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
   public final MainActivity activity;

   public SplashScreenHierarchyListener(SplashScreenController controller, MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChildViewAdded(View parent, View child) {
      if (child instanceof SplashScreenView) {
         SplashScreenController.handleSplashScreenView((SplashScreenView) child);
         View decorView = this.activity.getWindow().getDecorView();
         ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
      }

   }

   @Override
   public final void onChildViewRemoved(View parent, View child) {
   }
}
