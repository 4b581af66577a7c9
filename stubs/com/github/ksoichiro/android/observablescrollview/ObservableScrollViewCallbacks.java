// Stand-in for observablescrollview (not served here): what an observable scrolling view reports to its listener.
package com.github.ksoichiro.android.observablescrollview;

public interface ObservableScrollViewCallbacks {
  /** scrollY in pixels from the top; firstScroll for the first change after a touch down; dragging while a finger is down. */
  void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

  void onDownMotionEvent();

  void onUpOrCancelMotionEvent(ScrollState scrollState);
}
