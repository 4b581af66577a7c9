/*
 * Returns the result of model.retrieveUsers(true), which may be null.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.models.Users

internal suspend fun MainViewModel.fixLastConnectionUsers(): Users? = model.retrieveUsers(true)
