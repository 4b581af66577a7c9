package br.com.dortetia.extensions

import android.view.LayoutInflater
import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The binding is inflated on first access, so it must be read on the main thread after the
 * activity has its context; NONE skips locking because only one thread touches it.
 */
fun <T : ViewBinding> ComponentActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }

// Function to get a ViewBinding property delegate for a Fragment with specific type
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
): FragmentViewBindingDelegation<T> =
    FragmentViewBindingDelegation(this, viewBindingFactory)
