// Stand-in for Groupie (not served here): a tap on an adapter row, with its item.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnItemClickListener {
  void onItemClick(@NonNull Item<?> item, @NonNull View view);
}
