/*
 * The add-source form as the screen draws it (SourceFormContent over a SourceViewModel, in an
 * activity): Import with an empty or a malformed playlist address shows the field's error under it
 * and adds nothing; a login the Xtream stand-in refuses shows its message in the form's error area; a playlist served on loopback by a JDK HttpServer is added, and the view model
 * then holds the new source's id. Buttons are pressed through their semantics click action.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.lifecycle.SavedStateHandle;
import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.fenrivan.R;
import app.fenrivan.core.database.LumenDatabase;
import app.fenrivan.core.model.SourceType;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import xtream.XtreamStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A plain Application keeps LumenApp's onCreate from running. Instrumenting androidx.work lets
 * workManager initialize WorkManager by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = {"androidx.work"})
public class AddSourceFormTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // A file database opened by name like the app's own; it is closed after each test.
    private final LumenDatabase db = Room.databaseBuilder(app, LumenDatabase.class, "lumen.db").build();
    private final OkHttpClient http = new OkHttpClient();
    private final SettingsStore settings = new SettingsStore(app);
    // Field initializers run in order, so settings exists before the repository is built from it.
    // The Tracker gets the WorkManager that holds the sync work queued when a source is added.
    private final SourceRepository repository = new SourceRepository(app, db, settings, new RemoteApi(http, settings),
            new Tracker(workManager()));
    // The "type" entry in the SavedStateHandle tells the view model which form it serves. The
    // refused-login test builds a second view model with XTREAM.
    private final SourceViewModel viewModel = new SourceViewModel(
            new SavedStateHandle(Collections.singletonMap("type", SourceType.M3U_URL)), repository);
    private ComponentActivity activity;

    /** The sync the add schedules is not followed here; its work is only queued. */
    private WorkManager workManager() {
        // WorkManager.initialize throws IllegalStateException if it runs twice in one process, so
        // it runs only when no instance exists yet.
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        return WorkManager.getInstance(app);
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void emptyOrMalformedUrlShowsTheFormError() throws Exception {
        show();
        // The url field is still empty, so Import must put the required-field error on screen.
        press(app.getString(R.string.import_action));
        assertTrue(screen().contains(app.getString(R.string.error_field_required)));

        // The text goes straight into the view model's field state, as finished typing would; text
        // with no scheme or host must give the invalid-url error.
        TextFieldStateKt.setTextAndPlaceCursorAtEnd(viewModel.urlField, "lista.m3u");
        press(app.getString(R.string.import_action));
        assertTrue(screen().contains(app.getString(R.string.error_invalid_url)));
        // Neither press may have written a source to the database.
        assertEquals(0, sources().size());
    }

    @Test
    public void refusedLoginShowsItsMessage() throws Exception {
        XtreamStub stub = XtreamStub.start(0, Path.of("stubs/xtream/data.json"));
        try {
            SourceViewModel xtream = new SourceViewModel(
                    new SavedStateHandle(Collections.singletonMap("type", SourceType.XTREAM)), repository);
            show(xtream);
            TextFieldStateKt.setTextAndPlaceCursorAtEnd(xtream.serverField, "http://127.0.0.1:" + stub.port());
            TextFieldStateKt.setTextAndPlaceCursorAtEnd(xtream.usernameField, "demo");
            TextFieldStateKt.setTextAndPlaceCursorAtEnd(xtream.passwordField, "errada");
            press(app.getString(R.string.connect));
            // The login runs an HTTP call off the main thread. Each pass advances the main looper
            // by 20 ms and sleeps 10 ms of real time, for at most 500 passes, until errorMessage
            // is set; the extra 500 ms afterwards lets the message be drawn.
            for (int wait = 0; wait < 500 && xtream.uiState.getValue().errorMessage == null; wait++) {
                settle(20);
                Thread.sleep(10);
            }
            settle(500);
            assertTrue(screen().contains(app.getString(R.string.error_invalid_credentials)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void servedPlaylistIsAdded() throws Exception {
        // Port 0 picks a free loopback port, and a backlog of 0 leaves the queue length to the
        // system.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] playlist = "#EXTM3U\n#EXTINF:-1 group-title=\"News\",News One\nhttp://127.0.0.1/news.ts\n".getBytes(StandardCharsets.UTF_8);
        server.createContext("/tv.m3u", exchange -> {
            // The Content-Length is the exact byte count, sent before the body; close then ends
            // the exchange.
            exchange.sendResponseHeaders(200, playlist.length);
            exchange.getResponseBody().write(playlist);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/tv.m3u";
            show();
            TextFieldStateKt.setTextAndPlaceCursorAtEnd(viewModel.urlField, url);
            TextFieldStateKt.setTextAndPlaceCursorAtEnd(viewModel.nameField, "Sala");
            press(app.getString(R.string.import_action));
            // The same polling as in the login test, here until the view model reports the id of
            // the new source.
            for (int wait = 0; wait < 500 && viewModel.uiState.getValue().createdSourceId == null; wait++) {
                settle(20);
                Thread.sleep(10);
            }
            FormState state = viewModel.uiState.getValue();
            // The first row returned is taken to be the added source.
            SourceEntity source = sources().get(0);
            // createdSourceId is a boxed Long, so the id is boxed too before the equality check.
            assertEquals(Long.valueOf(source.getId()), state.createdSourceId);
            assertEquals(url, source.getUrl());
            assertEquals("Sala", source.getName());
        } finally {
            server.stop(0);
        }
    }

    // Calls the suspending getAll from Java: runBlocking's block passes its continuation on to
    // getAll, and runBlocking waits for the list.
    private List<SourceEntity> sources() throws InterruptedException {
        return (List<SourceEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> db.getSourceDao().getAll((Continuation) continuation));
    }

    private void show() {
        show(viewModel);
    }

    // Each call builds a new ComponentActivity. The form collects uiState as Compose state, so a
    // change such as new fieldErrors recomposes the content.
    private void show(SourceViewModel viewModel) {
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(activity, null, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            State form = SnapshotStateKt.collectAsState(viewModel.uiState, null, composer, 0, 1);
            SourceFormContent content = new SourceFormContent(new SourcesState(48.0f, true), () -> Unit.INSTANCE, viewModel,
                    R.string.source_type_m3u_url, JsonUtils.urlIcon(), ((FormState) form.getValue()).fieldErrors, null, form);
            BoxKt.Box(CoroutineHelper.fillModifier, null, false,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1, true, content, composer, 54), composer, 3072, 6);
            return Unit.INSTANCE;
        });
        // 200 ms of looper time for the first composition and layout.
        settle(200);
    }

    // This advances only the main looper's clock and runs the tasks that fall due, which drives
    // recomposition and Main-dispatched coroutines. It does not wait for work on other threads.
    private void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Runs the click action of the node that shows the given text. */
    private void press(String text) {
        // Uses the merged tree, where a button's label merges into its clickable node. It takes
        // the first clickable node, depth-first, whose text contains the given string and calls
        // its click action directly; if no node matches, this throws NullPointerException.
        SemanticsNode node = find(root().getSemanticsOwner().getRootSemanticsNode(), text);
        ((AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
                .getAction().invoke();
        settle(200);
    }

    private SemanticsNode find(SemanticsNode node, String text) {
        // A match needs both a click action and text, which skips plain labels that repeat a
        // button's text.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every text on screen, one after the other. */
    private String screen() {
        StringBuilder text = new StringBuilder();
        // The unmerged tree keeps each text node apart, so an error under a field appears as its
        // own entry.
        texts(root().getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        return text.toString();
    }

    private void texts(SemanticsNode node, StringBuilder text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            // The text property is a list, appended through its string form, so callers check it
            // with contains rather than equality.
            text.append(node.getConfig().get(SemanticsProperties.INSTANCE.getText())).append('\n');
        }
        for (SemanticsNode child : node.getChildren()) {
            texts(child, text);
        }
    }

    private RootForTest root() {
        // Searches depth-first from the decor view for the Compose view, which implements
        // RootForTest.
        return root(activity.getWindow().getDecorView());
    }

    private RootForTest root(View view) {
        if (view instanceof RootForTest) {
            return (RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RootForTest found = root(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // null when no view under this one implements RootForTest.
        return null;
    }
}
