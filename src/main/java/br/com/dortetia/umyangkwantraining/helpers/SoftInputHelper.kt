/*
 * Finds an activity's content root view and posts actions onto the shared main-thread handler.
 */
package br.com.dortetia.umyangkwantraining.helpers

import android.app.Activity
import android.view.View

val Activity.contentRootView: View
    get() = this.findViewById(android.R.id.content)

fun runOnMainThread(action: () -> Unit) {
    ContextHandler.handler.post { action() }
}
