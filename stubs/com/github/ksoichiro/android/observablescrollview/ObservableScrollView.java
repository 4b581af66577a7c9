// Stand-in for observablescrollview (not served here): a ScrollView that reports its scroll and touches to callbacks.
package com.github.ksoichiro.android.observablescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Only the (Context, AttributeSet) constructor exists in this stub; the library's view also has
 * (Context) and three-argument ones.
 */
public class ObservableScrollView extends ScrollView {
  private final ScrollCallbacksDispatcher dispatcher = new ScrollCallbacksDispatcher();

  public ObservableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setScrollViewCallbacks(ObservableScrollViewCallbacks listener) {
    dispatcher.setCallbacks(listener);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    int action = ev.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) dispatcher.onTouch(ev, getScrollY());
    boolean handled = super.dispatchTouchEvent(ev);
    if (action != MotionEvent.ACTION_DOWN) dispatcher.onTouch(ev, getScrollY());
    return handled;
  }

  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    dispatcher.onScroll(t);
  }
}
