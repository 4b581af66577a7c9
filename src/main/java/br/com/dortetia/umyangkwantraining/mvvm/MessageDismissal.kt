package br.com.dortetia.umyangkwantraining.mvvm

import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.models.Message

class MessageDismissal(val messageTo: String, private val viewModel: MainViewModel, val message: Message) :
    Function0<Unit> {
    override fun invoke() {
        // A message addressed to the current user is removed; others are only marked as dismissed locally
        if (messageTo == App().user.emailID) {
            // Deletes the stored message entry by writing null to its child path.
            viewModel.model
                .updateChild("messages|$messageTo", null)
        } else {
            // Appends the id to a semicolon-separated list of dismissed message ids.
            App().settings.dismissedMessages += ";" + message.id
        }
        // Re-evaluated after the change so the empty state reflects the dismissal.
        viewModel._notificationsIsEmpty.postValue(App().notifications.isEmpty())

    }
}
