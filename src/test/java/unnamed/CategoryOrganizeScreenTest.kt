/*
 * The category screens from the start, through MainActivity's navigation host: from the settings,
 * the organise row opens the organise-categories screen, where a category hidden there is gone
 * from live TV and a renamed one is shown there under its new name; the parental row opens the
 * parental screen, where a PIN is set and a category locked, and live TV then asks for the PIN
 * when that category is opened, refuses a wrong one and opens it with the right one.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.room.Room
import app.fenrivan.Launcher
import app.fenrivan.core.database.LumenDatabase
import app.fenrivan.navigation.ChannelsRoute
import app.fenrivan.navigation.SettingsRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h2400dp-television")
class CategoryOrganizeScreenTest {
    private lateinit var activity: Activity
    private lateinit var controller: NavHostController

    @Test
    fun organiseAndLockCategoriesFromTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.databaseBuilder(app, LumenDatabase::class.java, "lumen.db").build()
        runBlocking {
            val id = db.storeLiveSource(listOf("Generalistas" to "RTP 1 HD", "Noticias" to "SIC Noticias", "Adultos" to "Canal X"))
            SettingsStore(app).setActiveSourceId(id)
        }
        db.close()
        activity = Launcher.start()
        controller = LocalStream.await { LocalStream.navController(activity) }

        open(SettingsRoute)
        click("Organizar categorias")
        await("Generalistas")
        click("Noticias")
        await("Oculta")
        click("Generalistas", 3)
        type("Canais abertos")
        click("Salvar")
        open(ChannelsRoute)
        var live = await("Canais abertos")
        assertFalse(live, "Noticias" in live || "Generalistas" in live)

        open(SettingsRoute)
        click("Controle dos pais")
        await("Adultos")
        type("2580")
        click("Salvar")
        await("PIN definido")
        click("Adultos")
        await("Bloqueada")
        open(ChannelsRoute)
        await("Adultos")
        click("Adultos")
        await("Digite o PIN")
        type("1111")
        click("Salvar")
        await("PIN incorreto")
        type("2580")
        click("Salvar")
        live = await("Canal X") { "Digite o PIN" !in it && "RTP 1 HD" !in it }
        assertFalse(live, "Salvar" in live)
    }

    private fun open(route: Any) {
        controller.navigate(route)
        Launcher.settle(300)
    }

    // Every node of the merged semantics trees of the windows on screen, the dialogs' last.
    private fun nodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = ArrayList(global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            nodes += node
            node.children.forEach { walk(it) }
        }
        fun roots(view: View) {
            if (view is RootForTest) walk(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        views.forEach { roots(it) }
        return nodes
    }

    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ")

    private fun screen() = nodes().joinToString("\n") { text(it) }

    private fun await(text: String, also: (String) -> Boolean = { true }): String {
        repeat(100) {
            val screen = screen()
            if (text in screen && also(screen)) return screen
            Launcher.settle(100)
        }
        throw AssertionError("$text not shown in\n${screen()}")
    }

    // Clicks the clickable node that shows text, or the one `after` places after it among its siblings.
    private fun click(text: String, after: Int = 0) {
        val node = nodes().last { text in text(it) && SemanticsActions.OnClick in it.config }
        val target = if (after == 0) node else node.parent!!.children.let { list -> list[list.indexOfFirst { it.id == node.id } + after] }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        Launcher.settle(300)
    }

    private fun type(value: String) {
        (nodes().lastOrNull { SemanticsActions.SetText in it.config } ?: throw AssertionError("no field in\n" + screen())).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        Launcher.settle(200)
    }
}
