/*
 * Shows a list of Confirmation records between one header row and one footer row, so adapter
 * positions run one ahead of list indices. getItemViewType picks the row kind from the position,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder routes by holder class.
 * Item rows report taps through the constructor callbacks; a tap on the row changes the item's
 * isConfirmed value in place before passing it on. The header's text depends only on whether the
 * list is empty.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.RowFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.RowHeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.RowItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.loadUrl
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.models.Confirmation

/**
 * Only onSelectListener must be given; the other three callbacks default to doing nothing, so
 * their taps are ignored unless supplied.
 */
class ConfirmationsAdapter(val list: List<Confirmation>, val onSelectListener: (item: Confirmation, isConfirmed: Int) -> Unit
                          , val onGeupChangeListener: (item: Confirmation) -> Unit = {}
                          , val onInstructorChangeListener: (item: Confirmation) -> Unit = {}
                          , val onPhotoLongClickListener: (item: Confirmation) -> Unit = {})
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    // Only the three constants from getItemViewType reach this method; any other viewType throws a
    // RuntimeException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val binding = RowHeaderBinding.inflate(LayoutInflater.from(parent.context),
                        parent,false)
                HeaderViewHolder(binding)
            }
            TYPE_ITEM -> {
                val binding = RowItemBinding.inflate(LayoutInflater.from(parent.context),
                        parent,false)
                ItemViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val binding = RowFooterBinding.inflate(LayoutInflater.from(parent.context),
                        parent,false)
                FooterViewHolder(binding)
            }
            else -> throw RuntimeException("There is no type that matches the type " +
                    "$viewType make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind()
        } else if (holder is ItemViewHolder) {
            // The header takes position 0, so one is subtracted: adapter position 1 binds list[0],
            // and that index is also passed for the "#1" label.
            holder.bind(list[position - 1], position - 1)
        } else if (holder is FooterViewHolder) {
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header is tested before the footer. With an empty list the count is 2: position
            // 0 is the header and position 1 equals list.size + 1, so it is the footer.
            isPositionHeader(position) -> TYPE_HEADER
            isPositionFooter(position) -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    private fun getBasicItemCount(): Int {
        return list.size
    }

    override fun getItemCount(): Int {
        // Two extra rows for the header and footer, so even an empty list shows 2 rows.
        return getBasicItemCount() + 2
    }

    private fun isPositionFooter(position: Int): Boolean {
        return position == list.size + 1
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class HeaderViewHolder(private val binding: RowHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The empty-list message is set and the colour legend hidden first, then both are
         * overwritten when there are entries, so a rebind always reflects the current list size.
         */
        fun bind() {
            binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_confirmations)
            binding.sessionHeader.headerAvatarName.text = R.string.title_confirmations.asString()
            binding.rowheaderInfo.text = R.string.message_no_confirmations.asString()
            binding.rowheaderColors.hide()
            if (list.isNotEmpty()) {
                binding.rowheaderInfo.text = R.string.message_students_to_confirm.asString()
                binding.rowheaderColors.show()
                binding.rowheaderTxtGreen.text = R.string.message_students_green.asString()
                binding.rowheaderTxtRed.text = R.string.message_students_red.asString()
                binding.rowheaderTxtGrey.text = R.string.message_students_grey.asString()
            }
        }
    }

    inner class FooterViewHolder(private val binding: RowFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind() { }
    }

    inner class ItemViewHolder(private val binding: RowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Confirmation, position: Int) {
            // Every optional control is hidden first because a recycled holder keeps the
            // visibility from the row it showed before; the lines below show only the ones that
            // apply to this item.
            binding.rowitemBtnTransfer.hide()
            binding.rowitemBtnAnchor.hide()
            binding.rowitemBtnDelete.hide()
            binding.rowitemBtnInstructor.hide()
            binding.rowitemTxtInstructor.hide()
            binding.rowitemTxtEmailid.hide()
            binding.rowitemBtnDelegate.hide()

            binding.rowitemImgProfile.loadUrl(item.photoUrl, R.drawable.ic_account_circle_black_48dp)
            binding.rowitemTxtName.text = item.name
            binding.rowitemTxtGeup.text = Faixas.getID(item.geupID).description
            // position is the list index, so adding one gives a 1-based label: index 0 shows "#1".
            binding.rowitemTxtPosition.text = "#${position + 1}"
            binding.rowitemBelt.setImageResource(Faixas.getID(item.geupID).geupDrawable)

            if (item.isInstructor) binding.rowitemTxtInstructor.show()

            // 0 clears the background colour, 1 sets green and 2 sets red; any other value leaves
            // the background unchanged.
            when (item.isConfirmed) {
                0 -> binding.rowitemProfileContainer.setBackgroundColor(0)
                1 -> binding.rowitemProfileContainer.setBackgroundColor(R.color.green_900.asColor())
                2 -> binding.rowitemProfileContainer.setBackgroundColor(R.color.red_900.asColor())
            }


            /* Click events! */
            binding.rowitemImgProfile.setOnLongClickListener {
                onPhotoLongClickListener.invoke(item)
                // Returning true marks the long press as handled.
                true
            }
            binding.rowitemBtnGeup.setOnClickListener {
                onGeupChangeListener.invoke(item)
            }
            binding.rowitemBelt.setOnClickListener {
                onGeupChangeListener.invoke(item)
            }
            binding.rowitemContainer.setOnClickListener {
                // The state cycles 0 → 1 → 2 → 0, and any value outside 0..2 also goes to 0. The
                // new value is written onto the item object itself, so a later bind of this row
                // uses it, and it is also passed to onSelectListener.
                item.isConfirmed = when (item.isConfirmed) {
                    0 -> 1
                    1 -> 2
                    else -> 0
                }
                onSelectListener.invoke(item, item.isConfirmed)
            }

            // Shown only when the current user's permissions map holds "x" under
            // actUserInstructor; a missing key yields null, which fails the comparison and keeps
            // the button hidden.
            binding.rowitemBtnTransfer.showIf(App.INSTANCE().user.permissions["actUserInstructor"] == "x")
            binding.rowitemBtnTransfer.setOnClickListener {
                onInstructorChangeListener.invoke(item)
            }

            // The item's key is shown under the same permission check as the transfer button.
            binding.rowitemTxtEmailid.showIf(App.INSTANCE().user.permissions["actUserInstructor"] == "x")
            binding.rowitemTxtEmailid.text = item.key
        }

    }

}
