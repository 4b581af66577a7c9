// Stand-in for RoundableLayout (not served here): a ConstraintLayout whose bottom corners are clipped round.
package com.tistory.zladnrms.roundablelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RoundableLayout extends ConstraintLayout {
  private final Path clip = new Path();
  private final RectF bounds = new RectF();
  private float cornerLeftBottom;
  private float cornerRightBottom;

  /**
   * The layout's corner attributes are not read here, so both radii start at 0 and nothing is
   * clipped until a setter runs; the library reads them from XML.
   */
  public RoundableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
  }

  /** Radius in pixels. */
  public float getCornerLeftBottom() {
    return cornerLeftBottom;
  }

  public void setCornerLeftBottom(float radius) {
    cornerLeftBottom = radius;
    invalidate();
  }

  /** Radius in pixels. */
  public float getCornerRightBottom() {
    return cornerRightBottom;
  }

  public void setCornerRightBottom(float radius) {
    cornerRightBottom = radius;
    invalidate();
  }

  @Override
  public void draw(Canvas canvas) {
    if (cornerLeftBottom <= 0f && cornerRightBottom <= 0f) {
      super.draw(canvas);
      return;
    }
    bounds.set(0f, 0f, getWidth(), getHeight());
    clip.reset();
    clip.addRoundRect(bounds, new float[] {
        0f, 0f, 0f, 0f,
        cornerRightBottom, cornerRightBottom, cornerLeftBottom, cornerLeftBottom
    }, Path.Direction.CW);
    int save = canvas.save();
    canvas.clipPath(clip);
    super.draw(canvas);
    canvas.restoreToCount(save);
  }
}
