/*
 * Static UI helpers with no shared state, each wrapping one platform or library call for text
 * checks, messages, the keyboard or remote images.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

import radhekrishnastatus.krishna.video.status.R

import com.bumptech.glide.load.engine.DiskCacheStrategy

class UiUtils {
    companion object{

        fun isNotNullOrEmpty(string: String?): Boolean {
            return string != null && string.isNotEmpty()
        }

        fun showSnackbar(context: Context, view: View, message: String) {
            Snackbar.make(context, view, message, Snackbar.LENGTH_SHORT).show()
        }

        fun hideKeyboard(context: Context, view: View) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        fun loadImage(context: Context, imageView: ImageView?, imageUrl: String?) {
            // The cast throws for a context that is not an Activity; the isDestroyed check skips
            // the load because Glide rejects requests for a destroyed Activity.
            val activity = context as Activity
            if (!activity.isDestroyed) {
                // Images are cached on disk but not in memory; the launcher icon shows while
                // loading, the background drawable on failure, and imageView!! throws for null.
                Glide.with(activity)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.ic_launcher)
                    .centerCrop()
                    .error(R.drawable.ic_launcher_background)
                    .into(imageView!!)
            }
        }
    }
}
