// Stand-in for Groupie (not served here): a group made of shown child groups, passing their changes up with offsets.
package com.xwray.groupie;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public abstract class NestedGroup implements Group, GroupDataObserver {
  private final List<GroupDataObserver> observers = new ArrayList<>();

  /** The child groups whose rows are shown now, in order. */
  protected abstract List<Group> shownGroups();

  @Override
  public int getItemCount() {
    int count = 0;
    for (Group group : shownGroups()) count += group.getItemCount();
    return count;
  }

  @NonNull
  @Override
  public Item<?> getItem(int position) {
    int start = 0;
    for (Group group : shownGroups()) {
      int count = group.getItemCount();
      if (position >= start && position < start + count) return group.getItem(position - start);
      start += count;
    }
    throw new IndexOutOfBoundsException("Row " + position + " of a group of " + start);
  }

  /** Rows shown before child, or -1 when child is not shown. */
  protected int itemCountBefore(Group child) {
    int count = 0;
    for (Group group : shownGroups()) {
      if (group == child) return count;
      count += group.getItemCount();
    }
    return -1;
  }

  @Override
  public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
    // The same observer can be added twice here and then hears each change twice; Groupie's
    // observable throws IllegalStateException on a repeated registration.
    observers.add(observer);
  }

  @Override
  public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
    observers.remove(observer);
  }

  protected void notifyChanged() {
    for (GroupDataObserver observer : new ArrayList<>(observers)) observer.onChanged(this);
  }

  protected void notifyItemRangeInserted(int positionStart, int itemCount) {
    if (itemCount <= 0) return;
    for (GroupDataObserver observer : new ArrayList<>(observers)) {
      observer.onItemRangeInserted(this, positionStart, itemCount);
    }
  }

  protected void notifyItemRangeRemoved(int positionStart, int itemCount) {
    if (itemCount <= 0) return;
    for (GroupDataObserver observer : new ArrayList<>(observers)) {
      observer.onItemRangeRemoved(this, positionStart, itemCount);
    }
  }

  @Override
  public void onChanged(@NonNull Group group) {
    if (itemCountBefore(group) >= 0) notifyChanged();
  }

  @Override
  public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
    int before = itemCountBefore(group);
    if (before >= 0) notifyItemRangeInserted(before + positionStart, itemCount);
  }

  @Override
  public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
    int before = itemCountBefore(group);
    if (before >= 0) notifyItemRangeRemoved(before + positionStart, itemCount);
  }
}
