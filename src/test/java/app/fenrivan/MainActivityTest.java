/*
 * Starts the app as Android does, under Robolectric with native graphics: LumenApp, then
 * MainActivity. With an empty database the first screen is the sources screen; that screen comes
 * with the sources issue and draws nothing yet, so the test reads the route that the navigation
 * host of the root composable shows, from the remembered navigation controller.
 */
package app.fenrivan;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.compose.runtime.CompositionImpl;
import androidx.compose.runtime.tooling.CompositionGroup;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.navigation.NavHostController;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startsAtTheSourcesScreenWithoutSources() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostController controller = null;
        for (int i = 0; i < 200 && (controller == null || controller.getCurrentDestination() == null); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            Object root = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            Field field = AbstractComposeView.class.getDeclaredField("composition");
            field.setAccessible(true);
            Object wrapped = field.get(root);
            Field original = wrapped.getClass().getDeclaredField("original");
            original.setAccessible(true);
            controller = find(((CompositionImpl) original.get(wrapped)).getSlotTable$runtime().getCompositionGroups());
        }
        assertEquals("app.fenrivan.navigation.SourcesRoute", controller.getCurrentDestination().getRoute());
    }

    private static NavHostController find(Iterable<CompositionGroup> groups) {
        for (CompositionGroup group : groups) {
            for (Object data : group.getData()) {
                if (data instanceof NavHostController) {
                    return (NavHostController) data;
                }
            }
            NavHostController found = find(group.getCompositionGroups());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
