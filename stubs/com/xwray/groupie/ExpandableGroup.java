// Stand-in for Groupie (not served here): a header row whose child groups are shown only while expanded.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ExpandableGroup extends NestedGroup {
  private final Group parent;
  private final List<Group> children = new ArrayList<>();
  private boolean isExpanded;

  public ExpandableGroup(@NonNull Group expandableItem, boolean isExpanded) {
    this.parent = expandableItem;
    this.isExpanded = isExpanded;
    expandableItem.registerGroupDataObserver(this);
    if (expandableItem instanceof ExpandableItem) {
      ((ExpandableItem) expandableItem).setExpandableGroup(this);
    }
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  public void add(@NonNull Group group) {
    group.registerGroupDataObserver(this);
    children.add(group);
    if (isExpanded) notifyItemRangeInserted(itemCountBefore(group), group.getItemCount());
  }

  /** Shows or hides the children below the header and tells the adapter which rows came or went. */
  public void onToggleExpanded() {
    int childRows = 0;
    for (Group child : children) childRows += child.getItemCount();
    int start = parent.getItemCount();
    isExpanded = !isExpanded;
    if (isExpanded) {
      notifyItemRangeInserted(start, childRows);
    } else {
      notifyItemRangeRemoved(start, childRows);
    }
  }

  @Override
  protected List<Group> shownGroups() {
    List<Group> shown = new ArrayList<>(children.size() + 1);
    shown.add(parent);
    if (isExpanded) shown.addAll(children);
    return shown;
  }
}
