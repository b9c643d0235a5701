/*
 * Static helpers kept in a companion. They cover the download folder and file names, network and
 * permission checks, locale and status-bar changes, toasts, Glide placeholder options, full-screen
 * viewers and sharing a downloaded file. downloadFile hands the work to DownloadTask with the type
 * "downloadVideo". onFileDownloaded forwards to shareFile, turning a null type or text into empty
 * strings. shareFile either just confirms the save or builds a FileProvider share intent.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import radhekrishnastatus.krishna.video.status.R
import java.io.File
import java.util.Locale

class AppHelper {
    companion object {
        /**
         * Package names used to aim a share intent at a single app.
         */
        private const val WHATSAPP = "com.whatsapp"
        private const val FACEBOOK = "com.facebook.katana"

        /**
         * The folder DownloadTask writes into and the download screens list.
         */
        private fun appFolder(): File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 the folder sits inside the public Download directory; before that it
            // sits at the storage root.
            File(Environment.getExternalStorageDirectory(), "Download/DailyDarshan")
        } else {
            File(Environment.getExternalStorageDirectory(), "DailyDarshan")
        }

        fun initialize() {
            // Creates any missing parent folders too; an existing folder is left as it is.
            appFolder().mkdirs()
        }

        @Suppress("DEPRECATION")
        fun isInternetAvailable(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network counts as offline.
            return manager.activeNetworkInfo?.isConnected == true
        }

        @Suppress("DEPRECATION")
        fun setLanguage(context: Context, languageCode: String) {
            // Changes the process default locale and this context's resource configuration in
            // place. Views already inflated keep their text until they are recreated.
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        fun setStatusBarMode(activity: Activity, lightStatusBar: Boolean) {
            // true gives dark status-bar icons for a light background.
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = lightStatusBar
        }

        /**
         * Only READ_EXTERNAL_STORAGE is checked. A null context counts as not granted.
         */
        fun hasPermission(context: Context?): Boolean = context != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

        fun requestPermission(context: Context) {
            val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // The cast throws unless the context is an Activity. The result comes back to that
            // activity with request code 1.
            ActivityCompat.requestPermissions(context as Activity, permissions, 1)
        }

        fun log(tag: String, message: String) {
            Log.d(tag, message)
        }

        /**
         * The file an item is saved as: its id followed by the URL's suffix, e.g. "12" and ".mp4".
         */
        fun getFile(id: String, suffix: String): File = File(appFolder(), id + suffix)

        /**
         * "downloadVideo" only says the file is saved; "whatsappVideo", "facebookVideo" and "all"
         * hand it to a share intent, the first two for that app alone.
         */
        fun shareFile(context: Context?, type: String, text: String, file: File) {
            if (context == null) return
            // Checked before FileProvider is reached, so this type never needs a content URI.
            if (type == "downloadVideo") {
                showMessage(context, "Saved to Download/DailyDarshan")
                return
            }
            // The authority is the package name plus ".provider". FileProvider throws if the file
            // lies outside the paths that provider declares.
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)
                .setType(if (file.extension.equals("mp4", true)) "video/*" else "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Any other type, such as "all", sets no package, so a chooser is shown.
            when (type) {
                "whatsappVideo" -> intent.setPackage(WHATSAPP)
                "facebookVideo" -> intent.setPackage(FACEBOOK)
            }
            try {
                context.startActivity(if (intent.`package` == null) Intent.createChooser(intent, "Share") else intent)
            } catch (e: ActivityNotFoundException) {
                // Thrown when the targeted app is not installed.
                showMessage(context, "The app is not installed.")
            }
        }

        fun onFileDownloaded(context: Context, type: String?, text: String?, file: File) {
            shareFile(context, type ?: "", text ?: "", file)
        }

        fun downloadFile(context: Context, file: File, url: String) {
            // Passes the file name up to its first dot as the id: "12.mp4" gives "12". The text is
            // empty and the type is "downloadVideo".
            DownloadTask(context).execute(url, file.name.substringBefore('.'), "", "downloadVideo")
        }

        fun showMessage(context: Context?, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Shows the launcher background while an image loads.
         */
        fun imageRequestOption(): RequestOptions = RequestOptions().placeholder(R.drawable.ic_launcher_background)

        /**
         * Shows a viewer over the whole screen; back closes it.
         */
        fun openViewer(activity: FragmentActivity, fragment: Fragment) {
            // Added over android.R.id.content rather than replacing it, so the screen below keeps
            // its views. Back pops the viewer.
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit()
        }
    }
}
