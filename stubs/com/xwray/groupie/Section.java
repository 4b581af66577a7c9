// Stand-in for Groupie (not served here): a group of rows, an optional header row first, whose content update() replaces.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section extends NestedGroup {
  @Nullable private final Group header;
  private final List<Group> children = new ArrayList<>();

  public Section() {
    this(null, new ArrayList<Group>());
  }

  public Section(@Nullable Group header) {
    this(header, new ArrayList<Group>());
  }

  public Section(@NonNull Collection<? extends Group> children) {
    this(null, children);
  }

  private Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
    this.header = header;
    if (header != null) header.registerGroupDataObserver(this);
    for (Group child : children) {
      child.registerGroupDataObserver(this);
      this.children.add(child);
    }
  }

  @Override
  protected List<Group> shownGroups() {
    List<Group> shown = new ArrayList<>(children.size() + 1);
    if (header != null) shown.add(header);
    shown.addAll(children);
    return shown;
  }

  /** Replaces the content (not the header) with groups. */
  public void update(@NonNull Collection<? extends Group> groups) {
    // The library's update diffs the old and new content with DiffUtil; this stub reports every
    // old row as removed and every new row as inserted.
    int start = header == null ? 0 : header.getItemCount();
    int oldCount = 0;
    for (Group child : children) {
      oldCount += child.getItemCount();
      child.unregisterGroupDataObserver(this);
    }
    children.clear();
    notifyItemRangeRemoved(start, oldCount);
    int newCount = 0;
    for (Group group : groups) {
      group.registerGroupDataObserver(this);
      children.add(group);
      newCount += group.getItemCount();
    }
    notifyItemRangeInserted(start, newCount);
  }
}
