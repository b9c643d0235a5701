/*
 * Base fragment that inflates a view binding supplied by the subclass in onCreateView, returns its
 * root as the fragment's view, and passes that view to setupViews once onViewCreated runs. Its
 * helpers mirror the activity base: emptiness checks, snackbar errors, toolbar setup and starting
 * activities. Here they go through requireActivity and requireContext, so they must only be called
 * while the fragment is attached.
 */
package app.ui2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.listener.MoreOptionAction
import app.ui.binding.LayoutToolbarBinding
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment<VB : ViewBinding> : Fragment {
    /**
     * Assigned in onCreateView. Because it is lateinit, reading it before then throws.
     */
    protected lateinit var binding: VB

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    protected abstract fun setupViews(view: View)

    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
    }

    protected open fun isEditTextEmpty(mEditText: EditText?): Boolean {
        // Null counts as empty. Only zero-length text is empty, so text made only of spaces is
        // not.
        return if (mEditText == null) true else mEditText.text.toString().length == 0
    }

    protected open fun showErrorMessage(mMessage: String, view: View): Boolean {
        showSnackbar(mMessage, view)
        return false
    }

    /**
     * Takes showBackButton before showMoreIcon, the reverse of the order in the activity version.
     * When showBackButton is false, the back icon keeps whatever visibility the layout gives it,
     * while the more icon is set to GONE.
     */
    protected fun setupToolbar(binding: LayoutToolbarBinding, title: String, showBackButton: Boolean,showMoreIcon: Boolean, moreIconAsset: Int, onClickMoreIcon: MoreOptionAction?) {

        binding.apply {

            tvTitle.text = title

            if (showBackButton) imgBack.visibility = View.VISIBLE
            if (showBackButton) {
                imgBack.setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }

            if (showMoreIcon) {
                imgMoreOption.visibility = View.VISIBLE
                imgMoreOption.setImageDrawable(ContextCompat.getDrawable(requireContext(), moreIconAsset))
                imgMoreOption.setOnClickListener {
                    onClickMoreIcon?.invoke()
                }
            } else {
                imgMoreOption.visibility = View.GONE
            }
        }
    }


    protected fun showSnackbar(message: String, view: View) {
        Snackbar.make(requireContext(), view, message, Snackbar.LENGTH_SHORT).show()
    }

    protected open fun openActivity(activityClass: Class<*>?) {
        val intent = Intent(requireActivity(), activityClass)
        startActivity(intent)
    }
}
