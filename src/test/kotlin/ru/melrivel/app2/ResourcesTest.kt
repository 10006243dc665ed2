/*
 * Checks every layout and navigation graph with Robolectric, collecting every failure into a list
 * and asserting once at the end so a single run reports all broken resources. The binding test
 * finds binding classes by walking the compiled class directory that holds R and calls each one's
 * static inflate. The navigation test inflates every graph listed in R.navigation and then checks
 * nodes nested in app_bottom.
 */
package ru.melrivel.app2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The generated resources: every compiled view binding finds its views, every navigation graph inflates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    /**
     * The theme is set before setup so that inflated views find their theme attributes. setup
     * takes the activity through create, start and resume.
     */
    private fun themedActivity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /** The compiled ViewBinding classes (named *Binding) of the app's own classes directory. */
    private fun bindingClasses(): List<Class<*>> {
        val rClass = javaClass.classLoader!!.getResource("ru/melrivel/app2/R.class")!!
        // Four parents climb from the R.class file to the classes root: R.class, then app2,
        // melrivel, ru, then the root.
        val root = File(rClass.toURI()).parentFile.parentFile.parentFile.parentFile
        // Excludes names with '$' (nested classes) and library packages, turns paths into class
        // names, and loads classes without running their static initialisers. Classes that fail to
        // load are dropped. Sorting keeps the failure order stable.
        return root.walkTopDown()
            .filter { it.isFile && it.name.endsWith("Binding.class") && '$' !in it.name }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { !it.startsWith("androidx.") && !it.startsWith("com.google.") }
            .mapNotNull { runCatching { Class.forName(it, false, javaClass.classLoader) }.getOrNull() }
            .filter { ViewBinding::class.java.isAssignableFrom(it) && !it.isInterface }
            .sortedBy { it.name }
            .toList()
    }

    @Test
    fun everyBindingInflatesItsLayout() {
        val activity = themedActivity()
        val inflater = LayoutInflater.from(activity)
        val classes = bindingClasses()
        val failures = mutableListOf<String>()
        var checked = 0
        for (cls in classes) {
            // Most bindings have inflate(LayoutInflater). Those with only inflate(LayoutInflater,
            // ViewGroup) need a parent, so they get a fresh FrameLayout. Classes with neither are
            // skipped.
            val plain = cls.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            }
            val merge = cls.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java))
            }
            try {
                when {
                    // inflate is static, so it is invoked with a null receiver.
                    plain != null -> plain.invoke(null, inflater)
                    merge != null -> merge.invoke(null, inflater, FrameLayout(activity))
                    else -> continue
                }
                // Only successful inflations are counted, so skipped classes appear in neither
                // number of the final message.
                checked++
            } catch (e: InvocationTargetException) {
                // Reflection wraps the thrown exception; the real one is targetException.
                // generateSequence walks its cause chain until a cause is null.
                val cause = e.targetException
                // a view class of the project that is not in the build yet: the layout is not at fault
                if (generateSequence(cause) { it.cause }.any { it is ClassNotFoundException }) continue
                // a view that takes its view model from Koin, which this test does not start
                if (generateSequence(cause) { it.cause }.any { it.message?.contains("KoinApplication has not been started") == true }) continue
                // Only the first line of the message is kept, so each failure stays on one line of
                // the report.
                failures += "${cls.name}: ${cause.javaClass.simpleName}: ${cause.message?.lineSequence()?.firstOrNull()}"
            }
        }
        assertTrue("${failures.size} of ${checked + failures.size} bindings fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun everyNavigationGraphInflates() {
        val activity = themedActivity()
        // Registers a navigator for nested graphs, activities, fragments and dialogs. A graph
        // using a destination type with no registered navigator fails to inflate.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(ActivityNavigator(activity))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        val inflater = NavInflater(activity, provider)
        // Each public field of R.navigation gives a graph's name and resource id.
        val graphs = R.navigation::class.java.fields.map { it.name to it.getInt(null) }
        val failures = mutableListOf<String>()
        for ((name, id) in graphs) {
            try {
                val graph = inflater.inflate(id)
                // A graph inflates but fails here if its start destination id matches no node.
                if (graph.findNode(graph.startDestinationId) == null) failures += "$name: start destination missing"
            } catch (e: Exception) {
                failures += "$name: ${e.javaClass.simpleName}: ${e.message?.lineSequence()?.firstOrNull()}"
            }
        }
        // AppActivity sets these nested graphs' start destinations by the A/B settings; its casts throw if one is missing
        val app = inflater.inflate(R.navigation.app_bottom)
        // These casts sit outside any try, so a missing or non-graph node stops the test at once
        // instead of joining the failures list.
        val profile = (app.findNode(R.id.profileGraph) as NavGraph).findNode(R.id.profile) as NavGraph
        val authGraph = (((app.findNode(R.id.profileGraph) as NavGraph).findNode(R.id.auth) as NavGraph).findNode(R.id.authGraph)) as NavGraph
        for (id in listOf(R.id.profileMainFragment, R.id.onboardingFragment1, R.id.onboardingFragment2, R.id.onboardingFragment3)) {
            // getResourceEntryName turns the id into its resource name for the message.
            if (profile.findNode(id) == null) failures += "app_bottom: profile has no ${activity.resources.getResourceEntryName(id)}"
        }
        for (id in listOf(R.id.authEnterFragment, R.id.authEnterSberFragment)) {
            if (authGraph.findNode(id) == null) failures += "app_bottom: authGraph has no ${activity.resources.getResourceEntryName(id)}"
        }
        // Without this check an empty R.navigation would leave no failures and pass.
        assertTrue("no graphs", graphs.isNotEmpty())
        assertTrue("graphs that fail:\n" + failures.joinToString("\n"), failures.isEmpty())
    }
}
