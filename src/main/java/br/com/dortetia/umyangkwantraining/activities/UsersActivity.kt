/*
 * Shows the user list kept in App.invoke().users.list, filtered and sorted locally, and rebuilds
 * the RecyclerView adapter from that map whenever the sort, the search text or the data changes.
 * onCreate sets up views, listeners and observers, picks the starting sort and asks the view model
 * to load users. The view model's result LiveData drives the screen by action name: a load or a
 * change to the list's contents goes to refreshUI, which rebuilds the adapter, while error results
 * and some OK results show an alert. Each row callback opens a confirmation dialog, and its button
 * handler classes receive this activity. orderBy, filter and position are state shared by all
 * these paths.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.adapters.UsersAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityUsersBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.normalise
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.models.ViewModelException
import br.com.dortetia.umyangkwantraining.mvvm.UsersViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.viewanimator.ViewAnimator
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity

/**
 * The inflate function reference is passed to the parent class, which exposes the inflated view as
 * binding; onCreate then sets binding.root as the content view.
 */
class UsersActivity : AppCompatParentActivity<ActivityUsersBinding>(
    ActivityUsersBinding::inflate
) {

    //---- P R I V A T E - V A R S --------------------------------------------
    internal val viewModel: UsersViewModel by viewModels()
    /**
     * Replaced with a new instance on every initAdapter call and null until the first one, so the
     * notifyDataSetChanged calls through ?. do nothing before then.
     */
    private var mAdapter: UsersAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null

    // 0 name, 1 geup, 2 instructor, 3 email, 4 last access, 5 app version
    private var orderBy = 1
    /**
     * Holds the query that initAdapter matches against; an empty string keeps every user.
     */
    private var filter = ""
    /**
     * One-shot scroll target: when it is above -1 at the next initAdapter call, the list scrolls
     * to that row and the value goes back to -1. It is public so code outside this class can set
     * it.
     */
    var position = -1

    //---- O V E R R I D E S --------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initViews()
        initListeners()
        initObservers()
        // Back press just finishes the activity.
        initOnBackPressed { finish() }

        // Set before retrieveUsers so the first rebuild uses it: data marked fromNet starts sorted
        // by last access (4), otherwise by geup (1).
        orderBy =
            if (App.invoke().users.fromNet) 4
            else 1

        // The empty progress message stays until the exception observer, refreshUI or one of the
        // other result branches hides it.
        progress?.show("")
        viewModel.retrieveUsers()
    }

    override fun onPause() {
        // Clearing the flag here means a later onCreate starts with geup sorting, and refreshUI
        // paints the source bar red, unless the flag is set again before then.
        App.invoke().users.fromNet = false
        super.onPause()
    }

    //---- P R I V A T E S ----------------------------------------------------
    private fun initViews()
    {
        //---- Init toolbar
        initMainUI(R.string.title_users)
        try { if (this.getNavigationBarSize() != null)
            binding.usersMenu.layoutParams as RelativeLayout.LayoutParams }
        catch(e: Exception) {}

        binding.sessionToolbar.mainToolbarNotification.hide()
        binding.sessionToolbar.mainToolbarNotificationBadge.hide()

        //---- Init Recycler
        mLayoutManager = LinearLayoutManager(this)
        binding.usersRvwList.layoutManager = mLayoutManager
        binding.usersRvwList.setScrollViewCallbacks(this)
    }

    private fun initListeners()
    {
        initMainListeners()

        binding.usersSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // The query is upper-cased and stripped of accents so it matches the user fields
                // in initAdapter.
                filter = newText?.normalise()?.tuc().toString()
                // Every keystroke rebuilds the adapter from the full map with the current sort,
                // then scrolls the list down by 650 pixels.
                initAdapter(orderBy, filter)
                binding.usersRvwList.scrollBy(0, 650)
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to the SearchView's default handling, because
                // filtering already happened while the user typed.
                return false
            }
        })

        binding.usersSearch.setOnCloseListener(object : SearchView.OnCloseListener {
            override fun onClose(): Boolean {
                // Only the stored filter is cleared here; the rows shown keep their last filtering
                // until the next initAdapter call.
                filter = ""
                ViewAnimator.animate(binding.usersSearchContainer)
                    .translationY(0F, -200F)
                    .alpha(1F, 0F)
                    .duration(300L)
                    .onStop {
                        binding.usersSearchContainer.hide()
                        binding.sessionToolbar.root.show()
                    }
                    .start()
                return true
            }
        })

        binding.usersBtnSearch.setOnClickListener {
            // The button toggles the search bar: hiding slides it up 200 and fades it out, then
            // swaps the toolbar back in when the animation stops; showing swaps them when the
            // animation starts.
            if (binding.usersSearchContainer.isShown)
                ViewAnimator.animate(binding.usersSearchContainer)
                    .translationY(0F, -200F)
                    .duration(300L)
                    .alpha(1F, 0F)
                    .onStop {
                        binding.usersSearchContainer.hide()
                        binding.sessionToolbar.root.show()
                    }
                    .start()
            else {
                ViewAnimator.animate(binding.usersSearchContainer)
                    .translationY(-200F, 0F)
                    .duration(300L)
                    .alpha(0F, 1F)
                    .onStart {
                        binding.sessionToolbar.root.hide()
                        binding.usersSearchContainer.show()
                        binding.usersSearch.performClick()
                    }
                    .start()
                binding.usersSearch.requestFocus()
                // Closes the floating menu without animation as the search bar opens.
                binding.usersMenu.close(false)
            }
        }

        // Each sort button stores its code and rebuilds with the current filter. The code also
        // changes which field the filter is matched against.
        binding.usersSortByName.setOnClickListener {
            orderBy = 0
            initAdapter(orderBy, filter)
        }
        binding.usersSortByGuep.setOnClickListener {
            orderBy = 1
            initAdapter(orderBy, filter)
        }
        binding.usersSortByInstructor.setOnClickListener {
            orderBy = 2
            initAdapter(orderBy, filter)
        }
        binding.usersSortByEmail.setOnClickListener {
            orderBy = 3
            initAdapter(orderBy, filter)
        }
        binding.usersSortByLast.setOnClickListener {
            orderBy = 4
            initAdapter(orderBy, filter)
        }
        binding.usersSortByVersion.setOnClickListener {
            orderBy = 5
            initAdapter(orderBy, filter)
        }
        binding.usersForceRefresh.setOnClickListener {
            // Passing true asks for a forced retrieval, unlike the plain call in onCreate.
            viewModel.retrieveUsers(true)
            binding.usersMenu.close(true)
        }
    }

    private fun initObservers()
    {
        // A failure from the view model hides the progress and shows its message in a short toast.
        viewModel.exception.observe(this, { e: ViewModelException ->
            progress?.hide()
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        })

        // Each emission is a pair split into an action name and a result string. Load and change
        // results go to refreshUI, and any unknown action only hides the progress.
        viewModel.result.observe(this, { (action, result) ->
            when (action) {
                "DO_USER_TYPE_CHANGE_ERROR",
                "DO_USER_DELETE_ERROR",
                "DO_USER_PLAY_VIDEO_ERROR",
                "DO_USER_CURRICULUM_ACCESS_ERROR",
                "DO_USER_INSTRUCTOR_CHANGE_ERROR",
                "DO_USER_BANNED_ERROR",
                "DO_USER_ADS_CHANGE_ERROR",
                "DO_USER_GEUP_CHANGE_ERROR" -> {
                    progress?.hide()
                    // The result must hold at least four fields separated by semicolons: an int, a
                    // title, a text and a duration. For example "3;Title;Text;2000" becomes
                    // alerter(3, "Title", "Text", 2000L). Fewer fields throw IndexOutOfBounds, and
                    // a non-numeric first or last field throws NumberFormatException.
                    result.split(";").apply {
                        alerter(this[0].toInt(), this[1], this[2], this[3].toLong())
                    }
                }
                "DO_USER_PLAY_VIDEO_OK",
                "DO_USER_CURRICULUM_ACCESS_OK",
                "DO_USER_BANNED_OK",
                "DO_USER_ADS_CHANGE_OK" -> {
                    progress?.hide()
                    result.split(";").apply {
                        alerter(this[0].toInt(), this[1], this[2], this[3].toLong())
                    }
                    // Redraws the rows of the current adapter in place, without filtering or
                    // sorting again.
                    mAdapter?.notifyDataSetChanged()
                }
                "RETRIEVE_USERS",
                "DO_USER_DELETE_OK",
                "DO_USER_TYPE_CHANGE_OK",
                "DO_USER_GEUP_CHANGE_OK",
                "DO_USER_INSTRUCTOR_CHANGE_OK" -> refreshUI()
                else -> progress?.hide()
            }
        })
    }

    //-- Adapter
    private fun initAdapter(order: Int = 0, q: String = "", fromSearch: Boolean = false)
    {
        //---- Let's filter the incoming key value map
        val filtered = App.invoke().users.list
            .filterValues { u ->
                if (q.isEmpty()) true
                else when (orderBy) {
                    // orderBy chooses the searched field. Instructor and name are accent-stripped,
                    // upper-cased and matched anywhere; email is upper-cased and matched as a
                    // prefix; app version is matched as a raw prefix. For example, with orderBy 3,
                    // "JO" matches "john@x", and with orderBy 5, "2." matches "2.1.0".
                    2 -> u.instructorName.normalise().tuc().contains(q)
                    3 -> u.email.tuc().startsWith(q)
                    5 -> u.appVersion.startsWith(q)
                    else -> u.name.normalise().tuc().contains(q)
                }
            }
        //---- Let's sort
        val sorted: List<UYKUser> = when (orderBy) {
            // Codes 1, 2 and 5 wrap their main comparator in UsersThenByNameComparator, code 3
            // uses the email comparator, code 4 uses last connection descending, and any other
            // code uses the name comparator.
            1 -> filtered.values.sortedWith(UsersThenByNameComparator(UsersGeupIdDescendingComparator()))
            2 -> filtered.values.sortedWith(UsersThenByNameComparator(UsersInstructorNameComparator()))
            3 -> filtered.values.sortedWith(UsersEmailComparator())
            4 -> filtered.values.sortedWith(UsersLastConnectionDescendingComparator())
            5 -> filtered.values.sortedWith(UsersThenByNameComparator(UsersAppVersionDescendingComparator()))
            else -> filtered.values.sortedWith(UsersNameComparator())
        }
        //---- Setup list and adapter
        mAdapter = UsersAdapter(
            context = this,
            list = sorted.toMutableList(),
            order = orderBy,
            onSearchListener = ::doSearch,
            onSearchCloseListener = ::doSearchClose,
            onInstructorChangeListener = ::doInstructorChange,
            onGeupChangeListener = ::doGeupChange,
            onDeleteListener = ::doDelete,
            onCurriculumOpenListener = ::doCurriculumOpen,
            onTypeChangeListener = ::doTypeChange,
            onMessageSendListener = ::doMessageSend,
            onAdsChangeListener = ::doAdsChange,
            onCurriculumAccessListener = ::doCurriculumFullAccess,
            onPhotoLongClickListener = ::doPhotoLongClick,
            onBannedListener = ::doBanned,
            onPlayVideoListener = ::doPlayVideo,
        )
        //---- Setup Recycler View
        binding.usersRvwList.adapter = mAdapter
        // Each adapter gets its own mutable copy of the sorted list and the current orderBy, and
        // routes every row action to one of the do* methods below.
        mAdapter?.notifyDataSetChanged()
        // The scroll happens after the adapter is attached; resetting position stops later
        // rebuilds from jumping back to the same row.
        if (position > -1) {
            binding.usersRvwList.scrollToPosition(position)
            position = -1
        }
        //---- Collapse menu
        binding.usersMenu.close(true)
    }

    //-- Callbacks
    private fun doSearch(s: String) {
        // The string is stored as received, with no normalise or tuc step like the SearchView
        // listener applies.
        filter = s
        initAdapter(orderBy, s, true)
    }

    private fun doSearchClose() {
        filter = ""
        initAdapter(orderBy, "", true)
    }

    private fun doInstructorChange(s: UYKUser, p: Int)
    {
        // The dialog cannot be cancelled, so it closes only through yes or no. This handler takes
        // (activity, user, position), while the geup and type handlers take (activity, position,
        // user).
        alert {
            title = "Instructor change"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityInstructorChangeSelector(this@UsersActivity, s, p))
            negativeButton(R.string.btn_no, UsersActivityInstructorChangeCancel())
        }.show()
    }

    private fun doGeupChange(s: UYKUser, p: Int)
    {
        // A user whose instructor is "na" cannot change graduation; a level-3 alert shows for 2000
        // ms and no dialog opens.
        if (s.instructor == "na") {
            alerter(3, "Graduation change",
                "Set a instructor before.", 2000L)
            return
        }
        alert {
            title = "Graduation change"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityGeupChangeSelector(this@UsersActivity, p, s))
            negativeButton(R.string.btn_no, UsersActivityGeupChangeCancel())
        }.show()
    }

    private fun doDelete(s: UYKUser)
    {
        alert {
            title = "Student delete"
            // The resource text is formatted with the user's name and rendered as HTML.
            message = String.format(getString(R.string.message_students_delete), s.name).asHtml()
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityDeleteConfirm(this@UsersActivity, s))
            negativeButton(R.string.btn_no, UsersActivityDeleteCancel())
        }.show()
    }

    private fun doCurriculumOpen(s: UYKUser)
    {
        // Only the user's geupID is passed, under the "geup" extra.
        startActivity<CurriculumActivity>(
            "geup" to s.geupID, )
    }

    private fun doTypeChange(s: UYKUser, p: Int)
    {
        alert {
            title = "User type change"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityTypeChangeConfirm(this@UsersActivity, p, s))
            // UsersActivityDismiss is passed as it is, not built with a constructor call like the
            // other cancel handlers.
            negativeButton(R.string.btn_no, UsersActivityDismiss)
        }.show()
    }

    private fun doMessageSend(s: UYKUser)
    {
        // Passes the name, email and emailID extras to the message screen.
        startActivity<MessageActivity>(
            "user" to s.name,
            "email" to s.email,
            "emailID" to s.emailID,
        )
    }

    private fun doAdsChange(s: UYKUser)
    {
        // This is the only confirmation dialog here without a title.
        alert {
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityAdsChangeConfirm(this@UsersActivity, s))
            negativeButton(R.string.btn_no, UsersActivityAdsChangeCancel())
        }.show()
    }

    private fun doCurriculumFullAccess(s: UYKUser)
    {
        alert {
            title = "Curriculum full access"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityCurriculumAccessConfirm(this@UsersActivity, s))
            negativeButton(R.string.btn_no, UsersActivityCurriculumAccessCancel())
        }.show()
    }

    private fun doBanned(s: UYKUser)
    {
        alert {
            title = "User ban"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityBanConfirm(this@UsersActivity, s))
            negativeButton(R.string.btn_no, UsersActivityBanCancel())
        }.show()
    }

    private fun doPlayVideo(s: UYKUser)
    {
        alert {
            title = "Video access"
            message = "Are you shure?"
            isCancelable = false
            positiveButton(R.string.btn_yes, UsersActivityPlayVideoConfirm(this@UsersActivity, s))
            negativeButton(R.string.btn_no, UsersActivityPlayVideoCancel())
        }.show()
    }

    private fun doPhotoLongClick(s: UYKUser)
    {
        // Shows the user's name and photo URL in the profile view; nothing happens when profile is
        // null.
        profile?.show(s.name, s.photoUrl)
    }

    //-- Misc.
    private fun refreshUI()
    {
        // The bar is painted red first and turns green only when the data is marked fromNet, so
        // its colour shows where the list came from.
        binding.usersFrom.setBackgroundColor(R.color.red_900.asColor())
        if (App.invoke().users.fromNet)
            binding.usersFrom.setBackgroundColor(R.color.green_900.asColor())
        // The rebuild keeps the current sort and filter.
        initAdapter(orderBy, filter)
        progress?.hide()
        // When App's doAction is 2 after a refresh, it is reset to 0 and the activity finishes
        // with RESULT_DATA_REFRESH for its caller.
        if(App.invoke().doAction == 2) {
            App.invoke().doAction = 0
            setResult(Consts.RESULT_DATA_REFRESH)
            finish()
        }
    }
}
