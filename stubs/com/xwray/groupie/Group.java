// Stand-in for Groupie (not served here): a run of adapter rows (one item, or nested groups flattened in order).
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface Group {
  int getItemCount();

  @NonNull
  Item<?> getItem(int position);

  void registerGroupDataObserver(@NonNull GroupDataObserver observer);

  void unregisterGroupDataObserver(@NonNull GroupDataObserver observer);
}
