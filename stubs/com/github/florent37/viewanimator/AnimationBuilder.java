// Stand-in for ViewAnimator (not served here): one step of the chain, its property animators, duration and interpolator.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {
  private final ViewAnimator viewAnimator;
  private final View view;
  private final List<Animator> animators = new ArrayList<>();
  /**
   * Each step defaults to 300 ms here; the ViewAnimator library's default duration is 3000 ms.
   */
  private long duration = 300;
  private Interpolator interpolator;

  AnimationBuilder(ViewAnimator viewAnimator, View view) {
    this.viewAnimator = viewAnimator;
    this.view = view;
  }

  private AnimationBuilder property(Property<View, Float> property, float... values) {
    animators.add(ObjectAnimator.ofFloat(view, property, values));
    return this;
  }

  @NonNull
  public AnimationBuilder alpha(float... alpha) {
    return property(View.ALPHA, alpha);
  }

  @NonNull
  public AnimationBuilder translationY(float... y) {
    return property(View.TRANSLATION_Y, y);
  }

  /** Grows from under half size to full size while fading in. */
  @NonNull
  public AnimationBuilder zoomIn() {
    property(View.SCALE_X, 0.45f, 1f);
    property(View.SCALE_Y, 0.45f, 1f);
    return property(View.ALPHA, 0f, 1f);
  }

  /** Shrinks a little, then swells while wobbling left and right, then settles. */
  @NonNull
  public AnimationBuilder tada() {
    float[] scale = {1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f};
    property(View.SCALE_X, scale);
    property(View.SCALE_Y, scale);
    return property(View.ROTATION, 0f, -3f, -3f, 3f, -3f, 3f, -3f, 3f, -3f, 0f);
  }

  @NonNull
  public AnimationBuilder decelerate() {
    interpolator = new DecelerateInterpolator();
    return this;
  }

  @NonNull
  public AnimationBuilder duration(long duration) {
    this.duration = duration;
    return this;
  }

  /** Runs when the whole chain starts. */
  @NonNull
  public AnimationBuilder onStart(@NonNull AnimationListener.Start startListener) {
    viewAnimator.startListener = startListener;
    return this;
  }

  /** Runs when the whole chain ends. */
  @NonNull
  public AnimationBuilder onStop(@NonNull AnimationListener.Stop stopListener) {
    viewAnimator.stopListener = stopListener;
    return this;
  }

  /** Adds a step for view that starts when this one ends. */
  @NonNull
  public AnimationBuilder thenAnimate(@NonNull View view) {
    return viewAnimator.addStep(view);
  }

  @NonNull
  public ViewAnimator start() {
    return viewAnimator.start();
  }

  AnimatorSet createAnimatorSet() {
    AnimatorSet set = new AnimatorSet();
    set.playTogether(animators);
    set.setDuration(duration);
    if (interpolator != null) set.setInterpolator(interpolator);
    return set;
  }
}
