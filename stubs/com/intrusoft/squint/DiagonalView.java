// Stand-in for Squint (not served here): DiagonalView as a plain image view (the diagonal cut is not drawn).
package com.intrusoft.squint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DiagonalView extends AppCompatImageView {
  public DiagonalView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
