/*
 * Stores freshly retrieved users in App().users, then fetches and returns donors.
 */
package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.Donors

internal suspend fun MainViewModel.loadDonors(): Donors? {
    App().users = model.retrieveUsers(true)

    return model.retrieveDonors()
}
