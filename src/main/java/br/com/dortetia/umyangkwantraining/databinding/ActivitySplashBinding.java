/*
 * Binds activity_splash to six typed fields. inflate builds the tree, and bind fills five fields
 * by child lookup and one from the root itself. bind stops at the first absent ID and throws a
 * NullPointerException carrying its resource name, so an instance is produced only with every
 * field set.
 */
package br.com.dortetia.umyangkwantraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.dortetia.umyangkwantraining.R;

/**
 * A view binding class for the layout '<code>activity_splash.xml</code>'.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final ImageView splashOffline;

  @NonNull
  public final ProgressBar splashProgress;

  @NonNull
  public final TextView splashTxtInfo;

  @NonNull
  public final TextView splashTxtVersion;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashContainer, @NonNull ImageView splashLogo,
      @NonNull ImageView splashOffline, @NonNull ProgressBar splashProgress,
      @NonNull TextView splashTxtInfo, @NonNull TextView splashTxtVersion) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
    this.splashLogo = splashLogo;
    this.splashOffline = splashOffline;
    this.splashProgress = splashProgress;
    this.splashTxtInfo = splashTxtInfo;
    this.splashTxtVersion = splashTxtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that the layout root, not the parent, is
    // bound; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the block.
    int id;
    missingId: {
      // The container is the root itself, so it is taken by cast rather than lookup, because
      // findChildViewById searches only below rootView and would never match it. This cast throws
      // ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout splashContainer = (ConstraintLayout) rootView;

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_offline;
      ImageView splashOffline = ViewBindings.findChildViewById(rootView, id);
      if (splashOffline == null) {
        break missingId;
      }

      id = R.id.splash_progress;
      ProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      if (splashProgress == null) {
        break missingId;
      }

      id = R.id.splash_txt_info;
      TextView splashTxtInfo = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtInfo == null) {
        break missingId;
      }

      id = R.id.splash_txt_version;
      TextView splashTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashTxtVersion == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as splashContainer, so getRoot() and
      // splashContainer return the same view.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashContainer, splashLogo,
          splashOffline, splashProgress, splashTxtInfo, splashTxtVersion);
    }
    // If splash_logo is missing, id still equals R.id.splash_logo, so the message names that entry
    // and the four later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
