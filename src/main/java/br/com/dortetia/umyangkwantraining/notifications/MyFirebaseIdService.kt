/*
 * Whenever Firebase Messaging issues a new token, stores it through MainModel under a key made of
 * "tokens|" followed by the current user's email ID.
 */
package br.com.dortetia.umyangkwantraining.notifications

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.mvvm.MainModel

import com.google.firebase.messaging.FirebaseMessagingService

class MyFirebaseIdService : FirebaseMessagingService() {

    private var model = MainModel()

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        model.updateToken("tokens|${App().user.emailID}", token)
    }
}
