/*
 * Builds the hub screen and keeps it in step with the data of a refresh. onCreate sets up the
 * views, listeners and observers, then calls refreshData, which asks MainViewModel to load. The
 * data observers store each piece in App(), and the hub redraws from App() when a result code ends
 * the refresh or an error arrives. refreshUI rebuilds the entries list, the section grids and the
 * left menu together, because the left menu's item ids are indexes into that list. Screens opened
 * with RC_ACTIVITY report back through onActivityResult, whose result code chooses between a full
 * refresh, an events redraw and a plain redraw.
 */
package br.com.dortetia.umyangkwantraining.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.tictactoe.TictactoeActivity
import br.com.dortetia.umyangkwantraining.adapters.EventsAdapter
import br.com.dortetia.umyangkwantraining.adapters.MenusLeftAdapter
import br.com.dortetia.umyangkwantraining.adapters.NotificationsAdapter
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.ActivityMainBinding
import br.com.dortetia.umyangkwantraining.databinding.AppMainNotificationBinding
import br.com.dortetia.umyangkwantraining.databinding.MenuItemBinding
import br.com.dortetia.umyangkwantraining.databinding.MenuLeftDrawerBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.dpToPx
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.toPrettyJson
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Event
import br.com.dortetia.umyangkwantraining.models.MenuBase
import br.com.dortetia.umyangkwantraining.models.MenuItem
import br.com.dortetia.umyangkwantraining.mvvm.EventViewModel
import br.com.dortetia.umyangkwantraining.mvvm.MainViewModel
import br.com.dortetia.umyangkwantraining.util.Consts
import com.blankj.utilcode.util.NetworkUtils
import org.jetbrains.anko.alert
import org.jetbrains.anko.browse
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import kotlin.LazyThreadSafetyMode.NONE

/**
 * The hub: toolbar (left menu, notices, belt), header, the menu sections, the events and the
 * banner. MainViewModel loads the data; each entry shows only to the users its gate allows.
 */
