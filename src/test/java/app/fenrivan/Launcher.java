/*
 * The start command's host: does what Android does to run the app and nothing more. Under
 * Robolectric it starts the real LumenApp and MainActivity, feeds the steps given in the system
 * property launch.steps (D-pad keys, held keys, Enter, Back, digits, typed text, waits, a file for
 * the system document picker), lets the main looper run after each, and writes a PNG screenshot and a text
 * dump of the Compose semantics tree (texts, focus, selection) for each step into launch.out.
 * Keys go to the topmost window (a dialog when one is open), and every window is drawn and dumped.
 * The device's audio decoder, which Robolectric lacks, is LocalStream's stand-in.
 * Excluded from the plain test run; the README's start command runs it by name.
 */
package app.fenrivan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class Launcher {

    @Test
    public void launch() throws Exception {
        File out = new File(System.getProperty("launch.out", "target/launch"));
        out.mkdirs();
        unnamed.LocalStream.Companion.addStandInDecoder();
        Activity activity = start();
        // As MediaStore does, the files the app saves to the shared downloads are kept: in launch.out.
        for (int i = 1; i <= 3; i++) {
            File file = new File(out, "download-" + i);
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(
                    Uri.parse(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + i), () -> {
                        try {
                            return new FileOutputStream(file);
                        } catch (IOException e) {
                            throw new java.io.UncheckedIOException(e);
                        }
                    });
        }
        String[] steps = System.getProperty("launch.steps", "").trim().split("\\s+");
        write(activity, out, 0, "start");
        int index = 1;
        for (String step : steps) {
            if (step.isEmpty()) {
                continue;
            }
            perform(activity, step);
            top(activity);
            settle(Long.getLong("launch.settle", 1500L));
            write(activity, out, index++, step);
        }
    }

    /** Starts the application and the launcher activity as Android does, then lets them settle. */
    public static Activity start() throws ClassNotFoundException {
        Class<? extends Activity> main = Class.forName("app.fenrivan.MainActivity").asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(main).setup();
        controller.windowFocusChanged(true);
        // A television is out of touch mode, and the window's content view takes focus.
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            content.getChildAt(0).requestFocusFromTouch();
        }
        settle(Long.getLong("launch.settle", 1500L));
        return controller.get();
    }

    /** Runs the main looper, giving background work time to post back, for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            drawOnTraversals();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * As each traversal of ViewRootImpl does, a window is drawn right after its pre-draw (Compose lays
     * out moved content, a scroll's among them, as it draws); Robolectric's windows have no surface to draw to.
     * Only under native graphics, where drawing is real.
     */
    private static void drawOnTraversals() {
        if (org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        for (View window : windows(null)) {
            if (drawn.add(window)) {
                window.getViewTreeObserver().addOnPreDrawListener(() -> {
                    android.graphics.Picture picture = new android.graphics.Picture();
                    window.draw(picture.beginRecording(window.getWidth(), window.getHeight()));
                    picture.endRecording();
                    return true;
                });
            }
        }
    }

    private static final java.util.Set<View> drawn = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** One step: a key name, a digit, hold:KEY, text:WORDS (underscores for spaces), wait:MS or pick:PATH. */
    public static void perform(Activity activity, String step) {
        if (step.startsWith("wait:")) {
            settle(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("text:")) {
            KeyCharacterMap map = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
            for (KeyEvent event : map.getEvents(step.substring(5).replace('_', ' ').toCharArray())) {
                top(activity).dispatchKeyEvent(event);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } else if (step.startsWith("pick:")) {
            answerPicker(activity, new File(step.substring(5)));
        } else {
            boolean hold = step.startsWith("hold:");
            String key = hold ? step.substring(5) : step;
            int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.toUpperCase());
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                code = KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key.toUpperCase());
            }
            if (code == KeyEvent.KEYCODE_UNKNOWN) {
                throw new IllegalArgumentException("Unknown step " + step);
            }
            long now = SystemClock.uptimeMillis();
            View top = top(activity);
            boolean handled = top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
            // As ViewRootImpl does: an unhandled arrow key in a window where no view has focus
            // restores the window's default focus.
            if (!handled && top.findFocus() == null && code >= KeyEvent.KEYCODE_DPAD_UP && code <= KeyEvent.KEYCODE_DPAD_RIGHT) {
                top.restoreDefaultFocus();
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (hold) {
                // A held key: down past the long-press timeout while the main looper runs, then up.
                settle(ViewConfiguration.getLongPressTimeout() + 300L);
            }
            top.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The windows on screen, the activity's first and the last opened (the one keys go to) last. */
    private static View[] windows(Activity activity) {
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        String[] names = global.getViewRootNames();
        View[] views = new View[names.length];
        for (int i = 0; i < names.length; i++) {
            views[i] = global.getRootView(names[i]);
        }
        return views.length == 0 && activity != null ? new View[] {activity.getWindow().getDecorView()} : views;
    }

    private static View top(Activity activity) {
        View[] views = windows(activity);
        View top = views[views.length - 1];
        // As the window manager does: the topmost window (a dialog once it opens) has the window
        // focus and, on a television, is out of touch mode, so its content takes the focus.
        if (!top.hasWindowFocus()) {
            top.getViewRootImpl().windowFocusChanged(true);
            if (top.isInTouchMode()) {
                top.requestFocusFromTouch();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return top;
    }

    /** Answers the document picker the app opened, as the system would, with the named file. */
    public static void answerPicker(Activity activity, File file) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            throw new IllegalStateException("The app opened no document picker");
        }
        Intent data = new Intent().setData(Uri.fromFile(file.getAbsoluteFile()));
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /** The semantics tree of every Compose root on screen, one node a line. */
    public static String dump(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (View window : windows(activity)) {
            dumpViews(window, text);
        }
        return text.toString();
    }

    private static void dumpViews(View view, StringBuilder text) {
        if (view instanceof RootForTest) {
            dumpNode(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), 0, text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpViews(group.getChildAt(i), text);
            }
        }
    }

    private static void dumpNode(SemanticsNode node, int depth, StringBuilder text) {
        SemanticsConfiguration config = node.getConfig();
        StringBuilder line = new StringBuilder();
        append(line, "text", config, SemanticsProperties.INSTANCE.getText());
        append(line, "edit", config, SemanticsProperties.INSTANCE.getEditableText());
        append(line, "desc", config, SemanticsProperties.INSTANCE.getContentDescription());
        append(line, "focused", config, SemanticsProperties.INSTANCE.getFocused());
        append(line, "selected", config, SemanticsProperties.INSTANCE.getSelected());
        append(line, "state", config, SemanticsProperties.INSTANCE.getStateDescription());
        if (line.length() > 0) {
            text.append("  ".repeat(depth)).append(line.toString().trim()).append('\n');
        }
        List<SemanticsNode> children = node.getChildren();
        for (SemanticsNode child : children) {
            dumpNode(child, line.length() > 0 ? depth + 1 : depth, text);
        }
    }

    private static void append(StringBuilder line, String name,
                               SemanticsConfiguration config,
                               androidx.compose.ui.semantics.SemanticsPropertyKey<?> key) {
        if (config.contains(key)) {
            Object value = config.get(key);
            if (value instanceof Boolean && !(Boolean) value) {
                return;
            }
            line.append(' ').append(name).append('=').append(value);
        }
    }

    private static void write(Activity activity, File out, int index, String step) throws IOException {
        String name = String.format("step-%02d", index);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Each window is drawn over the ones before it, centred as a dialog is.
        for (View window : windows(activity)) {
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        String text = "# " + step + "\n" + dump(activity);
        Files.write(new File(out, name + ".txt").toPath(), text.getBytes(StandardCharsets.UTF_8));
        System.out.println(name + " (" + step + ")\n" + text);
    }
}
