/*
 * Binds the custom_dialog_validate layout, a LinearLayout root holding a card, a title, a message
 * text and an OK text. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves the four children in a fixed order and either builds the binding or throws for the
 * first child it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code custom_dialog_validate} layout.
 */
public final class CustomDialogValidateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardOpen;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigns references only; code calling this constructor directly takes on the non-null
   * guarantee that bind otherwise checks.
   */
  public CustomDialogValidateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardOpen, @NonNull TextView tvMsg, @NonNull TextView tvOk,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardOpen = cardOpen;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.custom_dialog_validate, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogValidateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookup order is card_open, tv_msg, tv_ok, txt_title, and id is overwritten before each
      // one. For example, with card_open and tv_msg found but tv_ok absent, the message reports
      // tv_ok and txt_title is never searched.
      id = R.id.card_open;
      CardView cardOpen = ViewBindings.findChildViewById(rootView, id);
      if (cardOpen == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must also be a LinearLayout or the
      // cast throws.
      return new CustomDialogValidateBinding((LinearLayout) rootView, cardOpen, tvMsg, tvOk,
          txtTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
