/*
 * Checks that a download writes its file and creates the missing parent folder, and that
 * cancelling mid-transfer removes the partial file. The first test fetches a clip from the shared
 * backend; the second uses its own loopback server, which stalls halfway until a latch is
 * released. In both tests the task runs off the main thread, so waitFor drives the main looper
 * until a toast, a file length or a deletion shows the outcome.
 */
package app.ui

import android.app.Activity
import android.view.View
import com.sun.net.httpserver.HttpServer
import god.dharmik.bhakti.status.TestBackend
import god.dharmik.bhakti.status.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import radhekrishnastatus.krishna.video.status.R
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DownloadTaskTest {
    /**
     * A bare Activity is enough as the task's context; it hosts the progress dialog and the toast.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun downloadCreatesItsMissingFolder() {
        val file = AppHelper.getFile("301", ".mp4")
        // The folder must not exist yet, so the download itself has to create it.
        assertFalse(file.parentFile!!.exists())
        // The arguments are the URL, the item id "301", an empty third value and the action name.
        DownloadTask(activity).execute("http://localhost:${TestBackend.server.port()}/media/clip2.mp4", "301", "", "downloadVideo")
        // The toast is the signal that the download finished, so the length check below sees the
        // whole file.
        waitFor("saved") { ShadowToast.getTextOfLatestToast() == "Saved to Download/DailyDarshan" }
        // The test expects the saved file to hold all 21561 bytes of the served clip.
        assertEquals(21561L, file.length())
    }

    @Test
    fun cancellingTheProgressDialogDeletesThePartialFile() {
        val release = CountDownLatch(1)
        // Port 0 lets the system choose a free loopback port, read back through server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.executor = Executors.newCachedThreadPool()
        server.createContext("/") { ex ->
            ex.sendResponseHeaders(200, 4096)
            ex.responseBody.write(ByteArray(2048))
            ex.responseBody.flush()
            release.await(10, TimeUnit.SECONDS)
            ex.responseBody.write(ByteArray(2048))
            ex.close()
        }
        server.start()
        AppHelper.initialize()
        val file = AppHelper.getFile("302", ".mp4")
        DownloadTask(activity).execute("http://localhost:${server.address.port}/slow.mp4", "302", "", "downloadVideo")
        // Exactly 2048 bytes on disk means the first half has arrived and the transfer is stalled.
        waitFor("a partial file") { file.length() == 2048L }
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.tv_cancel).performClick()
        // Clicking cancel has to dismiss the dialog at once, before the transfer finishes.
        assertFalse(dialog.isShowing)
        // This unblocks the handler, so the download's pending read returns and the task can act
        // on the cancel.
        release.countDown()
        waitFor("the partial file deleted") { !file.exists() }
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0)
    }
}
