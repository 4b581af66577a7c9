// Stand-in for Groupie (not served here): the view holder of an item's row; routes row clicks to the adapter's listener.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
  private Item<?> item;

  public GroupieViewHolder(@NonNull View rootView) {
    super(rootView);
  }

  void bind(@NonNull Item<?> item, @Nullable OnItemClickListener onItemClickListener) {
    this.item = item;
    if (onItemClickListener != null) {
      itemView.setOnClickListener(v -> onItemClickListener.onItemClick(this.item, v));
    }
  }
}
