package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import h6.c_2;
import h6.d_2;
import k.o0_2;
import k.q0_2;

import radhekrishnastatus.krishna.video.status.R;

/**
 * Binding for the {@code item_reels} layout.
 */
public final class ItemReelsBinding implements c_2 {
  @o0_2
  public final FrameLayout rootView;

  @o0_2
  public final StyledPlayerView epvVideo;

  @o0_2
  public final ImageView imgBtnDownload;

  @o0_2
  public final ImageView imgBtnLike;

  @o0_2
  public final ImageView imgBtnShareFacebook;

  @o0_2
  public final ImageView imgReport;

  /**
   * Typed as ImageButton, unlike the other icons. If that ID holds a plain ImageView, bind fails
   * with ClassCastException.
   */
  @o0_2
  public final ImageButton imgValueButton;

  @o0_2
  public final LinearLayout llOptions;

  @o0_2
  public final SmoothProgressBar progressBar;

  @o0_2
  public final ImageView shareAny;

  @o0_2
  public final ImageView shareWhatsapp;

  @o0_2
  public final TextView tvCountLike;

  @o0_2
  public final TextView tvCountShare;

  @o0_2
  public final TextView tvTitle;

  /**
   * Stores all thirteen children unchecked; only bind guarantees each is non-null.
   */
  public ItemReelsBinding(@o0_2 FrameLayout rootView, @o0_2 StyledPlayerView epvVideo,
      @o0_2 ImageView imgBtnDownload, @o0_2 ImageView imgBtnLike,
      @o0_2 ImageView imgBtnShareFacebook, @o0_2 ImageView imgReport,
      @o0_2 ImageButton imgValueButton, @o0_2 LinearLayout llOptions,
      @o0_2 SmoothProgressBar progressBar, @o0_2 ImageView shareAny,
      @o0_2 ImageView shareWhatsapp, @o0_2 TextView tvCountLike, @o0_2 TextView tvCountShare,
      @o0_2 TextView tvTitle) {
    this.rootView = rootView;
    this.epvVideo = epvVideo;
    this.imgBtnDownload = imgBtnDownload;
    this.imgBtnLike = imgBtnLike;
    this.imgBtnShareFacebook = imgBtnShareFacebook;
    this.imgReport = imgReport;
    this.imgValueButton = imgValueButton;
    this.llOptions = llOptions;
    this.progressBar = progressBar;
    this.shareAny = shareAny;
    this.shareWhatsapp = shareWhatsapp;
    this.tvCountLike = tvCountLike;
    this.tvCountShare = tvCountShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @o0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @o0_2
  public static ItemReelsBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static ItemReelsBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root rather than the parent, which bind casts to
    // FrameLayout. Adding it below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static ItemReelsBinding bind(@o0_2 View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookups run in the order the fields are declared, from epvVideo to tvTitle. id keeps the
    // last one tried, so when several children are missing only the earliest in this order is
    // reported.
    missingId: {
      id = R.id.epvVideo;
      StyledPlayerView epvVideo = (StyledPlayerView) d_2.a(rootView, id);
      if (epvVideo == null) {
        break missingId;
      }

      id = R.id.imgBtnDownload;
      ImageView imgBtnDownload = (ImageView) d_2.a(rootView, id);
      if (imgBtnDownload == null) {
        break missingId;
      }

      id = R.id.imgBtnLike;
      ImageView imgBtnLike = (ImageView) d_2.a(rootView, id);
      if (imgBtnLike == null) {
        break missingId;
      }

      id = R.id.imgBtnShareFacebook;
      ImageView imgBtnShareFacebook = (ImageView) d_2.a(rootView, id);
      if (imgBtnShareFacebook == null) {
        break missingId;
      }

      id = R.id.imgReport;
      ImageView imgReport = (ImageView) d_2.a(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.imgValueButton;
      ImageButton imgValueButton = (ImageButton) d_2.a(rootView, id);
      if (imgValueButton == null) {
        break missingId;
      }

      id = R.id.llOptions;
      LinearLayout llOptions = (LinearLayout) d_2.a(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SmoothProgressBar progressBar = (SmoothProgressBar) d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // From here four IDs are snake_case (share_any, share_whatsapp, tv_count_like,
      // tv_count_share) while their fields are camelCase. Renaming a field does not change the ID
      // looked up.
      id = R.id.share_any;
      ImageView shareAny = (ImageView) d_2.a(rootView, id);
      if (shareAny == null) {
        break missingId;
      }

      id = R.id.share_whatsapp;
      ImageView shareWhatsapp = (ImageView) d_2.a(rootView, id);
      if (shareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_count_like;
      TextView tvCountLike = (TextView) d_2.a(rootView, id);
      if (tvCountLike == null) {
        break missingId;
      }

      id = R.id.tv_count_share;
      TextView tvCountShare = (TextView) d_2.a(rootView, id);
      if (tvCountShare == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than FrameLayout fails here with ClassCastException.
      return new ItemReelsBinding((FrameLayout) rootView, epvVideo, imgBtnDownload, imgBtnLike,
          imgBtnShareFacebook, imgReport, imgValueButton, llOptions, progressBar, shareAny,
          shareWhatsapp, tvCountLike, tvCountShare, tvTitle);
    }
    // getResourceName yields package:type/entry. So a missing share_any reads "Missing required
    // view with ID: <package>:id/share_any", using the ID name, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
