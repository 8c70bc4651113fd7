/*
 * Walks one DownloadTaskManager through a task's life. createTask and startTask for the same url
 * share one task that keeps both listener ids, and dispatchTask routes the click to
 * AppContext.actionListener. removeTask keeps the task until its last listener id is gone and then
 * moves it to idleTasks. A start for another url then takes that idle task and points it at the
 * new model instead of making a new one.
 */
package app.download

import android.content.Context
import app.api.download.config.DownloadActionListener
import app.api.download.model.DownloadBehavior
import app.api.download.model.DownloadEventConfig
import app.api.download.model.DownloadModel
import app.api.download.model.DownloadStatusListener
import app.core.model.behavior.DefaultDownloadBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DownloadTaskManagerTest {
    @Test
    fun taskIsCreatedStartedDispatchedRemovedAndReused() {
        val context = RuntimeEnvironment.getApplication()
        // AppContext is initialised and given the action listener before dispatchTask, so the
        // click recorded in clicked proves the dispatch went through it.
        AppContext.init(context)
        val clicked = mutableListOf<DownloadModel>()
        AppContext.actionListener = object : DownloadActionListener {
            override fun onItemClick(c: Context, m: DownloadModel, b: DownloadBehavior, e: DownloadEventConfig) { clicked += m }
            override fun onOpenApp(c: Context, m: DownloadModel, b: DownloadBehavior, e: DownloadEventConfig, d: String) {}
        }
        val listener = object : DownloadStatusListener {}
        val game = DownloadModel().apply { downloadUrl = "https://apps.example/game.apk"; id = 7 }
        val manager = DownloadTaskManager()

        manager.createTask(context, 1, listener, game)
        val task = manager.taskMap[game.downloadUrl] as DownloadTask
        manager.startTask(context, 2, listener, game)
        assertEquals(setOf(1, 2), task.statusListeners.keys)

        manager.dispatchTask(game.downloadUrl, 7, 1, DownloadEventConfig(), DefaultDownloadBehavior())
        assertEquals(listOf(game), clicked)

        // Removing id 1 leaves id 2 registered, so the task stays mapped under its url.
        manager.removeTask(game.downloadUrl, 1)
        assertSame(task, manager.taskMap[game.downloadUrl])
        manager.removeTask(game.downloadUrl, 2)
        assertTrue(manager.taskMap.isEmpty())
        assertEquals(listOf(task), manager.idleTasks)

        val shop = DownloadModel().apply { downloadUrl = "https://apps.example/shop.apk"; id = 8 }
        manager.startTask(context, 1, listener, shop)
        assertSame(task, manager.taskMap[shop.downloadUrl])
        assertSame(shop, task.currentModel)
        assertTrue(manager.idleTasks.isEmpty())
    }
}
