// Stand-in for Groupie (not served here): a RecyclerView adapter over groups flattened into rows, one view type per layout.
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH>
    implements GroupDataObserver {
  private final List<Group> groups = new ArrayList<>();
  @Nullable private OnItemClickListener onItemClickListener;
  private Item<?> lastItemForViewType;

  public void add(@NonNull Group group) {
    int start = getItemCount();
    group.registerGroupDataObserver(this);
    groups.add(group);
    notifyItemRangeInserted(start, group.getItemCount());
  }

  /** First row of group, or -1 when group was not added here. */
  public int getAdapterPosition(@NonNull Group group) {
    int position = 0;
    for (Group added : groups) {
      if (added == group) return position;
      position += added.getItemCount();
    }
    return -1;
  }

  @NonNull
  public Item<?> getItem(int position) {
    int start = 0;
    for (Group group : groups) {
      int count = group.getItemCount();
      if (position >= start && position < start + count) return group.getItem(position - start);
      start += count;
    }
    throw new IndexOutOfBoundsException("Row " + position + " of an adapter of " + start);
  }

  public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public int getItemCount() {
    int count = 0;
    for (Group group : groups) count += group.getItemCount();
    return count;
  }

  @Override
  public int getItemViewType(int position) {
    lastItemForViewType = getItem(position);
    return lastItemForViewType.getLayout();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int layoutResId) {
    Item<?> item = lastItemForViewType;
    if (item == null || item.getLayout() != layoutResId) {
      for (int i = 0; i < getItemCount(); i++) {
        if (getItem(i).getLayout() == layoutResId) {
          item = getItem(i);
          break;
        }
      }
    }
    if (item == null) throw new IllegalStateException("No item with layout " + layoutResId);
    View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    return (VH) item.createViewHolder(itemView);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    Item item = getItem(position);
    holder.bind(item, onItemClickListener);
    item.bind(holder, position);
  }

  @Override
  public void onChanged(@NonNull Group group) {
    // The library reports a changed group as a changed range at its adapter position; this stub
    // refreshes the whole adapter instead, so every row rebinds.
    notifyDataSetChanged();
  }

  @Override
  public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
    int start = getAdapterPosition(group);
    if (start >= 0) notifyItemRangeInserted(start + positionStart, itemCount);
  }

  @Override
  public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
    int start = getAdapterPosition(group);
    if (start >= 0) notifyItemRangeRemoved(start + positionStart, itemCount);
  }
}
