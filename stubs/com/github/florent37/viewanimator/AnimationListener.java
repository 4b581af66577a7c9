// Stand-in for ViewAnimator (not served here): callbacks at the start and the end of a whole animation chain.
package com.github.florent37.viewanimator;

public interface AnimationListener {
  interface Start {
    void onStart();
  }

  interface Stop {
    void onStop();
  }
}
