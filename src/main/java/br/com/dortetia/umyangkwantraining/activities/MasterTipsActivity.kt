/*
 * Screen where the user writes a tip and sends it through MasterTipsViewModel after confirming.
 * onCreate sets the layout, then views, listeners and observers in that order. The length filter
 * and the live counter both read tipSize from App settings. The view model's exception and result
 * LiveData decide the outcome: failures hide progress and report the message, and success writes
 * tips and version entries to DBManager and closes the screen.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.viewModels
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.data.CacheBase
import br.com.dortetia.umyangkwantraining.data.DBManager
import br.com.dortetia.umyangkwantraining.databinding.ActivityMasterTipsBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.toJson
import br.com.dortetia.umyangkwantraining.extensions.years
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.mvvm.MasterTipsViewModel
import org.jetbrains.anko.alert

class MasterTipsActivity : AppCompatParentActivity<ActivityMasterTipsBinding>(
    ActivityMasterTipsBinding::inflate
) {
    private val viewModel:MasterTipsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initListeners()
        initObservers()
    }

    private fun initViews() {
        initMainUI(title = "Master tips")
        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()
        // Input is capped at tipSize characters, so the counter can never go past tipSize.
        binding.mastertipText.filters = arrayOf(InputFilter.LengthFilter(App.invoke().settings.tipSize))
    }

    private fun initListeners() {
        initMainListeners()
        binding.mastertipText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // With 12 characters typed and a tipSize of 280, this shows "12/280".
                binding.mastertipCount.text = "${text!!.length}/${App.invoke().settings.tipSize}"
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.mastertipBtnSend.setOnClickListener {
            // Only a zero-length text is rejected, so whitespace-only tips still go to the
            // confirmation dialog.
            if (binding.mastertipText.text.toString().isEmpty())   {
                alerter(3, R.string.title_master_tips, R.string.message_tip_cannot_be_empty, 2000)
                return@setOnClickListener
            }
            alert {
                this@MasterTipsActivity.let { activity ->
                    message = activity.getString(R.string.message_are_you_shure)
                    // The dialog cannot be dismissed without choosing yes or no.
                    isCancelable = false
                    positiveButton(R.string.btn_yes) {
                        // Progress is shown before sending; both the exception and the result
                        // observers hide it.
                        progress?.show()
                        viewModel.send(binding.mastertipText.text.toString())
                    }
                    negativeButton(R.string.btn_no) {}
                }
            }.show()
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) { exception ->
            progress?.hide()
            Toast.makeText(this, exception.message, Toast.LENGTH_SHORT).show()
        }

        viewModel.result.observe(this) { data ->
            val (hint, message) = data
            // Any hint other than the error one counts as success, and its message is used as the
            // tips version.
            when (hint) {
                "DO_MASTER_TIPS_ERROR" -> {
                    progress?.hide()
                    // Error payload: "type;title;message;duration"
                    val messageParts = message.split(";")
                    // "3;Title;Msg;2000" gives type 3, title "Title", message "Msg" and duration
                    // 2000; fewer than four parts or a non-numeric type or duration throws.
                    alerter(
                        messageParts[0].toInt(),
                        messageParts[1], messageParts[2], messageParts[3].toLong()
                    )
                }
                else -> refreshUI(message)
            }
        }
    }

    private fun refreshUI(version: String) {
        // Cache entries stay valid for 30 years
        val timestamp: Long = Dates.today.time + 30.years()
        // The tips are serialized to JSON, or an empty string is stored when App has no tips.
        DBManager.add("tips", CacheBase(timestamp, App.invoke().tips?.toJson() ?: ""))
        // The same version goes to both keys, so the web and local versions match after a send.
        DBManager.add("tipsWebVersion", CacheBase(timestamp, version))
        DBManager.add("tipsLocalVersion", CacheBase(timestamp, version))
        progress?.hide()
        // The screen closes only after the cache entries are written.
        finish()
    }
}
