/*
 * Maps the activity_video layout onto three typed fields: a ProgressBar, a TextView and an
 * ExoPlayer PlayerView. An inflate method builds the tree and passes its root to bind. bind looks
 * up video_progressbar, video_speed and video_view in that order and throws a NullPointerException
 * naming the first one that is missing. The root must be a RelativeLayout.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar videoProgressbar;

  @NonNull
  public final TextView videoSpeed;

  /**
   * The PlayerView from com.google.android.exoplayer2.ui. The binding only finds this view and
   * sets no player on it.
   */
  @NonNull
  public final PlayerView videoView;

  private ActivityVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar videoProgressbar, @NonNull TextView videoSpeed,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.videoProgressbar = videoProgressbar;
    this.videoSpeed = videoSpeed;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.video_progressbar;
      ProgressBar videoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressbar == null) {
        break missingId;
      }

      id = R.id.video_speed;
      TextView videoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeed == null) {
        break missingId;
      }

      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast throws a ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityVideoBinding((RelativeLayout) rootView, videoProgressbar, videoSpeed,
          videoView);
    }
    // Turns the int id of the first missing view into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
