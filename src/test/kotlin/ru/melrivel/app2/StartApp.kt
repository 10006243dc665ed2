package ru.melrivel.app2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import java.io.File
import ru.melrivel.app2.testenv.AppBoot
import backend.StandInBackend

/**
 * The start command (README): boots the app in Robolectric from its manifest (the Application,
 * then the launcher activity) on the stand-in backend, runs it until the search results list shows
 * vacancies (or 90 s pass), prints what the screen shows and saves a PNG of it to
 * target/start/screen.png. Its name keeps it out of the ordinary test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        val activity = AppBoot.launch(TIMEOUT_MS) { AppBoot.vacancyRows(it) > 0 }
        println("Backend asked: ${backend.requests.distinct().joinToString()}")
        println("Launcher activity: ${activity.javaClass.name}, resumed")
        val root = activity.window.decorView
        // Under the paused frame clock the lists' add animations never run to their end, leaving the rows at
        // alpha 0: end them (and any view animation) as a frame would, then lay the screen out again
        endAnimations(root)
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        println("First screen shows:")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start/screen.png").apply { parentFile.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }

    /** The app's Koin (App.onCreate starts it) ends with the test, so the next Application can start its own. */
    @After
    fun stopAppKoin() = stopKoin()

    companion object {
        private const val TIMEOUT_MS = 90_000L
        private lateinit var backend: StandInBackend

        @BeforeClass @JvmStatic
        fun device() { backend = AppBoot.prepareDevice() }

        @AfterClass @JvmStatic
        fun closeBackend() = backend.close()
    }

    private fun endAnimations(view: View) {
        view.clearAnimation()
        if (view is RecyclerView) view.itemAnimator?.endAnimations()
        if (view is ViewGroup) for (i in 0 until view.childCount) endAnimations(view.getChildAt(i))
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
