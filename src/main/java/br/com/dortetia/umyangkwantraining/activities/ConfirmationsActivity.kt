package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.ConfirmationsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityConfirmationsBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.hideIf
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Confirmation
import br.com.dortetia.umyangkwantraining.models.Instructor
import br.com.dortetia.umyangkwantraining.mvvm.ConfirmationViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import org.jetbrains.anko.alert
import org.jetbrains.anko.selector

class ConfirmationsActivity : AppCompatParentActivity<ActivityConfirmationsBinding>(ActivityConfirmationsBinding::inflate) {

    private val viewModel: ConfirmationViewModel by viewModels()
    var mAdapter: ConfirmationsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        initListeners()
        initObservers()

        initOnBackPressed { finish() }
    }

    private fun initViews() {
        initMainUI(R.string.title_confirmations)

        with(binding.sessionToolbar) {
            mainToolbarNotification.hide()
            mainToolbarNotificationBadge.hide()
        }

        with(binding) {

            // Hidden when there is nothing to confirm. This is evaluated only once, at creation;
            // refreshUI rebuilds the list but does not re-check the button.
            confirmationBtnConfirm.hideIf(App().confirmations.isEmpty())

            confirmationRvwList.layoutManager = LinearLayoutManager(this@ConfirmationsActivity)
            initAdapter()

            confirmationRvwList.setScrollViewCallbacks(this@ConfirmationsActivity)
        }
    }

    private fun initListeners() {

        initMainListeners()

        with (binding) {

            confirmationBtnConfirm.setOnClickListener {
                // The confirm-all prompt is shown only when at least one entry has isConfirmed 1
                // or 2; otherwise the user just gets a "nothing to do" notice and no request is
                // sent.
                if (!App().confirmations.filter { it.value.isConfirmed == 1 || it.value.isConfirmed == 2 }.isNullOrEmpty()) {
                    alert {
                        title = getString(R.string.title_confirmations).strong()
                        message = getString(R.string.ask_instructor_continue_all_confirmation)
                        positiveButton(R.string.answer_yes) {
                            doAcceptAll()
                        }
                        negativeButton(R.string.answer_no) {
                            it.cancel()
                        }
                    }.show()
                } else {
                    alert {
                        title = getString(R.string.title_confirmations).strong()
                        message = getString(R.string.message_students_nothing_to_do)
                        positiveButton(R.string.btn_ok) {
                            it.dismiss()
                        }
                    }.show()
                }
            }
        }
    }

    private fun initObservers() {

        viewModel.exception.observe(this, {
            progress?.hide()
            Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
        })

        viewModel.result.observe(this, {
            val action = it.first
            val data = it.second
            when (action) {
                "DO_CONFIRMATION_ERROR" -> {
                    progress?.hide()
                    // The error payload is expected as four ";"-separated fields: alert type,
                    // title, message, duration. Fewer than four fields throws on indexing, and a
                    // non-numeric first or last field throws on toInt or toLong.
                    val parts = data.split(";")
                    alerter(parts[0].toInt(), parts[1], parts[2], parts[3].toLong())
                }
                else -> {
                    refreshUI()
                }
            }
        })
    }

    private fun initAdapter() {
        val confirmations = App().confirmations
        // The adapter gets a name-sorted copy of the values. Edits in doSelect and doGeupChange go
        // to App().confirmations by key, so the rows show the change only if both hold the same
        // Confirmation objects.
        val confirmationsList = confirmations.values.sortedBy { it.name }.toMutableList()
        mAdapter = ConfirmationsAdapter(confirmationsList, ::doSelect, ::doGeupChange, ::doInstructorChange, ::doPhotoLongClick)
        binding.confirmationRvwList.adapter = mAdapter
    }

    private fun doSelect(c: Confirmation, isConfirmed: Int) {
        val confirmation = App().confirmations[c.key]
        // Unknown keys give null and are ignored; the list is still redrawn.
        confirmation?.isConfirmed = isConfirmed
        mAdapter?.notifyDataSetChanged()
    }

    private fun doGeupChange(c: Confirmation) {
        // Options are ordered by Faixas id, so "which" is used directly as geupID. This only holds
        // if the ids are 0-based and contiguous.
        val geups: List<String> = Faixas.values().sortedBy { it.id }.map { it.description }
        selector(getString(R.string.message_geup_change).strong(), geups) { _, which ->
            val confirmation = App().confirmations[c.key]
            confirmation?.geupID = which
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun doInstructorChange(c: Confirmation) {
        // The person being confirmed is left out of the instructor choices, matched by name.
        val filtered: Map<String, Instructor> = App().instructors.filter { it.value.name != c.name }
        val instructors: List<String> = filtered.values.map { it.name.tuc() }.sorted().toMutableList()
        selector(getString(R.string.title_instructor).strong(), instructors) { _, which ->
            val instructor = App().instructors.values.first { it.name.tuc() == instructors[which] }
            progress?.show()
            viewModel.doConfirmationInstructorChange(instructor, c)
        }
    }

    fun doAcceptAll() {
        progress?.show()
        viewModel.doConfirmationAcceptAll()
    }

    private fun doPhotoLongClick(c: Confirmation) {
        profile?.show(c.name, c.photoUrl)
    }

    private fun refreshUI() {
        initAdapter()
        // Leaves the screen when doAction is 2, or when it is 1 and no confirmations remain.
        // doAction is reset to 0 first, so a later refresh does not notify or finish again.
        if (App().doAction == 2 || (App().doAction == 1 && App().confirmations.isEmpty())) {
            App().doAction = 0
            // Only students with isConfirmed 1 get a push notification; every other state is
            // skipped silently.
            for ((email, student) in App().confirmations) {
                if (student.isConfirmed == 1) {
                    // A missing token list or a missing entry for this email gives an empty token,
                    // so the check below skips the notification instead of failing on the "!!"
                    // lookup.
                    val token = if (App().tokens.list.isNullOrEmpty() || !App().tokens.list.containsKey(email)) {
                        ""
                    } else {
                        App().tokens.list[email]!!
                    }
                    // Both the empty token and "na" count as "no device to notify".
                    if (token != "" && token != "na") {
                        App().firebase.notify(
                            token = token,
                            from = App().user.emailID,
                            to = email,
                            title = R.string.title_confirmation.asString(),
                            body = R.string.message_instructor_knows_you.asString(),
                            icon = R.drawable.ic_umyangkwan_24dp,
                            picture = App().user.photoUrl,
                            onComplete = { },
                            onError = {
                                Toast.makeText(
                                    this,
                                    "Notificação falhou, mas o aluno foi confirmado.\n\n[error] ${it}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        )
                    }
                }
            }

            // Tells the caller to reload its data before this screen closes.
            setResult(Consts.RESULT_DATA_REFRESH)
            finish()
        }
        // Runs on every result, including the finishing path, so the progress indicator never
        // stays visible.
        progress?.hide()
    }

    private fun showTutorial() {
        val confirmationRvwListTarget = TapTarget.forView(
            binding.confirmationRvwList,
            getString(R.string.tutorial_confirmation_title_1),
            getString(R.string.tutorial_confirmation_1)
        )
            // All options below are optional
            .outerCircleColor(R.color.colorPrimaryDark)      // Specify a color for the outer circle
            .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
            .targetCircleColor(R.color.white)   // Specify a color for the target circle
            .titleTextColor(R.color.white)      // Specify the color of the title text
            .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
            .drawShadow(true)                   // Whether to draw a drop shadow or not
            .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
            .tintTarget(true)                   // Whether to tint the target view's color
            .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)

        val confirmationBtnConfirmTarget = TapTarget.forView(
            binding.confirmationBtnConfirm,
            getString(R.string.tutorial_confirmation_title_2),
            getString(R.string.tutorial_confirmation_2)
        )
            // All options below are optional
            .outerCircleColor(R.color.colorPrimaryDark)      // Specify a color for the outer circle
            .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
            .targetCircleColor(R.color.white)   // Specify a color for the target circle
            .titleTextColor(R.color.white)      // Specify the color of the title text
            .dimColor(R.color.black)      // If set, will dim behind the view with 30% opacity of the given color
            .drawShadow(true)                   // Whether to draw a drop shadow or not
            .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
            .tintTarget(true)                   // Whether to tint the target view's color
            .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)

        // The tutorial runs only once, because the setting is cleared right after it starts. Only
        // the button target is part of the sequence; the list target is built but not shown.
        if (App().settings.confirmationTutorial) {
            TapTargetSequence(this)
                .targets(
                    confirmationBtnConfirmTarget
                )
                .start()
            App().settings.confirmationTutorial = false
        }
    }
}
