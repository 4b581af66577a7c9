// Stand-in for observablescrollview (not served here): an androidx RecyclerView that reports its scroll and touches to callbacks.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only the (Context, AttributeSet) constructor exists in this stub; the library's view also has
 * (Context) and three-argument ones.
 */
public class ObservableRecyclerView extends RecyclerView {
  private final ScrollCallbacksDispatcher dispatcher = new ScrollCallbacksDispatcher();

  public ObservableRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
    dispatcher.setCallbacks(listener);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) dispatcher.onTouch(ev, computeVerticalScrollOffset());
    boolean handled = super.dispatchTouchEvent(ev);
    if (action != MotionEvent.ACTION_DOWN) dispatcher.onTouch(ev, computeVerticalScrollOffset());
    return handled;
  }

  @Override
  public void onScrolled(int dx, int dy) {
    super.onScrolled(dx, dy);
    dispatcher.onScroll(computeVerticalScrollOffset());
  }
}
