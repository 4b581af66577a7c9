/*
 * Composes an administrator message to one user, or to everyone when emailID is "all", and sends
 * it through MessageViewModel. onCreate reads the intent extras before setting up views, listeners
 * and observers, because all three depend on username, useremail and emailID. The send button
 * confirms with the user and calls viewModel.send. The view model's LiveData drive the rest: an
 * error result shows an alerter, and any other result runs refreshUI, which pushes notifications
 * through App's firebase helper and closes the activity.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityMessageBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.mvvm.MessageViewModel

import org.jetbrains.anko.alert
import org.jetbrains.anko.email
import org.jetbrains.anko.toast

class MessageActivity : AppCompatParentActivity<ActivityMessageBinding>(ActivityMessageBinding::inflate) {

    private val viewModel: MessageViewModel by viewModels()
    var username = ""
    private var useremail = ""
    var emailID = ""

////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Missing extras fall back to empty strings, so later code never sees null; an emailID of
        // "all" selects broadcast mode throughout.
        this.username = this.intent.getStringExtra("user") ?: ""
        this.useremail = this.intent.getStringExtra("email") ?: ""
        this.emailID = this.intent.getStringExtra("emailID") ?: ""

        initViews()
        initListeners()
        initObservers()
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initViews() {
        initMainUI(R.string.title_message)
        // The answer option starts checked for a single addressee and unchecked for a broadcast;
        // its state is passed as the last argument of send.
        binding.messageAnswer.isChecked = !(emailID == "all")
        binding.messageUser.text = ("<strong>${this.username.tuc()}" +
            "</strong><br>${this.useremail}").asHtml()
        // Direct email needs one address, so this button is shown only when a single user is
        // addressed.
        binding.messageBtnSendMail.showIf(this.emailID != "all")
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initListeners() {
        initMainListeners()
        binding.messageBtnBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.messageBtnSend.setOnClickListener {
            if (binding.messageText.text.toString().isEmpty()) {
                alerter(
                    3,
                    "Messages",
                    "Your message cannot be empty.",
                    2000L
                )
            } else {
                this.alert {
                    message = "Are you sure?"
                    isCancelable = false
                    positiveButton(R.string.btn_yes) {
                        // The progress dialog stays up until an observer hides it on an exception,
                        // an error result or refreshUI.
                        this@MessageActivity.progress?.show()
                        // Every %username% in the body becomes the tuc() form of the username
                        // before sending, e.g. "Hi %username%" with username "ana" becomes "Hi "
                        // followed by "ana".tuc().
                        viewModel.send(
                            this@MessageActivity.emailID,
                            binding.messageTitle.text.toString(),
                            binding.messageText.text.toString()
                                .replace("%username%", this@MessageActivity.username.tuc()),
                            binding.messageAnswer.isChecked
                        )
                    }
                    negativeButton(R.string.btn_no) { }
                }.show()
            }
        }

        binding.messageBtnSendMail.setOnClickListener {
            // Opens an email app through Anko's email helper with the typed text; this path
            // bypasses the view model and sends no notifications.
            email(
                email = this.useremail,
                subject = "[UYKT]",
                text = binding.messageText.text.toString()
            )
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initObservers() {
        viewModel.exception.observe(this, { e ->
            progress?.hide()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        })

        viewModel.result.observe(this, { (what, result) ->
            when (what) {
                "DO_MESSAGE_ERROR" -> {
                    progress?.hide()
                    // The error payload must split on ";" into at least four fields, the first and
                    // fourth numeric, e.g. "3;Messages;Send failed;2000" gives alerter type 3
                    // shown for 2000 ms.
                    result.split(";").also { val (id, title, msg, ms) = it;
                        alerter(
                            id.toInt(),
                            title,
                            msg,
                            ms.toLong()
                        )
                    }
                }

                else -> {
                    refreshUI()
                }
            }
        })
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun refreshUI() {
        progress?.hide()
        val addresseeToken = when (!App.invoke().tokens.list.isEmpty() && App.invoke().tokens.list.containsKey(this.emailID)) {
            true -> App.invoke().tokens.list[this.emailID]!!
            else -> ""
        }
        // For "all", every stored token is copied; otherwise the map holds one entry. Example:
        // emailID "x" with no stored token gives {x: ""}, which the loop skips, so no one is
        // notified but the activity still finishes.
        val recipients = mutableMapOf<String, String>()
            .apply {
                when (this@MessageActivity.emailID == "all") {
                    true -> putAll(App.invoke().tokens.list)
                    else -> put(this@MessageActivity.emailID, addresseeToken)
                }
            }

        // notify every recipient except the sender and those without a valid token
        recipients.forEach { (k, t) ->
            if (k != App.invoke().user.emailID) {
                if (t == "") {
                } else if (t == "na") {
                } else {
                    // A failed notification only shows a toast, since the message was already
                    // accepted before refreshUI ran.
                    App.invoke().firebase.notify(
                        t,
                        App.invoke().user.emailID,
                        k,
                        "Olá!",
                        "Você tem uma mensagem do administrador.",
                        R.drawable.ic_umyangkwan_24dp,
                        App.invoke().user.photoUrl,
                        { },
                        { err ->
                            toast("Notificação falhou, mas sua mensagem foi criada.\n\n[error] $err")
                        }
                    )
                }
            }
        }

        // The activity closes right after dispatching the notify calls, without waiting for their
        // callbacks.
        this.finish()
    }
}
