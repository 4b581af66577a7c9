/*
 * Shows a list of UYKUser records as a RecyclerView with one header row before them and one footer
 * row after them. Adapter position 0 is the header, positions 1 to list.size are users and
 * list.size + 1 is the footer. getItemViewType maps a position to a type code, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder shifts item positions down by one to index
 * into list. User rows show each action button only when the current app user's permissions grant
 * it, and clicks are forwarded to the constructor callbacks.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.RowFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.UserHeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.UserItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asDateString
import br.com.dortetia.umyangkwantraining.extensions.asHtml
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.extensions.tuc
import br.com.dortetia.umyangkwantraining.models.Dates
import br.com.dortetia.umyangkwantraining.models.UYKUser
import br.com.dortetia.umyangkwantraining.util.Consts

/**
 * Every callback defaults to a no-op, so a caller supplies only the ones it handles; order only
 * selects the header's sort label, and list is read here but never changed.
 */
class UsersAdapter(
        val context: Activity,
        val list: List<UYKUser>,
        val order: Int,
        val onSearchListener: (search: String) -> Unit = {},
        val onSearchCloseListener: () -> Unit = {},
        val onInstructorChangeListener: (user: UYKUser, position: Int) -> Unit = { _, _ ->},
        val onGeupChangeListener: (user: UYKUser, position: Int) -> Unit = { _, _ ->},
        val onDeleteListener: (user: UYKUser) -> Unit = {},
        val onCurriculumOpenListener: (user: UYKUser) -> Unit = {},
        val onTypeChangeListener: (user: UYKUser, position: Int) -> Unit = { _, _ ->},
        val onMessageSendListener: (user: UYKUser) -> Unit = {},
        val onAdsChangeListener: (user: UYKUser) -> Unit = {},
        val onCurriculumAccessListener: (user: UYKUser) -> Unit = {},
        val onPhotoLongClickListener: (user: UYKUser) -> Unit = {},
        val onBannedListener: (user: UYKUser) -> Unit = {},
        val onPlayVideoListener: (user: UYKUser) -> Unit = {}
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type codes produced by getItemViewType and matched in onCreateViewHolder, so the three
    // values must stay distinct.
    companion object {
        private val TYPE_HEADER = 0
        private val TYPE_ITEM = 1
        private val TYPE_FOOTER = 2
    }

    inner class HeaderViewHolder(private val binding: UserHeaderBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_users)
            binding.sessionHeader.headerAvatarName.show()
            // getDimension returns pixels and the textSize setter reads its argument as sp, so
            // dividing by density turns the scaled dimension back into a density-independent
            // number.
            binding.sessionHeader.headerAvatarName.textSize = (context.resources.getDimension(R.dimen._10ssp) / context.resources.displayMetrics.density)
            binding.sessionHeader.headerAvatarName.isAllCaps = false
            // Order codes 1 to 5 pick a label and any other value falls back to "name"; for
            // example, order 4 with 12 users gives "order by last connection" followed by a line
            // break and "12 users".
            binding.sessionHeader.headerAvatarName.text =
                "order by " + when(order) {
                    1 -> "graduation"
                    2 -> "instructor"
                    3 -> "email"
                    4 -> "last connection"
                    5 -> "app version"
                    else -> "name"
                } + "\n" + list.size + " users"
        }
    }

    inner class ItemViewHolder(private val binding: UserItemBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * position is the zero-based index into list, not the adapter position, which is one
         * higher because of the header.
         */
        fun bind(item: UYKUser, position: Int) {
            // Optional controls are hidden first so a recycled row never keeps the visibility set
            // for the previous user; the permission checks below then re-show the allowed ones.
            binding.useritemTxtIsInstructor.hide()
            binding.useritemBtnInstructor.hide()
            binding.useritemBtnGeup.hide()
            binding.useritemBtnDelete.hide()
            binding.useritemBtnType.hide()
            binding.useritemBtnMessage.hide()
            binding.useritemBtnCurriculum.hide()
            binding.useritemBtnBan.hide()
            binding.useritemBtnPlayVideo.hide()
            binding.useritemImgProfile.loadUrl(item.photoUrl, R.drawable.ic_account_circle_black_48dp)
            binding.useritemTxtName.text = item.name
            binding.useritemTxtDescription.text = Faixas.getID(item.geupID).description
            // Shown one-based, so index 0 appears as "#1".
            binding.useritemTxtPosition.text = "#${position + 1}"
            binding.useritemBelt.setImageResource(Faixas.getID(item.geupID).geupDrawable)
            binding.useritemTxtEmail.text = item.email
            binding.useritemTxtVersion.text = item.appVersion
            // asHtml renders the strong tags, so the labels appear in bold.
            binding.useritemTxtInstructor.text = "<strong>instructor</strong>: ${item.instructorName.tuc()}".asHtml()
            binding.useritemTxtParent.text = "<strong>confirmator</strong>: ${item.parentName.tuc()}".asHtml()

            // Divisors for breaking a millisecond span into days, hours, minutes and seconds.
            val msPerMinute: Long = 60 * 1000
            val msPerHour = msPerMinute * 60
            val msPerDay = msPerHour * 24

            // Cleared first, so a recycled view never keeps the previous user's date; skipped when
            // lastConnection is empty, so no toLong() runs on it.
            binding.useritemTxtLastConnection.text = ""
            if (item.lastConnection.isNotEmpty()) {
                // order the two timestamps so the elapsed time is never negative
                var current = item.lastConnection.toLong()
                // Dates.time is compared directly with lastConnection, so both must be in the same
                // unit, milliseconds given the divisors above.
                var update = Dates.time
                if (current > update) {
                    current = Dates.time
                    update = item.lastConnection.toLong()
                }

                // Worked example: 90,061,000 ms gives 1 day, leaving 3,661,000 ms, which gives 1
                // hour, leaving 61,000 ms, which gives 1 minute and 1 second, shown as "1d 1h 1min
                // 1s".
                val elapsedTime = update - current

                val elapsedDays = elapsedTime / msPerDay
                val diffHour = elapsedTime % msPerDay
                val elapsedHours = diffHour / msPerHour
                val diffMinute = diffHour % msPerHour
                val elapsedMinutes = diffMinute / msPerMinute
                val diffSeconds = diffMinute % msPerMinute
                val elapsedSeconds = diffSeconds / 1000

                // The printed date is always lastConnection itself, whichever way the two
                // timestamps were swapped above.
                binding.useritemTxtLastConnection.text = ("<strong>lastConnection</strong>: ${item.lastConnection.toLong().asDateString(Consts.FULL_DATE_FORMAT)}<br>" +
                        "${elapsedDays}d ${elapsedHours}h ${elapsedMinutes}min ${elapsedSeconds}s").asHtml()
            }

            // Every setting icon is reset to grey before the accent checks, so a recycled row
            // never keeps the previous user's highlight.
            binding.useritemBtnType.setColorFilter(R.color.grey_600.asColor())
            binding.useritemBtnAds.setColorFilter(R.color.grey_600.asColor())
            binding.useritemBtnCurriculum.setColorFilter(R.color.grey_600.asColor())
            binding.useritemBtnBan.setColorFilter(R.color.grey_600.asColor())
            binding.useritemBtnPlayVideo.setColorFilter(R.color.grey_600.asColor())

            // The accent colour marks a setting that is active for this user; the type icon
            // follows isInstructor.
            if (item.isInstructor) {
                binding.useritemTxtIsInstructor.show()
                binding.useritemBtnType.setColorFilter(R.color.colorAccent.asColor())
            }
            if (item.settings.showAds) binding.useritemBtnAds.setColorFilter(R.color.colorAccent.asColor())
            if (item.settings.showFullCurriculum) binding.useritemBtnCurriculum.setColorFilter(R.color.colorAccent.asColor())
            if (item.settings.isBanned) binding.useritemBtnBan.setColorFilter(R.color.colorAccent.asColor())
            if (item.settings.showVideo) binding.useritemBtnPlayVideo.setColorFilter(R.color.colorAccent.asColor())

            // Returning true consumes the long press, so no ordinary click follows it.
            binding.useritemImgProfile.setOnLongClickListener { onPhotoLongClickListener(item); true }
            binding.useritemBelt.setOnClickListener { onCurriculumOpenListener(item) }
            
            // Each button is visible only when the signed-in user's permissions map holds exactly
            // "x" for its key; a missing key yields null and hides the button. The lookup runs
            // again on every bind.
            binding.useritemBtnAds.showIf(App.invoke().user.permissions["actUserAds"] == "x")
            binding.useritemBtnAds.setOnClickListener { onAdsChangeListener(item) }
            
            binding.useritemBtnBan.showIf(App.invoke().user.permissions["actUserBan"] == "x")
            binding.useritemBtnBan.setOnClickListener { onBannedListener(item) }
            
            binding.useritemBtnPlayVideo.showIf(App.invoke().user.permissions["actUserPlay"] == "x")
            binding.useritemBtnPlayVideo.setOnClickListener { onPlayVideoListener(item) }

            binding.useritemBtnCurriculum.showIf(App.invoke().user.permissions["actUserCurriculum"] == "x")
            binding.useritemBtnCurriculum.setOnClickListener { onCurriculumAccessListener(item) }

            binding.useritemBtnDelete.showIf(App.invoke().user.permissions["actUserDelete"] == "x")
            binding.useritemBtnDelete.setOnClickListener { onDeleteListener(item) }

            binding.useritemBtnGeup.showIf(App.invoke().user.permissions["actUserGeup"] == "x")
            // These callbacks receive the list index captured when the row was bound, not the
            // row's current adapter position.
            binding.useritemBtnGeup.setOnClickListener { onGeupChangeListener(item, position) }

            binding.useritemBtnInstructor.showIf(App.invoke().user.permissions["actUserInstructor"] == "x")
            binding.useritemBtnInstructor.setOnClickListener { onInstructorChangeListener(item, position) }
            
            binding.useritemBtnMessage.showIf(App.invoke().user.permissions["actUserMessage"] == "x")
            binding.useritemBtnMessage.setOnClickListener { onMessageSendListener(item) }
            
            binding.useritemBtnType.showIf(App.invoke().user.permissions["actUserType"] == "x")
            binding.useritemBtnType.setOnClickListener { onTypeChangeListener(item, position) }
        }
    }

    // The footer layout has no data to bind.
    inner class FooterViewHolder(private val binding: RowFooterBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind() {}
    }

    // Any view type other than the three constants throws, so getItemViewType must only return
    // those codes.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    = when(viewType) {
        TYPE_HEADER -> { UserHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { HeaderViewHolder(it) } }
        TYPE_ITEM -> { UserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { ItemViewHolder(it) } }
        TYPE_FOOTER -> { RowFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { FooterViewHolder(it) } }
        else -> throw RuntimeException("There is no type that matches the type $viewType make sure your using types correctly")
    }

    // User rows read list[position - 1] because position 0 is taken by the header.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HeaderViewHolder -> holder.bind()
            is ItemViewHolder -> holder.bind(list[position - 1], position - 1)
            is FooterViewHolder -> holder.bind()
        }
    }

    // The header is checked first; with an empty list the count is 2, so position 0 is the header
    // and position 1 is the footer.
    override fun getItemViewType(position: Int): Int {
        if (isPositionHeader(position)) return TYPE_HEADER
        return if (isPositionFooter(position)) TYPE_FOOTER else TYPE_ITEM
    }

    private fun getBasicItemCount(): Int = list.size

    // One extra row each for the header and the footer.
    override fun getItemCount(): Int = getBasicItemCount() + 2  // +2 of header+footer

    // The last adapter position belongs to the footer, one past the final user at list.size.
    private fun isPositionFooter(position: Int): Boolean = position == list.size + 1

    private fun isPositionHeader(position: Int): Boolean = position == 0

}
