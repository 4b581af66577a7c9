// Stand-in for Alerter (not served here): called once a banner leaves, by timeout, tap or swipe.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
  void onHide();
}
