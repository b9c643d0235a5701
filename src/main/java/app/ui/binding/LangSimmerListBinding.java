package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import h6.c_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code lang_simmer_list_} layout.
 */
public final class LangSimmerListBinding implements c_2 {
  @o0_2
  public final LinearLayout rootView;

  public LangSimmerListBinding(@o0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @o0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static LangSimmerListBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static LangSimmerListBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since adding happens below.
    View root = inflater.inflate(R.layout.lang_simmer_list_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static LangSimmerListBinding bind(@o0_2 View rootView) {
    // There are no child lookups to fail, and casting null succeeds. Without this check, a null
    // view would produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LangSimmerListBinding((LinearLayout) rootView);
  }
}
