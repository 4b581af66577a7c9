// Stand-in for Groupie (not served here): one adapter row, with its layout, view holder and bind().
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class Item<VH extends GroupieViewHolder> implements Group {

  @LayoutRes
  public abstract int getLayout();

  /** position is the row's position in the adapter. */
  public abstract void bind(@NonNull VH viewHolder, int position);

  @SuppressWarnings("unchecked")
  @NonNull
  public VH createViewHolder(@NonNull View itemView) {
    return (VH) new GroupieViewHolder(itemView);
  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @NonNull
  @Override
  public Item<?> getItem(int position) {
    if (position != 0) throw new IndexOutOfBoundsException("Row " + position + " of a single item");
    return this;
  }

  /**
   * Drops the observer; Groupie's Item keeps it so its notifyChanged() reaches the parent.
   */
  @Override
  public void registerGroupDataObserver(@NonNull GroupDataObserver observer) {
    // A lone item never changes its row count.
  }

  @Override
  public void unregisterGroupDataObserver(@NonNull GroupDataObserver observer) {
  }
}
