// Stand-in for DiscreteScrollView (not served here): changes an item view by its distance from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
  /** position: 0 at the centre, -1 / 1 one item width to the left / right (clamped). */
  void transformItem(View item, float position);
}
