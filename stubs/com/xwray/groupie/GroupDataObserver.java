// Stand-in for Groupie (not served here): how a group tells its parent (a group or the adapter) that its rows changed.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/**
 * Groupie's observer also has onItemChanged, onItemRangeChanged and onItemMoved; this stub does
 * not.
 */
public interface GroupDataObserver {
  void onChanged(@NonNull Group group);

  /** positionStart counts from the first row of group. */
  void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount);

  void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount);
}
