/*
 * Base activity that inflates a view binding supplied by the subclass, makes its root the content
 * view, hides the support action bar and then calls initView. Subclasses implement createBinding
 * and initView. getBinding inflates the binding on its first call and returns that same binding on
 * every later call. Shared helpers show snackbars, test views for emptiness, configure a shared
 * toolbar layout and start other activities with the single-top flag.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.listener.MoreOptionAction
import app.ui.binding.LayoutToolbarBinding
import app.ui.hide
import app.ui.show
import com.google.android.material.snackbar.Snackbar

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    val className = BaseActivity::class.java.simpleName

    /**
     * Lazy, so inflation waits until getBinding is first called in onCreate rather than running
     * while the activity is being constructed.
     */
    private val binding = lazy { createBinding(layoutInflater) }

    protected abstract fun createBinding(layoutInflater: LayoutInflater): VB

    protected fun getBinding(): VB = binding.value

    protected fun setupActionBar() {
        supportActionBar?.hide()
        initView()
    }

    abstract fun initView()


    /**
     * Always returns false after showing the message in a short snackbar anchored to the given
     * view.
     */
    protected open fun onErrorMessage(mErrorMessage: String, view: View): Boolean {
        showSnackbar(mErrorMessage, view)
        return false
    }

    /**
     * A null view counts as empty, but text made only of spaces does not.
     */
    protected open fun isTextViewEmpty(mTextView: TextView?): Boolean = mTextView == null || mTextView.text.toString().isEmpty()
    protected open fun isEditTextEmpty(mEditText: EditText?): Boolean = mEditText == null || mEditText.text.toString().isEmpty()

    protected open fun openActivity(activityClass: Class<*>?) {
        val intent = Intent(this@BaseActivity, activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }
    protected fun setupToolbar(
        binding: LayoutToolbarBinding,
        title: String,
        showMoreIcon: Boolean,
        showBackButton: Boolean,
        moreIconAsset: Int,
        onClickMoreIcon: MoreOptionAction?
    ) {
        binding.apply {
            tvTitle.text = title
            // When shown, the back icon finishes this activity. When showBackButton is false, the
            // icon is hidden.
            if (showBackButton) {
                imgBack.show()
                imgBack.setOnClickListener {
                    finish()
                }
            } else {
                imgBack.hide()
            }
            if (showMoreIcon) {
                imgMoreOption.show()
                // moreIconAsset must be a drawable resource id. If onClickMoreIcon is null, the
                // icon stays clickable but does nothing.
                imgMoreOption.setImageDrawable(ContextCompat.getDrawable(this@BaseActivity, moreIconAsset))
                imgMoreOption.setOnClickListener {
                    onClickMoreIcon?.invoke()
                }
            } else {
                imgMoreOption.hide()
            }
        }

    }
    protected open fun openActivityClearTask(activityClass: Class<*>?) {
        // Finishes this activity and the activities below it in the task with the same affinity,
        // and only then starts the target.
        finishAffinity()
        val intent = Intent(this@BaseActivity, activityClass)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }




    protected fun showSnackbar(message: String, view: View) {
        Snackbar.make(this, view, message, Snackbar.LENGTH_SHORT).show()
    }

    protected open fun openActivityAndFinish(activityClass: Class<*>?) {
        val intent = Intent(this@BaseActivity, activityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // Finishing after the start removes this activity from the back stack.
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        setupActionBar()
    }


}
