// Stand-in for ViewAnimator (not served here): plays the chained steps one after another as an AnimatorSet.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
  private final List<AnimationBuilder> steps = new ArrayList<>();
  AnimationListener.Start startListener;
  AnimationListener.Stop stopListener;

  private ViewAnimator() {}

  /** Starts a chain whose first step animates view. */
  @NonNull
  public static AnimationBuilder animate(@NonNull View view) {
    return new ViewAnimator().addStep(view);
  }

  AnimationBuilder addStep(View view) {
    AnimationBuilder step = new AnimationBuilder(this, view);
    steps.add(step);
    return step;
  }

  /** Each step runs after the previous one ends; the listeners frame the whole chain. */
  @NonNull
  public ViewAnimator start() {
    List<Animator> sets = new ArrayList<>();
    for (AnimationBuilder step : steps) sets.add(step.createAnimatorSet());
    AnimatorSet chain = new AnimatorSet();
    chain.playSequentially(sets);
    chain.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        if (startListener != null) startListener.onStart();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (stopListener != null) stopListener.onStop();
      }
    });
    chain.start();
    return this;
  }
}
