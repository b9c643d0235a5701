package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code dialog_report} layout.
 */
public final class DialogReportBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final Button cancelButton;

  @o0_2
  public final RadioGroup reportRadioGroup;

  @o0_2
  public final Button submitButton;

  @o0_2
  public final TextView titleText;

  @o0_2
  public final EditText userDetailsInput;

  /**
   * Stores the views unchecked; only bind guarantees all five children are non-null.
   */
  public DialogReportBinding(@o0_2 LinearLayout rootView, @o0_2 Button cancelButton,
      @o0_2 RadioGroup reportRadioGroup, @o0_2 Button submitButton,
      @o0_2 TextView titleText, @o0_2 EditText userDetailsInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reportRadioGroup = reportRadioGroup;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.userDetailsInput = userDetailsInput;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static DialogReportBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogReportBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogReportBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child. The order is
    // cancelButton, reportRadioGroup, submitReportButton, titleTextView, userDetailsEditText.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = (Button) d_2.a(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reportRadioGroup;
      RadioGroup reportRadioGroup = (RadioGroup) d_2.a(rootView, id);
      if (reportRadioGroup == null) {
        break missingId;
      }

      // Three fields differ from their IDs: submitButton uses submitReportButton, titleText uses
      // titleTextView, and userDetailsInput uses userDetailsEditText. The error message shows the
      // ID, not the field.
      id = R.id.submitReportButton;
      Button submitButton = (Button) d_2.a(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = (TextView) d_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userDetailsEditText;
      EditText userDetailsInput = (EditText) d_2.a(rootView, id);
      if (userDetailsInput == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new DialogReportBinding((LinearLayout) rootView, cancelButton, reportRadioGroup,
          submitButton, titleText, userDetailsInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