class MainActivity : AppCompatParentActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val viewModel: MainViewModel by viewModels()
    private val eventViewModel: EventViewModel by viewModels()

    // The notice panel and the left menu, shown over the hub
    private val notification by lazy(NONE) { AppMainNotificationBinding.inflate(layoutInflater, binding.mainRoot, false) }
    /**
     * Both are inflated with mainRoot only for their layout params and stay unattached until
     * initViews adds them.
     */
    private val drawer by lazy(NONE) { MenuLeftDrawerBinding.inflate(layoutInflater, binding.mainRoot, false) }
    /**
     * Built with no list of its own; it is only told to redraw, by refreshNotifications and by
     * showNotifications.
     */
    private val notificationsAdapter = NotificationsAdapter()

    /**
     * The entries shown now, in order. The left menu's ids index into this list, so it is replaced
     * only in refreshUI, together with the drawer adapter.
     */
    private var entries = listOf<MenuItem>()
    /**
     * Set on the first ban dialog, so a second ban signal from the same refresh shows nothing.
     */
    private var banned = false

    /** A menu section of the layout and the preference that keeps it expanded or collapsed. */
    private class Section(val category: String, val container: View, val title: TextView, val recycler: RecyclerView, val prefsKey: String)

    /**
     * The events section gets a one-column list, and its adapter comes from refreshEvents. The
     * other sections are three-column grids filled by refreshUI.
     */
    private val sections by lazy(NONE) {
        with(binding) {
            listOf(
                Section("general", sessionGeneral.mainGeneralContainer, sessionGeneral.mainGeneralTitle, sessionGeneral.mainGeneralMenuRecycler, Consts.PREFS_SETTINGS_MENU_GENERAL_EXPANDED),
                Section("training", sessionTraining.mainTrainingContainer, sessionTraining.mainTrainingTitle, sessionTraining.mainTrainingMenuRecycler, Consts.PREFS_SETTINGS_MENU_TRAINING_EXPANDED),
                Section("knowledge", sessionKnowledge.mainKnowledgeContainer, sessionKnowledge.mainKnowledgeTitle, sessionKnowledge.mainKnowledgeMenuRecycler, Consts.PREFS_SETTINGS_MENU_KNOWLEDGE_EXPANDED),
                Section("events", sessionEvents.mainEventsContainer, sessionEvents.mainEventsTitle, sessionEvents.mainEventsMenuRecycler, Consts.PREFS_SETTINGS_MENU_EVENTS_EXPANDED),
                Section("instructor", sessionInstructor.mainInstructorContainer, sessionInstructor.mainInstructorTitle, sessionInstructor.mainInstructorMenuRecycler, Consts.PREFS_SETTINGS_MENU_INSTRUCTOR_EXPANDED),
                Section("management", sessionManagement.mainManagementContainer, sessionManagement.mainManagementTitle, sessionManagement.mainManagementMenuRecycler, Consts.PREFS_SETTINGS_MENU_MANAGEMENT_EXPANDED)
            )
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content is set before initViews, since the toolbar and photo lookups of the base
        // class search it.
        setContentView(binding.root)

        initViews()
        initListeners()
        initObservers()
        // Called last, so the views and observers exist when the refresh starts.
        refreshData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The choice goes by resultCode alone, whatever screen answered.
        when (resultCode) {
            // Opens the curriculum at the belt the screen returned, or 0 when the data or the
            // extra is missing.
            Consts.RESULT_BELT_CLICK -> startActivity<CurriculumActivity>("geup" to (data?.getIntExtra("geup", 0) ?: 0))
            // These codes reload everything from the view model; any other code, RESULT_CANCELED
            // included, only redraws from what App() already holds.
            Consts.RESULT_DATA_REFRESH, Consts.RESULT_CONNECTED, Activity.RESULT_OK -> refreshData()
            Consts.RESULT_EVENT_EDIT_OK -> refreshEvents()
            else -> refreshUI()
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initViews() {
        binding.sessionToolbar.mainToolbarTitle.setText(R.string.app_name)
        binding.sessionToolbar.mainToolbarTitle.maxLines = 1

        // The notice panel under the toolbar, and the left menu beside it, both hidden
        binding.mainRoot.addView(notification.root, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { addRule(RelativeLayout.BELOW, R.id.session_toolbar) })
        notification.mainNotificationTitle.setText(R.string.title_notifications)
        notification.mainNotifications.layoutManager = LinearLayoutManager(this)
        notification.mainNotifications.adapter = notificationsAdapter
        notification.root.hide()

        // A column 300 dp wide and as tall as the layout allows, below the toolbar.
        binding.mainRoot.addView(drawer.root, RelativeLayout.LayoutParams(300.dpToPx(), ViewGroup.LayoutParams.MATCH_PARENT)
            .apply { addRule(RelativeLayout.BELOW, R.id.session_toolbar) })
        drawer.menuLeftDrawer.layoutManager = LinearLayoutManager(this)
        drawer.root.hide()

        for (section in sections) {
            section.recycler.isNestedScrollingEnabled = false
            section.recycler.layoutManager = if (section.category == "events") LinearLayoutManager(this) else GridLayoutManager(this, 3)
            // Expanded unless a false was stored; expand writes the value back, so every start
            // stores it again.
            expand(section, App().prefs.getBoolean(section.prefsKey, true))
        }
        // The first drawing uses the data App() already holds, before the refresh answers.
        refreshUI()
    }

    private fun initListeners() {
        with(binding.sessionToolbar) {
            // The toggle's checked state decides whether the drawer opens or closes.
            mainToolbarMenu.setOnToggleListener { showDrawer(it) }
            // isShown is false whenever the panel or any parent is hidden, so a tap opens a panel
            // that is not on screen.
            mainToolbarNotification.setOnClickListener { showNotifications(!notification.root.isShown) }
            mainToolbarGeupButton.setOnClickListener { startActivityForResult<BeltsActivity>(Consts.RC_ACTIVITY) }
            mainToolbarGeupButton.setOnLongClickListener {
                // The same screen, told it was reached by a long press.
                startActivityForResult<BeltsActivity>(Consts.RC_ACTIVITY, "fromLongClick" to true)
                true
            }
        }
        binding.sessionHeader.mainHeaderAvatarThrophy.setOnClickListener { startActivity<DonationTop10Activity>() }
        // Visitors cannot open their profile from the avatar.
        binding.sessionHeader.mainHeaderAvatar.setOnClickListener { if (!App().user.isVisitor) startActivityForResult<ProfileActivity>(Consts.RC_ACTIVITY) }
        drawer.menuTictactoeButton.setOnClickListener { startActivity<TictactoeActivity>() }
        notification.mainNotificationBackButton.setOnClickListener { showNotifications(false) }

        for (section in sections) {
            // Each title toggles its grid against the grid's current visibility and stores the new
            // state.
            section.title.setOnClickListener { expand(section, !section.recycler.isShown) }
        }

        // Back closes the drawer first, then the notice panel, and leaves the hub only when
        // neither is open.
        initOnBackPressed {
            when {
                drawer.root.isShown -> showDrawer(false)
                notification.root.isShown -> showNotifications(false)
                else -> finish()
            }
        }
    }

    private fun initObservers() {
        viewModel.exception.observe(this) {
            // Any failure clears the progress overlay, whatever call raised it.
            progress?.hide()
            // A refresh that failed part-way shows what it loaded
            refreshUI()
            alerter(4, R.string.title_warning, getString(R.string.error_unexpected, it.message))
        }
        viewModel.result.observe(this) {
            // The first element is a result code; a code not listed here is ignored.
            when (it.first) {
                "USER_BANNED" -> banned()
                "REFRESH_DATA_OK", "REFRESH_DATA_IS_VISITOR" -> {
                    // A ban posted just before may have been merged into this value
                    if (App().user.settings.isBanned) return@observe banned()
                    progress?.hide()
                    refreshUI()
                    // Notices are checked only after a refresh that ended well.
                    viewModel.checkNotifications()
                }
                "GENERATED_DONATIONS_TOP10" -> done(R.string.title_generate_donors_top10)
                "GENERATED_STATISTICS" -> done(R.string.title_generate_statistics)
                "FIX_LAST_CONNECTION" -> done(R.string.title_fix_last_connection)
            }
        }

        // The data of the refresh, kept where the other screens read it; the hub draws them once,
        // when the refresh ends
        viewModel.dataMe.observe(this) { it.save() }
        // A null answer empties the instructors instead of keeping the old ones; confirmations
        // below do the same.
        viewModel.dataInstructors.observe(this) { App().instructors = it?.list ?: mutableMapOf() }
        viewModel.dataGenealogy.observe(this) { App().genealogyList = it.toMutableList() }
        viewModel.dataFromNet.observe(this) { App().users.fromNet = it }
        // A null answer keeps the tokens already held.
        viewModel.dataTokens.observe(this) { it?.let { App().tokens = it } }
        viewModel.dataDonorsTop10.observe(this) { App().donorsTop10 = it.toMutableList() }
        viewModel.dataConfirmations.observe(this) { App().confirmations = it?.list ?: mutableMapOf() }
        viewModel.dataStudents.observe(this) { App().students = it.list }

        // The notices and their buttons
        viewModel.notifications.observe(this) { refreshNotifications() }
        viewModel.notificationsIsEmpty.observe(this) { refreshNotifications() }
        viewModel.notificationRating.observe(this) {
            // Without a store app browse returns false, and the store's web page opens instead
            if (it && !browse("market://details?id=$packageName"))
                browse("https://play.google.com/store/apps/details?id=$packageName")
        }
        // Each notice flag starts its screen only when true; a false value does nothing.
        viewModel.notificationFirstUse.observe(this) { if (it) startActivityForResult<ProfileActivity>(Consts.RC_ACTIVITY) }
        viewModel.notificationMasterTips.observe(this) { if (it) startActivity<TipsActivity>() }
        viewModel.notificationDonation.observe(this) { if (it) startActivityForResult<DonationActivity>(Consts.RC_ACTIVITY) }
        // A message has no sender: the answer goes to the developer, who receives what has no
        // addressee of its own
        viewModel.notificationMessages.observe(this) {
            // The name is empty when the developer is not among the loaded instructors.
            if (it) startActivity<MessageActivity>(
                "user" to (App().instructors[App().developerID]?.name ?: ""),
                "email" to "",
                "emailID" to App().developerID
            )
        }
        viewModel.notificationConfirmation.observe(this) { if (it) startActivityForResult<ConfirmationsActivity>(Consts.RC_ACTIVITY) }

        // Any result of an event change redraws the events section from App().events.
        eventViewModel.result.observe(this) { refreshEvents() }
        eventViewModel.exception.observe(this) { alerter(4, R.string.title_warning, getString(R.string.error_unexpected, it.message)) }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun refreshData() {
        // Both overlays close, so the refresh runs behind a plain hub.
        showDrawer(false)
        showNotifications(false)
        progress?.show(getString(R.string.message_updating))
        // Offline, the refresh serves what the cache holds
        if (!NetworkUtils.isConnected()) startActivityForResult<OfflineActivity>(Consts.RC_ACTIVITY)
        viewModel.refreshData()
    }

    /** Header, toolbar belt, banner, the menus the user may see and the events. */
    private fun refreshUI() {
        val user = App().user
        val faixa = Faixas.getID(user.geupID)
        // photoUrl wins, and photo is used only when photoUrl is empty.
        val photo = user.photoUrl.ifEmpty { user.photo }
        with(binding.sessionHeader) {
            mainHeaderAvatar.loadUrl(photo, R.drawable.ic_account_circle_black_48dp)
            mainHeaderAvatarBlur.loadUrl(photo, R.drawable.ic_account_circle_black_48dp)
            mainHeaderAvatarName.text = user.name.tuc()
            mainHeaderAvatarGeup.setImageResource(faixa.geupDrawable)
            mainHeaderAvatarGraduation.text =
                if (user.isInstructor) "${faixa.description} · ${getString(R.string.title_instructor)}" else faixa.description
            // The trophy appears only once a top-10 list is loaded.
            mainHeaderAvatarThrophy.showIf(App().donorsTop10.isNotEmpty())
        }
        binding.sessionToolbar.mainToolbarGeup.setImageResource(faixa.geupDrawable)
        // Ads show when the user allows them and no premium is active; a missing premium counts as
        // not active.
        binding.mainAdview.showIf(user.settings.showAds && App().settings.premium?.isActive != true)

        // Recomputed first, because the section grids and the drawer below read it.
        entries = menuEntries()
        for (section in sections.filter { it.category != "events" }) {
            val list = entries.filter { it.category == section.category }
            // A section whose gates leave no entries is hidden entirely.
            section.container.showIf(list.isNotEmpty())
            section.recycler.adapter = MenuAdapter(list)
        }
        // The drawer item id is an index into entries; for example, tapping id 2 opens entries[2].
        drawer.menuLeftDrawer.adapter = MenusLeftAdapter(drawerList()) { open(entries[it.id]) }
        refreshEvents()
    }

    /**
     * The entries and their gates: none for the common ones, isInstructor for the instructor's
     * (their data is loaded only for instructors), and for the management section a permission
     * "act*" set to "x"; the message to all also needs actUserMessage.
     */
    private fun menuEntries(): List<MenuItem> {
        val user = App().user
        // Any "act" permission set to "x" makes a manager. For example, only actUserMessage = "x"
        // shows messageAll and also the four other management entries.
        val manager = user.permissions.any { it.key.startsWith("act") && it.value == "x" }
        // listOfNotNull drops each entry whose gate fails; the order kept here is the order of the
        // grids and of the drawer's indexes.
        return listOfNotNull(
            MenuItem("general", "profile", R.string.title_profile, R.drawable.ic_account_circle_black_48dp).takeIf { !user.isVisitor },
            MenuItem("general", "donations", R.string.title_donations, R.drawable.ic_donate_black_24dp),
            MenuItem("general", "donorsTop10", R.string.title_donations_top10, R.drawable.ic_hkd_donations_top10),
            MenuItem("training", "curriculum", R.string.title_curriculum, R.drawable.ic_hkd_curriculum),
            MenuItem("training", "belts", R.string.title_geup, R.drawable.ic_hkd_belts),
            MenuItem("knowledge", "genealogy", R.string.title_genealogy, R.drawable.ic_hkd_family).takeIf { App().genealogyList.any { it.instructor == "_" } },
            MenuItem("knowledge", "where", R.string.title_where, R.drawable.ic_hkd_gps_48dp),
            MenuItem("knowledge", "statistics", R.string.title_statistics, R.drawable.ic_hkd_statistics),
            MenuItem("instructor", "confirmations", R.string.title_confirmations, R.drawable.ic_hkd_confirmations,
                if (App().confirmations.isEmpty()) "" else App().confirmations.size.toString()).takeIf { user.isInstructor },
            MenuItem("instructor", "students", R.string.title_students, R.drawable.ic_hkd_students).takeIf { user.isInstructor },
            MenuItem("instructor", "masterTips", R.string.title_master_tips, R.drawable.ic_hkd_tips).takeIf { user.isInstructor },
            MenuItem("management", "users", R.string.title_users, R.drawable.ic_hkd_users).takeIf { manager },
            MenuItem("management", "messageAll", R.string.title_message_all, R.drawable.ic_hkd_messages).takeIf { user.permissions["actUserMessage"] == "x" },
            MenuItem("management", "generateDonorsTop10", R.string.title_generate_donors_top10, R.drawable.ic_hkd_donations_top10).takeIf { manager },
            MenuItem("management", "generateStatistics", R.string.title_generate_statistics, R.drawable.ic_hkd_statistics).takeIf { manager },
            MenuItem("management", "fixLastConnection", R.string.title_fix_last_connection, R.drawable.ic_hkd_family).takeIf { manager }
        )
    }

    /** The same entries in the left menu, each section after a divider; the id is the entry's index. */
    private fun drawerList(): List<Any> = entries.withIndex().flatMap { (i, item) ->
        val entry = MenuBase(i, item.icon, getString(item.title))
        // For example, entries profile and donations in general and curriculum in training give
        // "general", MenuBase(0), MenuBase(1), "training", MenuBase(2). A header is added only
        // where the category changes, which relies on each category's entries being adjacent in
        // menuEntries.
        if (i == 0 || entries[i - 1].category != item.category) listOf(item.category, entry) else listOf(entry)
    }

    private fun open(item: MenuItem) {
        // The drawer closes whichever way the entry was chosen; an id not listed below does
        // nothing more.
        showDrawer(false)
        when (item.id) {
            "profile" -> startActivityForResult<ProfileActivity>(Consts.RC_ACTIVITY)
            "donations" -> startActivityForResult<DonationActivity>(Consts.RC_ACTIVITY)
            "donorsTop10" -> startActivity<DonationTop10Activity>()
            "curriculum" -> startActivity<CurriculumActivity>("geup" to App().user.geupID)
            "belts" -> startActivityForResult<BeltsActivity>(Consts.RC_ACTIVITY)
            "genealogy" -> startActivity<GenealogyActivity>()
            "where" -> startActivity<WhereActivity>()
            "statistics" -> startActivity<StatisticsActivity>()
            "confirmations" -> startActivityForResult<ConfirmationsActivity>(Consts.RC_ACTIVITY)
            "students" -> startActivityForResult<StudentsActivity>(Consts.RC_ACTIVITY)
            "masterTips" -> startActivity<MasterTipsActivity>()
            "users" -> startActivityForResult<UsersActivity>(Consts.RC_ACTIVITY)
            "messageAll" -> startActivity<MessageActivity>("user" to getString(R.string.title_all_users), "email" to "", "emailID" to "all")
            "generateDonorsTop10" -> confirm(item) { viewModel.generateDonationsTop10() }
            "generateStatistics" -> confirm(item) { viewModel.generateStatistics() }
            "fixLastConnection" -> confirm(item) { viewModel.fixLastConnection() }
        }
    }

    /**
     * The task runs only after Yes. The overlay it shows stays until a GENERATED_ or FIX_ result
     * reaches done or an error hides it.
     */
    private fun confirm(item: MenuItem, task: () -> Unit) {
        alert {
            title = getString(item.title)
            message = getString(R.string.are_you_sure)
            positiveButton(R.string.btn_yes) {
                progress?.show(getString(R.string.progress_generating))
                task()
            }
            negativeButton(R.string.btn_no) { it.dismiss() }
        }.show()
    }

    private fun done(title: Int) {
        progress?.hide()
        alerter(1, title, R.string.message_task_done)
    }

    /** The events, newest first; "add", "edit" and "delete" come only to users with actEventEdit. */
    private fun refreshEvents() {
        // Newest first by id; with no events loaded the list is empty.
        val events = App().events?.list?.values?.sortedByDescending { it.id } ?: listOf()
        // Kept visible with no events for users who may edit them.
        binding.sessionEvents.mainEventsContainer.showIf(events.isNotEmpty() || App().user.permissions["actEventEdit"] == "x")
        binding.sessionEvents.mainEventsMenuRecycler.adapter = EventsAdapter(events) { event: Event, action: String ->
            when (action) {
                "browse" -> startActivity<HomeActivity>("url" to event.url, "title" to event.title, "icon" to R.drawable.ic_newspaper_black_24dp)
                "add", "edit" -> startActivityForResult<EventActivity>(Consts.RC_ACTIVITY, "event" to event.toPrettyJson())
                "delete" -> alert {
                    title = event.title
                    message = getString(R.string.are_you_sure)
                    // eventViewModel deletes the event, and its result redraws this section.
                    positiveButton(R.string.btn_yes) { eventViewModel.doDelete(event) }
                    negativeButton(R.string.btn_no) { it.dismiss() }
                }.show()
            }
        }
    }

    private fun refreshNotifications() {
        notificationsAdapter.notifyDataSetChanged()
        binding.sessionToolbar.mainToolbarNotificationBadge.showIf(App().notifications.isNotEmpty())
        // When the last notice goes, an open panel closes as well.
        if (App().notifications.isEmpty()) showNotifications(false)
    }

    private fun expand(section: Section, expanded: Boolean) {
        section.recycler.showIf(expanded)
        section.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
            if (expanded) R.drawable.ic_arrow_up_black_24dp else R.drawable.ic_arrow_down_black_24dp, 0)
        // The choice is saved, so the next start restores it.
        App().prefs.edit().putBoolean(section.prefsKey, expanded).apply()
    }

    private fun showDrawer(show: Boolean) {
        // Opening the drawer closes the notice panel, so only one overlay is open at a time.
        if (show) showNotifications(false)
        // The toolbar toggle follows the drawer state, whatever closed it.
        binding.sessionToolbar.mainToolbarMenu.setChecked(show)
        drawer.root.showIf(show)
    }

    private fun showNotifications(show: Boolean) {
        // With no notices, opening shows an alert and leaves the panel as it was; closing still
        // runs.
        if (show && App().notifications.isEmpty()) return alerter(2, R.string.title_notifications, R.string.message_no_notifications)
        if (show) {
            showDrawer(false)
            notificationsAdapter.notifyDataSetChanged()
        }
        notification.root.showIf(show)
    }

    /** A banned user is told so and leaves; the ban is checked again at every start. */
    private fun banned() {
        if (banned) return
        banned = true
        progress?.hide()
        alert {
            title = getString(R.string.title_warning)
            message = getString(R.string.message_user_banned)
            isCancelable = false
            // finishAffinity closes every activity of this task below the hub too.
            positiveButton(R.string.btn_ok) { finishAffinity() }
        }.show()
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    /** The entries of one menu section. */
    private inner class MenuAdapter(val list: List<MenuItem>) : RecyclerView.Adapter<MenuAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: MenuItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(MenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            with(holder.binding) {
                menuitemImage.setImageResource(item.icon)
                menuitemTitle.setText(item.title)
                menuitemBadge.text = item.badge
                // An empty badge, as for confirmations with none pending, is hidden.
                menuitemBadge.showIf(item.badge.isNotEmpty())
                menuitemCard.setOnClickListener { open(item) }
            }
        }
    }
}
