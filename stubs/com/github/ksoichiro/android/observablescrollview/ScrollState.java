// Stand-in for observablescrollview (not served here): which way the content moved between finger down and up.
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
  /** Not moved. */
  STOP,
  /** Scrolled towards the end (finger moved up). */
  UP,
  /** Scrolled towards the start (finger moved down). */
  DOWN
}
