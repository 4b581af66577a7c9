/*
 * Shows the app-wide student map from App.invoke().students as a RecyclerView list and routes each
 * row action to a selector or dialog that hands the work to StudentsViewModel. The list is rebuilt
 * from that map whenever the sort choice changes or the view model reports success. The sort
 * choice is kept in orderBy, so refreshes keep the order the user picked. Results come back
 * through the view model's LiveData. Success rebuilds the list, an error shows an alert, and an
 * empty map closes the screen with RESULT_OK.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.StudentsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityStudentsBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.str
import br.com.dortetia.umyangkwantraining.extensions.strong
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Student
import br.com.dortetia.umyangkwantraining.mvvm.StudentsViewModel
import org.jetbrains.anko.alert
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity

class StudentsActivity : AppCompatParentActivity<ActivityStudentsBinding>(ActivityStudentsBinding::inflate) {

    val viewModel: StudentsViewModel by viewModels()

    /**
     * Sort choice used by initAdapter: 0 sorts by name, any other value by geupID descending and
     * then by name. It starts at 1, so the first list is ordered by geup.
     */
    private var orderBy = 1

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    private lateinit var mAdapter: StudentsAdapter

    // ****************************************************************************************************
    // EVENTS
    // ****************************************************************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        initListeners()
        // Builds the first list with the default orderBy, after initViews has attached the layout
        // manager.
        initAdapter(orderBy)
        initObservers()

        initOnBackPressed {
            finish()
        }
    }

    // ****************************************************************************************************
    // INIT UI
    // ****************************************************************************************************

    private fun initViews() {
        initMainUI(R.string.title_students)

        with(binding) {
            sessionToolbar.mainToolbarNotification.hide()
            sessionToolbar.mainToolbarNotificationBadge.hide()

            mLayoutManager = LinearLayoutManager(this@StudentsActivity)
            studentsRvwList.layoutManager = mLayoutManager
            studentsRvwList.setScrollViewCallbacks(this@StudentsActivity)
        }
    }

    private fun initListeners() {
        initMainListeners()

        binding.studentsSortByName.setOnClickListener {
            orderBy = 0
            initAdapter(orderBy)
            binding.studentsSortMenu.close(true)
        }

        binding.studentsSortByGuep.setOnClickListener {
            orderBy = 1
            initAdapter(orderBy)
            binding.studentsSortMenu.close(true)
        }
    }

    private fun initObservers() {
        // Any failure reported by the view model clears the progress indicator and shows the
        // exception message as a short toast.
        viewModel.exception.observe(this, { e ->
            progress?.hide()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        })

        // Each result is a pair of a code and a message, destructured here. Codes not listed below
        // only hide the progress indicator.
        viewModel.result.observe(this, { (code: String, msg: String) ->
            when (code) {
                "DO_DELETE_OK", "DO_GEUP_CHANGE_OK", "DO_INSTRUCTOR_CHANGE_OK" -> {
                    refreshUI()
                }
                "DO_DELETE_ERROR", "DO_GEUP_CHANGE_ERROR", "DO_INSTRUCTOR_CHANGE_ERROR" -> {
                    progress?.hide()

                    // message format: "type;title;text;duration"
                    val tokens = msg.split(";")
                    // The message needs at least four semicolon-separated fields. For example,
                    // "4;Error;Not saved;2000" gives alert type 4, title "Error", text "Not saved"
                    // and a duration of 2000 ms.
                    alerter(tokens[0].toInt(), tokens[1], tokens[2], tokens[3].toLong())
                }
                else -> {
                    progress?.hide()
                }
            }
        })
    }

    // ****************************************************************************************************
    // FUNCTIONS
    // ****************************************************************************************************

    private fun initAdapter(order: Int = 0) {
        // With Ana (geup 3), Bia (geup 5) and Caio (geup 3), order 0 yields Ana, Bia, Caio, and
        // order 1 yields Bia, Ana, Caio. Each call copies the values into a fresh mutable list.
        val list = (if (order == 0) {
            App.invoke().students.values.sortedBy { it.name }
        } else {
            App.invoke().students.values.sortedWith(compareByDescending<Student> { it.geupID }.thenBy { it.name })
        }).toMutableList()

        // A new adapter replaces the previous one on every call. The confirm callback writes the
        // flag straight into the shared student map by key, without going through the view model.
        mAdapter = StudentsAdapter(
            this,
            list,
            onConfirmListener = { key, confirmed ->
                App.invoke().students[key]?.isConfirmed = confirmed
            },
            onTransferListener = { student, _ ->
                doInstructorChange(student)
            },
            onChangeGeupListener = { student ->
                doChangeGeup(student)
            },
            onDeleteListener = { student, position ->
                doDelete(student, position)
            },
            onCurriculumListener = { student ->
                doCurriculumOpen(student)
            },
            onPhotoLongClickListener = { student ->
                doPhotoLongClick(student)
            },
            onDelegateListener = { student ->
                doDelegate(student)
            }
        )
        binding.studentsRvwList.adapter = mAdapter
    }

    @Suppress("UNUSED_PARAMETER")
    private fun doDelegate(student: Student) {

    }

    private fun doInstructorChange(student: Student) {
        // A student without a key gets an alert, and no instructor selector is opened.
        if (student.key.isEmpty()) {
            alerter(4, "User transfer", "emailID cannot be empty.", 2000L)
            return
        }

        // Candidates are instructors whose name differs from the student's and whose map key is
        // not the current user's emailID. Names pass through tuc and are sorted alphabetically, so
        // the selector index matches this list.
        val options = App.invoke().instructors
            .filterValues { it.name != student.name }
            .filter { it.key != App.invoke().user.emailID }
            .map { tuc(it.value.name) }
            .sorted()
        selector(getString(R.string.title_instructor).strong(), options)
        { _, i ->
            val instructorName = options[i]
            // Maps the chosen display text back to an instructor by comparing tuc of each name. If
            // two instructors give the same text, the first one found is used.
            val instructor = instructorName.let { name ->
                App.invoke().instructors.values.first { tuc(it.name) == name }
            }

            progress?.show(str(R.string.message_updating))
            viewModel.doInstructorChange(instructor, student)
        }
    }

    private fun doChangeGeup(student: Student) {
        // Descriptions are listed in id order. The selected position is passed to Faixas.getID to
        // get the id sent to the view model.
        val geupList = Faixas.values().sortedBy { it.id }.map { it.description }
        selector(getString(R.string.message_geup_change).strong(), geupList)
        { _, i ->
            val geupId = Faixas.getID(i)

            progress?.show()
            viewModel.doGeupChange(geupId, student)
        }
    }

    /**
     * Deletion happens only after the user confirms in a dialog that cannot be dismissed by
     * cancelling. Its outcome arrives through the result observer.
     */
    private fun doDelete(student: Student, @Suppress("UNUSED_PARAMETER") position: Int) {
        alert {
            title = getString(R.string.title_students).strong()
            // The string resource is formatted with the student's name and then rendered as HTML.
            message = (getString(R.string.message_students_remove)).format(student.name).asHtml()
            isCancelable = false
            positiveButton(R.string.btn_yes) {
                progress?.show()
                viewModel.doDelete(student)
            }
            negativeButton(R.string.btn_no) {}
        }.show()
    }

    private fun doCurriculumOpen(student: Student) {
        // Opens the curriculum screen with the student's geupID under the extra key "geup".
        startActivity<CurriculumActivity>("geup" to student.geupID)
    }

    private fun doPhotoLongClick(student: Student) {
        profile?.show(student.name, student.photoUrl)
    }

    // ****************************************************************************************************
    // UI FUNCTIONS
    // ****************************************************************************************************

    private fun refreshUI() {
        // Rebuilds the list from the shared map using the current orderBy.
        progress?.hide()
        initAdapter(orderBy)

        // Once no students remain, the screen reports RESULT_OK to its caller and closes.
        if (App.invoke().students.isEmpty()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
