// Stand-in for Groupie (not served here): a header item that is handed the ExpandableGroup it opens and closes.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
  void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
