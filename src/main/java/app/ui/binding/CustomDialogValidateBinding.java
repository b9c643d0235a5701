package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code custom_dialog_validate} layout.
 */
public final class CustomDialogValidateBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  @o0_2
  public final CardView cardOpen;

  @o0_2
  public final TextView tvMsg;

  @o0_2
  public final TextView tvOk;

  @o0_2
  public final TextView txtTitle;

  /**
   * Stores the views unchecked; only bind guarantees all four children are non-null.
   */
  public CustomDialogValidateBinding(@o0_2 LinearLayout rootView,
      @o0_2 CardView cardOpen, @o0_2 TextView tvMsg, @o0_2 TextView tvOk,
      @o0_2 TextView txtTitle) {
    this.rootView = rootView;
    this.cardOpen = cardOpen;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static CustomDialogValidateBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static CustomDialogValidateBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent. Adding it below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static CustomDialogValidateBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so the error names the first missing child in the order
    // card_open, tv_msg, tv_ok, txt_title.
    missingId: {
      // The IDs are snake_case while the fields are camelCase, and the error text shows the ID
      // form.
      id = R.id.card_open;
      CardView cardOpen = (CardView) d_2.a(rootView, id);
      if (cardOpen == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) d_2.a(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) d_2.a(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = (TextView) d_2.a(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new CustomDialogValidateBinding((LinearLayout) rootView, cardOpen, tvMsg, tvOk,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
