/*
 * Reads the factory from the activity on every call instead of caching it, so each invocation
 * returns whatever the activity currently reports.
 */
package br.com.dortetia.umyangkwantraining.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
internal class UsersActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
