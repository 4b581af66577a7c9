/*
 * Lists the notifications read from App().notifications between a fixed header at position 0 and a
 * footer after the last row. Adapter positions are one higher than list indices, so with n
 * notifications positions 1..n are rows, the footer is at n+1 and the count is n+2. Each row takes
 * its colours from the notification's background colour and shows up to three buttons. Any button
 * click removes that notification from the list, reports the removal and then runs the button's
 * own callback. The adapter keeps no copy of the data, and every count and lookup reads
 * App().notifications again.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.NotificationFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.NotificationHeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.NotificationRowBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.asContrastColor
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.models.Notification

open class NotificationsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                NotificationHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TYPE_ITEM -> ItemViewHolder(
                NotificationRowBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TYPE_FOOTER -> FooterViewHolder(
                NotificationFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw RuntimeException("There is no type that matches the type $viewType make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Header and footer rows have nothing to bind.
            holder is HeaderViewHolder -> {}
            // Subtracting one skips the header: with 3 notifications, position 1 reads index 0,
            // position 3 reads index 2, and position 4 is the footer, which never reaches this
            // branch.
            holder is ItemViewHolder -> holder.bind(
                App().notifications.toMutableList()[position - 1],
                position - 1
            )
            holder is FooterViewHolder -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        when {
            // The header check comes first. With an empty list the count is 2, so position 0 is
            // the header and position 1 equals 0 + 1 and is the footer.
            isPositionHeader(position) -> return TYPE_HEADER
            isPositionFooter(position) -> return TYPE_FOOTER
        }
        return TYPE_ITEM
    }

    private fun getBasicItemCount(): Int {
        return App().notifications.size
    }

    override fun getItemCount(): Int {
        return getBasicItemCount() + 2 // header and footer
    }

    private fun isPositionFooter(position: Int): Boolean {
        // The footer sits one past the last row, e.g. position 4 when there are 3 notifications.
        return position == App().notifications.size + 1 // header
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0 // header
    }

    inner class HeaderViewHolder(private val binding: NotificationHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ItemViewHolder(private val binding: NotificationRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // position is the index in the notifications list; the adapter position is one more because of the header
        fun bind(item: Notification, position: Int): Unit? = binding.run {
            // All three buttons are hidden first because holders are recycled. Only the buttons
            // this notification defines are shown again below.
            notificationrowPositiveButton.hide()
            notificationrowNegativeButton.hide()
            notificationrowNeutralButton.hide()
            notificationrowContainer.setBackgroundColor(item.backgroundColor.asColor())
            // A single contrast colour, derived from the same background value, is applied to the
            // icon tint, both texts and all three buttons.
            val contrastColor = item.backgroundColor.asContrastColor()

            // One empty state set matches every view state, so the tint is the same whether the
            // icon is pressed, enabled or disabled.
            notificationrowIcon.imageTintList =
                ColorStateList(arrayOf(IntArray(0)), intArrayOf(contrastColor))

            notificationrowTitle.setTextColor(contrastColor)
            notificationrowDescription.setTextColor(contrastColor)
            notificationrowPositiveButton.setTextColor(contrastColor)
            notificationrowNegativeButton.setTextColor(contrastColor)
            notificationrowNeutralButton.setTextColor(contrastColor)

            notificationrowIcon.setImageResource(item.icon)
            notificationrowTitle.text = item.title
            notificationrowDescription.text = item.message
            // positiveButton is read without a null check, so this button is always shown. The
            // negative and neutral buttons below appear only when set.
            item.positiveButton.apply {
                notificationrowPositiveButton.show()
                notificationrowPositiveButton.text = text
                // The list item is removed before notifyItemRemoved, so counts and positions
                // reported to the RecyclerView already match the shortened list. The row's current
                // adapter position is used, as earlier removals shift it.
                notificationrowPositiveButton.setOnClickListener {
                    App().notifications.remove(item)
                    notifyItemRemoved(bindingAdapterPosition)
                    // The button's callback runs after the row has left the list and the adapter
                    // has been told.
                    onClickListener.invoke()
                }
            }

            // When negativeButton is null this block is skipped, and the button stays hidden from
            // the reset above.
            item.negativeButton?.apply {
                notificationrowNegativeButton.show()
                notificationrowNegativeButton.text = text
                notificationrowNegativeButton.setOnClickListener {
                    App().notifications.remove(item)
                    notifyItemRemoved(bindingAdapterPosition)
                    onClickListener.invoke()
                }
            }

            // As with the negative button, a null neutralButton leaves the button hidden and
            // without a click listener.
            item.neutralButton?.run {
                notificationrowNeutralButton.show()
                notificationrowNeutralButton.text = text
                notificationrowNeutralButton.setOnClickListener {
                    App().notifications.remove(item)
                    notifyItemRemoved(bindingAdapterPosition)
                    onClickListener.invoke()
                }
            }
        }
    }

    /**
     * Footer row with nothing to bind; it always occupies the last position.
     */
    inner class FooterViewHolder(private val binding: NotificationFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
