/*
 * Binds the dialog_report layout, a LinearLayout root with a title, a radio group, a text input
 * and two buttons. Both inflate overloads end in bind, which looks up the five children in order
 * and either returns the binding or throws for the first one it cannot find. Several fields are
 * named differently from the IDs they are read from, so the ID, not the field name, is what the
 * layout must contain.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code dialog_report} layout.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final RadioGroup reportRadioGroup;

  /**
   * Read from R.id.submitReportButton in bind.
   */
  @NonNull
  public final Button submitButton;

  /**
   * Read from R.id.titleTextView in bind.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Read from R.id.userDetailsEditText in bind.
   */
  @NonNull
  public final EditText userDetailsInput;

  /**
   * Stores the views as given; non-null is only verified on the bind path.
   */
  public DialogReportBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull RadioGroup reportRadioGroup, @NonNull Button submitButton,
      @NonNull TextView titleText, @NonNull EditText userDetailsInput) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.reportRadioGroup = reportRadioGroup;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.userDetailsInput = userDetailsInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.reportRadioGroup;
      RadioGroup reportRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reportRadioGroup == null) {
        break missingId;
      }

      // If cancelButton and reportRadioGroup were found but this lookup fails, the exception names
      // submitReportButton, the ID in the layout, rather than the field name submitButton.
      id = R.id.submitReportButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.userDetailsEditText;
      EditText userDetailsInput = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsInput == null) {
        break missingId;
      }

      // All five views were found; the root must also be a LinearLayout or this cast throws.
      return new DialogReportBinding((LinearLayout) rootView, cancelButton, reportRadioGroup,
          submitButton, titleText, userDetailsInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
