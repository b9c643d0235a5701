/*
 * Dialog that lets the user pick a report reason from a string-array resource and add free-text
 * details, then passes both to the supplied listener and closes. The layout and its views are set
 * up in the constructor. The radio options and button handlers are added in onCreate, which runs
 * when the dialog is first created. submitReport separately enqueues a report request through the
 * API client with ReportCallback.
 */
package app.ui2

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.api.ApiClient
import god.dharmik.bhakti.status.data.response.ResponseModel
import radhekrishnastatus.krishna.video.status.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDialog(context: Context, private val listener: OnReportSubmitListener) : Dialog(context) {

    private lateinit var titleTextView: TextView
    private lateinit var reportRadioGroup: RadioGroup
    private lateinit var userDetailsEditText: EditText

    /**
     * setContentView must run before the findViewById calls, because they look up views inside
     * that layout.
     */
    init {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(R.layout.dialog_report)

        titleTextView = findViewById(R.id.titleTextView)
        reportRadioGroup = findViewById(R.id.reportRadioGroup)
        userDetailsEditText = findViewById(R.id.userDetailsEditText)


    }

    fun submitReport(userID: String, post_id: String, text: String){
        // enqueue runs the request asynchronously and returns at once. This method neither opens
        // nor closes the dialog.
        ApiClient.getApiService().reportPost(userID, post_id, text).enqueue(ReportCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       val reportOptions = context.resources.getStringArray(R.array.report_options)

        // Create radio buttons dynamically
        for (i in reportOptions.indices) {
            val radioButton = RadioButton(context)
            radioButton.text = reportOptions[i]
            radioButton.buttonTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.theme_color_orange))
            radioButton.setTextColor(ContextCompat.getColor(context, R.color.text_white))
            reportRadioGroup.addView(radioButton)

            // Set the first option as selected by default
            if (i == 0) {
                radioButton.isChecked = true
            }
        }

        val submitButton: Button = findViewById(R.id.submitReportButton)
        val cancelButton: Button = findViewById(R.id.cancelButton)

        submitButton.setOnClickListener {
            // Reads the checked button when the click happens, then forwards its label and the
            // typed details before the dialog is dismissed.
            val selectedRadioButtonId = reportRadioGroup.checkedRadioButtonId
            val selectedRadioButton = reportRadioGroup.findViewById<RadioButton>(selectedRadioButtonId)
            val selectedReason = selectedRadioButton?.text.toString()
            val userDetails = userDetailsEditText.text.toString()

            listener.onReportSubmit(selectedReason, userDetails)
            dismiss()
        }
        cancelButton.setOnClickListener { dismiss() }
    }

    interface OnReportSubmitListener {
        fun onReportSubmit(reason: String, additionalDetails: String)
    }

    class ReportCallback: Callback<ResponseModel> {
        override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
            response.isSuccessful
        }
        override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
        }
    }
}
