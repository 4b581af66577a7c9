// Stand-in for DiscreteScrollView (not served here): scales the centred item to maxScale, falling to minScale one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

import androidx.annotation.NonNull;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
  private float maxScale = 1f;
  private float minScale = 0.8f;
  /**
   * The Pivot in this stub has only CENTER on each axis, while the library's Pivot also offers
   * LEFT, RIGHT, TOP and BOTTOM.
   */
  private Pivot.X pivotX = Pivot.X.CENTER;
  private Pivot.Y pivotY = Pivot.Y.CENTER;

  private ScaleTransformer() {}

  @Override
  public void transformItem(View item, float position) {
    float closeness = 1f - Math.min(1f, Math.abs(position));
    float scale = minScale + (maxScale - minScale) * closeness;
    item.setPivotX(item.getWidth() * pivotX.fraction);
    item.setPivotY(item.getHeight() * pivotY.fraction);
    item.setScaleX(scale);
    item.setScaleY(scale);
  }

  public static class Builder {
    private final ScaleTransformer transformer = new ScaleTransformer();

    @NonNull
    public Builder setMaxScale(float scale) {
      transformer.maxScale = scale;
      return this;
    }

    @NonNull
    public Builder setMinScale(float scale) {
      transformer.minScale = scale;
      return this;
    }

    @NonNull
    public Builder setPivotX(@NonNull Pivot.X pivot) {
      transformer.pivotX = pivot;
      return this;
    }

    @NonNull
    public Builder setPivotY(@NonNull Pivot.Y pivot) {
      transformer.pivotY = pivot;
      return this;
    }

    @NonNull
    public ScaleTransformer build() {
      return transformer;
    }
  }
}
