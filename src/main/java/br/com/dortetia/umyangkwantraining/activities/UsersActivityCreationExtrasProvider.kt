package br.com.dortetia.umyangkwantraining.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from the producer, falling back to the activity's defaults.
 */
internal class UsersActivityCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * An absent producer, or one that returns null, both fall back to the activity's default
     * extras.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
