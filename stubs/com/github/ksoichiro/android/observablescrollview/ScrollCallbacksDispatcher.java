// Stand-in for observablescrollview (not served here): turns a view's touches and scroll offsets into callbacks.
package com.github.ksoichiro.android.observablescrollview;

import android.view.MotionEvent;

final class ScrollCallbacksDispatcher {
  private ObservableScrollViewCallbacks callbacks;
  private boolean firstScroll;
  private boolean dragging;
  private int downScrollY;

  void setCallbacks(ObservableScrollViewCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  void onTouch(MotionEvent event, int scrollY) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        firstScroll = true;
        dragging = true;
        downScrollY = scrollY;
        if (callbacks != null) callbacks.onDownMotionEvent();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        firstScroll = false;
        // The state here is the net change since finger down; the library's views report the
        // direction of the latest scroll.
        ScrollState state = scrollY > downScrollY ? ScrollState.UP
            : scrollY < downScrollY ? ScrollState.DOWN : ScrollState.STOP;
        if (callbacks != null) callbacks.onUpOrCancelMotionEvent(state);
        break;
      default:
        break;
    }
  }

  void onScroll(int scrollY) {
    if (callbacks != null) callbacks.onScrollChanged(scrollY, firstScroll, dragging);
    firstScroll = false;
  }
}
