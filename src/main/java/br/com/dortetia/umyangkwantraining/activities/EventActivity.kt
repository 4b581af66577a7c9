/*
 * Shows the string passed in the "event" extra in an editable field and lets the user add it or,
 * after a yes/no confirmation, update it through EventViewModel. Both actions show progress and
 * send the field's current text to viewModel.doCRUD. The activity then waits for the view model: a
 * result hides progress and finishes with the result set in onCreate, while an exception hides
 * progress and shows its message in a toast. Only the back button finishes with RESULT_CANCELED.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityEventBinding
import br.com.dortetia.umyangkwantraining.extensions.isJSON
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.models.Event
import br.com.dortetia.umyangkwantraining.mvvm.EventViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.alert

class EventActivity : AppCompatParentActivity<ActivityEventBinding>(ActivityEventBinding::inflate) {
    private val viewModel: EventViewModel by viewModels()
    /**
     * Keeps the string as it was received. The update check and the removal below read this value,
     * not the edited field.
     */
    private var data: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Becomes null when the extra is absent, which skips both the JSON check and the removal
        // on update.
        data = intent.getStringExtra("event")

        // View Binding
        binding.eventInfo.setText(this.data)

        // Set up front so any finish other than the back button reports the edit result; back
        // overrides it with RESULT_CANCELED.
        setResult(Consts.RESULT_EVENT_EDIT_OK)
        initListeners()
        initObservers()
    }

    private fun initListeners() {
        binding.eventBtnBack.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.eventAddButton.setOnClickListener {
            doCRUD() // Add new Event
        }
        binding.eventUpdateButton.setOnClickListener {
            alert {
                message = str(R.string.are_you_sure)
                positiveButton(R.string.btn_yes, {
                    // If the received string exists but is not JSON, the user sees a toast and the
                    // lambda returns without calling doCRUD.
                    if (this@EventActivity.data != null &&
                        !this@EventActivity.data!!.isJSON()
                    ) {
                        Toast.makeText(this@EventActivity, "Invalid input, try again. ",
                            Toast.LENGTH_SHORT).show()
                        return@positiveButton
                    }
                    with(this@EventActivity.data) {
                        if (this != null) {
                            // Parses the received string into an Event only to get its id, which
                            // is removed from App().events?.list before the edited text is sent.
                            val event = Gson().fromJson<Event>(
                                this,
                                object : TypeToken<Event>() {}.type)!!
                            if (event != null) {
                                App().events?.list?.remove(event.id)
                            }
                        }
                    }
                    this@EventActivity.doCRUD()
                })

                negativeButton(R.string.btn_no, { it.dismiss() })
            }.show()
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) { it ->
            progress?.hide()
            Toast.makeText(this, it.message,
                Toast.LENGTH_SHORT).show()
        }
        // Only the pair's second value is passed on, and refreshUI ignores it and just finishes.
        viewModel.result.observe(this) { it ->
            refreshUI(it.second)
        }
    }

    private fun doCRUD() {
        // Hidden again by either observer, whichever answer the view model sends.
        progress?.show()
        viewModel.doCRUD(binding.eventInfo.text.toString())
    }

    private fun refreshUI(version: String) {
        progress?.hide()
        // Finish
        finish()
    }

}
