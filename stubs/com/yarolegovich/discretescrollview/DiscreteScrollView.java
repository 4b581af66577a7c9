// Stand-in for DiscreteScrollView (not served here): a horizontal RecyclerView that snaps an item to its centre.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are laid out in a row; padding of half the free width lets the first and last item reach
 * the centre. A fling moves one item, or several with setSlideOnFling(true).
 */
public class DiscreteScrollView extends RecyclerView {
  private final List<OnItemChangedListener<?>> itemChangedListeners = new ArrayList<>();
  private DiscreteScrollItemTransformer transformer;
  private SnapHelper snapHelper;
  private int transitionTimeMillis = 150;
  private int requestedPosition = NO_POSITION;
  private int notifiedPosition = NO_POSITION;

  public DiscreteScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setClipToPadding(false);
    // This stub always scrolls horizontally on a LinearLayoutManager and does not guard
    // setLayoutManager, while the library lays out with its own layout manager and refuses any
    // other.
    setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
      @Override
      public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
        SmoothScroller scroller = centeringScroller(this);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
      }
    });
    setSlideOnFling(false);
  }

  public void setItemTransformer(@NonNull DiscreteScrollItemTransformer transformer) {
    this.transformer = transformer;
    applyItemTransformations();
  }

  public void setSlideOnFling(boolean slideOnFling) {
    if (snapHelper != null) snapHelper.attachToRecyclerView(null);
    snapHelper = slideOnFling
        ? new LinearSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull LayoutManager layoutManager) {
              return centeringScroller(layoutManager);
            }
          }
        : new PagerSnapHelper() {
            @Override
            protected SmoothScroller createScroller(@NonNull LayoutManager layoutManager) {
              return centeringScroller(layoutManager);
            }
          };
    snapHelper.attachToRecyclerView(this);
  }

  /** Time the snap takes to bring an item to the centre. */
  public void setItemTransitionTimeMillis(int millis) {
    transitionTimeMillis = millis;
  }

  public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
    itemChangedListeners.add(listener);
  }

  @Override
  public void scrollToPosition(int position) {
    requestedPosition = position;
    super.scrollToPosition(position);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (getChildCount() > 0) {
      // The side padding is overwritten here to let the end items reach the centre, so any left or
      // right padding the caller sets is lost; the library centres items without changing padding.
      int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
      if (side != getPaddingLeft() || side != getPaddingRight()) {
        // The row moved under the new padding: put the wanted item back at the centre.
        post(() -> {
          int position = requestedPosition != NO_POSITION ? requestedPosition : getCurrentPosition();
          setPadding(side, getPaddingTop(), side, getPaddingBottom());
          if (position != NO_POSITION) super.scrollToPosition(position);
        });
        return;
      }
    }
    applyItemTransformations();
    notifyIfCurrentChanged();
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    applyItemTransformations();
  }

  @Override
  public void onScrollStateChanged(int state) {
    super.onScrollStateChanged(state);
    if (state == SCROLL_STATE_IDLE) {
      requestedPosition = NO_POSITION;
      notifyIfCurrentChanged();
    }
  }

  private SmoothScroller centeringScroller(LayoutManager layoutManager) {
    return new LinearSmoothScroller(getContext()) {
      @Override
      protected void onTargetFound(View targetView, State state, Action action) {
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (distance == null) return;
        action.update(distance[0], distance[1], transitionTimeMillis, new DecelerateInterpolator());
      }
    };
  }

  private View centredChild() {
    float centre = getWidth() / 2f;
    View best = null;
    float bestDistance = Float.MAX_VALUE;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - centre);
      if (distance < bestDistance) {
        bestDistance = distance;
        best = child;
      }
    }
    return best;
  }

  private int getCurrentPosition() {
    View child = centredChild();
    return child == null ? NO_POSITION : getChildAdapterPosition(child);
  }

  private void applyItemTransformations() {
    if (transformer == null) return;
    float centre = getWidth() / 2f;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      float offset = ((child.getLeft() + child.getRight()) / 2f - centre) / Math.max(1, child.getWidth());
      transformer.transformItem(child, Math.max(-1f, Math.min(1f, offset)));
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private void notifyIfCurrentChanged() {
    View child = centredChild();
    if (child == null) return;
    int position = getChildAdapterPosition(child);
    if (position == NO_POSITION || position == notifiedPosition) return;
    notifiedPosition = position;
    ViewHolder holder = getChildViewHolder(child);
    for (OnItemChangedListener listener : itemChangedListeners) {
      listener.onCurrentItemChanged(holder, position);
    }
  }

  public interface OnItemChangedListener<T extends ViewHolder> {
    /** Called when a new item settles at the centre. */
    void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
  }
}
