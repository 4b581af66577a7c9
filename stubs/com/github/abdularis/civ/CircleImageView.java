// Stand-in for abdularis CircleImageView (not served here): an image view that draws its picture inside a circle.
package com.github.abdularis.civ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
  private final Path circle = new Path();

  /**
   * Reads none of the border or highlight attributes the library's CircleImageView takes; only the
   * circular clip is drawn.
   */
  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    circle.reset();
    circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
    int save = canvas.save();
    canvas.clipPath(circle);
    super.onDraw(canvas);
    canvas.restoreToCount(save);
  }
}
