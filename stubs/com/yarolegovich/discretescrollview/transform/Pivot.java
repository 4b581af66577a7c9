// Stand-in for DiscreteScrollView (not served here): the point of an item that scaling keeps in place.
package com.yarolegovich.discretescrollview.transform;

public final class Pivot {
  private Pivot() {}

  public enum X {
    /**
     * Only CENTER here; the library also has LEFT and RIGHT, and TOP and BOTTOM for Y.
     */
    CENTER(0.5f);

    final float fraction;

    X(float fraction) {
      this.fraction = fraction;
    }
  }

  public enum Y {
    CENTER(0.5f);

    final float fraction;

    Y(float fraction) {
      this.fraction = fraction;
    }
  }
}
