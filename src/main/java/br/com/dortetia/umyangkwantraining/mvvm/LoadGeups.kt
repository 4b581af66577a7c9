/*
 * Delegates to model.retrieveGeups and returns its nullable Geups.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.Geups

internal suspend fun MainViewModel.loadGeups(): Geups? = model.retrieveGeups()
