// Stand-in for Alerter (not served here): a banner (icon, title, text) laid over the top of the activity's content.
package com.tapadoo.alerter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class Alerter {
  private static final String TAG = "alerter-banner";

  private final Activity activity;
  private final LinearLayout banner;
  private final ImageView icon;
  private final TextView title;
  private final TextView text;
  private long duration = 3000;
  private boolean swipeToDismiss;
  private boolean iconPulse = true;
  private OnHideAlertListener onHideListener;
  private View.OnClickListener onClickListener;
  private ObjectAnimator pulse;
  private boolean hidden;
  private final Runnable hideRunnable = this::hide;

  private Alerter(Activity activity) {
    this.activity = activity;
    float dp = activity.getResources().getDisplayMetrics().density;
    int pad = (int) (16 * dp);

    banner = new LinearLayout(activity);
    banner.setTag(TAG);
    banner.setOrientation(LinearLayout.HORIZONTAL);
    banner.setGravity(Gravity.CENTER_VERTICAL);
    banner.setPadding(pad, pad, pad, pad);
    banner.setBackgroundColor(Color.parseColor("#424242"));
    banner.setElevation(16 * dp);
    banner.setClickable(true);

    icon = new ImageView(activity);
    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (32 * dp), (int) (32 * dp));
    iconParams.setMarginEnd(pad);
    icon.setVisibility(View.GONE);
    banner.addView(icon, iconParams);

    LinearLayout texts = new LinearLayout(activity);
    texts.setOrientation(LinearLayout.VERTICAL);
    title = new TextView(activity);
    title.setTextColor(Color.WHITE);
    title.setTextSize(16);
    title.setTypeface(Typeface.DEFAULT_BOLD);
    title.setVisibility(View.GONE);
    text = new TextView(activity);
    text.setTextColor(Color.WHITE);
    text.setTextSize(14);
    text.setVisibility(View.GONE);
    texts.addView(title);
    texts.addView(text);
    banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

    banner.setOnClickListener(v -> {
      if (onClickListener != null) onClickListener.onClick(v);
      hide();
    });
  }

  @NonNull
  public static Alerter create(@NonNull Activity activity) {
    return new Alerter(activity);
  }

  @NonNull
  public Alerter setTitle(@NonNull CharSequence value) {
    title.setText(value);
    title.setVisibility(value.length() > 0 ? View.VISIBLE : View.GONE);
    return this;
  }

  @NonNull
  public Alerter setText(@NonNull CharSequence value) {
    text.setText(value);
    text.setVisibility(value.length() > 0 ? View.VISIBLE : View.GONE);
    return this;
  }

  /** 0 leaves the banner without an icon. */
  @NonNull
  public Alerter setIcon(@DrawableRes int iconId) {
    if (iconId == 0) {
      icon.setImageDrawable(null);
      icon.setVisibility(View.GONE);
    } else {
      icon.setImageResource(iconId);
      icon.setVisibility(View.VISIBLE);
    }
    return this;
  }

  @NonNull
  public Alerter setBackgroundColorRes(@ColorRes int colorResId) {
    banner.setBackgroundColor(ContextCompat.getColor(activity, colorResId));
    return this;
  }

  @NonNull
  public Alerter setDuration(long milliseconds) {
    duration = milliseconds;
    return this;
  }

  @NonNull
  public Alerter enableSwipeToDismiss() {
    swipeToDismiss = true;
    return this;
  }

  @NonNull
  public Alerter enableIconPulse(boolean pulse) {
    iconPulse = pulse;
    return this;
  }

  @NonNull
  public Alerter setOnHideListener(@NonNull OnHideAlertListener listener) {
    onHideListener = listener;
    return this;
  }

  /** Runs on a tap on the banner, which then closes. */
  @NonNull
  public Alerter setOnClickListener(@NonNull View.OnClickListener listener) {
    onClickListener = listener;
    return this;
  }

  /** Replaces a banner still showing in the same activity. */
  public void show() {
    ViewGroup content = activity.findViewById(android.R.id.content);
    if (content == null) return;
    View previous = content.findViewWithTag(TAG);
    if (previous != null) content.removeView(previous);

    if (swipeToDismiss) banner.setOnTouchListener(new SwipeToDismiss());
    // Attached to the activity's content view with no slide-in, whereas Alerter adds the banner to
    // the window's decor view and animates it in.
    content.addView(banner, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    banner.bringToFront();

    if (iconPulse && icon.getVisibility() == View.VISIBLE) {
      pulse = ObjectAnimator.ofPropertyValuesHolder(icon,
          PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f),
          PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f));
      pulse.setDuration(500);
      pulse.setRepeatCount(ValueAnimator.INFINITE);
      pulse.setRepeatMode(ValueAnimator.REVERSE);
      pulse.start();
    }
    banner.postDelayed(hideRunnable, duration);
  }

  /**
   * Private here; Alerter also offers static hide() and isShowing() so code outside the banner can
   * close it or check it.
   */
  private void hide() {
    if (hidden) return;
    hidden = true;
    banner.removeCallbacks(hideRunnable);
    if (pulse != null) pulse.cancel();
    ViewGroup parent = (ViewGroup) banner.getParent();
    // Removed at once, with none of the exit animation that Alerter plays.
    if (parent != null) parent.removeView(banner);
    if (onHideListener != null) onHideListener.onHide();
  }

  /** A sideways drag past a third of the width closes the banner; a short touch stays a click. */
  private final class SwipeToDismiss implements View.OnTouchListener {
    private float downX;
    private boolean moved;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getRawX();
          moved = false;
          return true;
        case MotionEvent.ACTION_MOVE:
          float dx = event.getRawX() - downX;
          if (Math.abs(dx) > v.getWidth() / 20f) moved = true;
          v.setTranslationX(dx);
          v.setAlpha(1f - Math.min(1f, Math.abs(dx) / Math.max(1, v.getWidth())));
          return true;
        case MotionEvent.ACTION_UP:
          float distance = event.getRawX() - downX;
          if (Math.abs(distance) > v.getWidth() / 3f) {
            hide();
          } else {
            v.setTranslationX(0f);
            v.setAlpha(1f);
            if (!moved) v.performClick();
          }
          return true;
        case MotionEvent.ACTION_CANCEL:
          v.setTranslationX(0f);
          v.setAlpha(1f);
          return true;
        default:
          return false;
      }
    }
  }
}
