/*
 * Downloads a file from a URL on a worker thread while a progress dialog is shown, then passes the
 * saved file to AppHelper for sharing. AsyncTask sets the order. onPreExecute builds the dialog on
 * the UI thread. doInBackground streams the bytes to external storage and publishes percentages,
 * onProgressUpdate moves the dialog's bar, and onPostExecute dismisses the dialog and hands the
 * file on. The dialog and the share fields are written in one phase and read in a later one, so
 * they are kept as instance state.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

import radhekrishnastatus.krishna.video.status.R

 /**
  * The context may be null, but showProgressDialog asserts it non-null, so running the task with a
  * null context throws in onPreExecute before any download starts.
  */
 class DownloadTask(val context: Context?  ) : AsyncTask<String, Int, File?>() {
    /**
     * Assigned in onPreExecute, which AsyncTask runs before doInBackground and before any progress
     * or post callback, so those later reads find it set.
     */
    private lateinit var progressDialog: Dialog
    private var cancelled = false
    private var shareText:String?= null
    private var shareType:String?= null
    private var fileName:String?= null
    private var fileExtension:String?= null


    /**
     * cancel(true) sets isCancelled, which the copy loop checks after each chunk, and may
     * interrupt the worker; AsyncTask then calls onCancelled instead of onPostExecute.
     */
    private fun cancelDownload() {
        cancel(true)
    }

    /**
     * Arguments in order: URL, file name base, share text, share type. An exception while reading
     * the URL or name ends in the catch below, and null is returned.
     */
    override fun doInBackground(vararg urlFile: String?): File? {
        // The share text and type are optional; a shorter argument list leaves them null without
        // stopping the download.
        try {
            shareText = urlFile[2]
            shareType = urlFile[3]
        }catch (e:Exception){
            e.printStackTrace()
        }
        try {
            fileName = urlFile[1]
            val url = URL(urlFile[0])
            // The extension runs from the URL's last dot to its end, dot included, so .../clip.mp4
            // gives .mp4. A URL with no dot makes lastIndexOf return -1, substring throws, and the
            // catch returns null.
            fileExtension = urlFile[0]!!.substring(urlFile[0]!!.lastIndexOf("."))
            // This connection is used only to read contentLength, which is -1 when the server
            // sends no length; the bytes come through a second stream from openStream.
            val connection = url.openConnection()
            connection.connect()

            val fileLength = connection.contentLength
            val input = BufferedInputStream(url.openStream(), DEFAULT_BUFFER_SIZE)
            // From Android 11 the file goes under Download/DailyDarshan, below that under
            // DailyDarshan at the storage root. The name is fileName followed by fileExtension.
            val file = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
                File("${Environment.getExternalStorageDirectory()}/Download/DailyDarshan/$fileName$fileExtension")
            } else {
                // below android 11
                File("${Environment.getExternalStorageDirectory()}" + File.separator + "/DailyDarshan/$fileName$fileExtension")
            }

            // Nothing here creates the DailyDarshan directory; if it is absent, this constructor
            // throws and the method returns null through the catch.
            val output = FileOutputStream(file)

            val data = ByteArray(1024)
            var total: Long = 0
            var count: Int

            // read fills up to 1024 bytes and returns how many it read, or -1 at end of stream;
            // also stores that count so the condition both reads and tests.
            while (input.read(data).also { count = it } != -1) {
                // Checked before each write, so a cancelled download stops within one chunk and
                // deletes its partial file.
                if (isCancelled) {
                    output.close()
                    input.close()
                    file.delete()
                    return null
                }

                total += count
                // total is a Long, so total * 100 cannot overflow for large files; 51200 of 204800
                // bytes gives 25. Without a known length no progress is shown.
                if (fileLength > 0) {
                    val progress = (total * 100 / fileLength).toInt()
                    publishProgress(progress)
                }
                // Only count bytes are written, because the last read usually fills just part of
                // the buffer.
                output.write(data, 0, count)
            }

            output.flush()
            output.close()
            input.close()

            return file
        }
        catch (e: Exception) {
            Log.e("DownloadError", e.toString())
        }

        return null
    }


    /**
     * AsyncTask calls this on the UI thread only for a task that was not cancelled. The dialog is
     * dismissed only when the context is an Activity that is not finishing, and a null result,
     * meaning the download failed, skips sharing.
     */
    override fun onPostExecute(result: File?) {
        super.onPostExecute(result)
        context?.let { ctx ->
            val activity = ctx as? Activity
            if (activity != null && !activity.isFinishing) {
                progressDialog.dismiss()
                if (result != null) {
                    AppHelper.onFileDownloaded(ctx, shareType, shareText, result)
                }
            }
        }
    }

    override fun onProgressUpdate(vararg values: Int?) {
        super.onProgressUpdate(*values)
        val progressBar = progressDialog.findViewById<ProgressBar>(R.id.progressBar)
        // values[0] is the percentage from publishProgress, 0 to 100; if the layout has no such
        // bar, the update is skipped.
        progressBar?.progress = values[0] ?: 0
    }

    private fun showProgressDialog() {
        progressDialog = Dialog(context!!)
        progressDialog.setContentView(R.layout.progress_dialog_layout)
        // Not cancelable, so the back key and outside touches leave it open; only the cancel text
        // closes it.
        progressDialog.setCancelable(false)
        // A transparent window background lets the layout draw its own shape, full width, content
        // height and centered.
        progressDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        progressDialog.window!!.setGravity(Gravity.CENTER)

        val textView = progressDialog.findViewById<TextView>(R.id.tv_progress_msg)
        textView.text = context.getString(R.string.prepare_your_video)

        val textViewCancel = progressDialog.findViewById<TextView>(R.id.tv_cancel)
        // Cancel dismisses the dialog itself, because onPostExecute, which dismisses it otherwise,
        // is not called for a cancelled task.
        textViewCancel.setOnClickListener {
            cancelDownload()
            progressDialog.dismiss()
        }
        progressDialog.show()
    }

   override fun onCancelled() {
        super.onCancelled()
        cancelled = true
    }

    override fun onPreExecute() {
        super.onPreExecute()
        showProgressDialog()
        // Runs after the dialog is shown and before the background work begins.
        AppHelper.initialize()
    }
}
