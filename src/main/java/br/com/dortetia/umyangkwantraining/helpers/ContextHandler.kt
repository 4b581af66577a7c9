/*
 * Holds one Handler bound to the main looper, for posting work.
 */
package br.com.dortetia.umyangkwantraining.helpers

import android.os.Handler
import android.os.Looper

object ContextHandler {
    val handler = Handler(Looper.getMainLooper())
}
