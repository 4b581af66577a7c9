// Stand-in for Anko (not served here): the Fragment forms of alert { ... } and startActivity<T>(...).
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert as contextAlert
import org.jetbrains.anko.internals.AnkoInternals

fun Fragment.alert(init: AlertBuilder.() -> Unit): AlertBuilder = requireActivity().contextAlert(init)

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    startActivity(AnkoInternals.createIntent(requireActivity(), T::class.java, params))
}
