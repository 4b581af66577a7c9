/*
 * Shows a mixed list in a RecyclerView, where each String entry becomes a divider row and every
 * other entry is bound as a MenuBase item row. getItemViewType picks the row type from the
 * element's runtime class. onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the element back to that class. Tapping an item row passes its MenuBase to the listener
 * given at construction.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.databinding.MenuLeftDividerBinding
import br.com.dortetia.umyangkwantraining.databinding.MenuLeftItemBinding
import br.com.dortetia.umyangkwantraining.extensions.hide
import br.com.dortetia.umyangkwantraining.extensions.show
import br.com.dortetia.umyangkwantraining.models.MenuBase

class MenusLeftAdapter(private var list: List<Any>, val listener: (item: MenuBase) -> Unit = {}) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // View type codes that getItemViewType returns and onCreateViewHolder switches on; any other
    // code makes onCreateViewHolder throw.
    val TYPE_ITEM: Int = 0
    val TYPE_DIVIDER: Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(
                MenuLeftItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            TYPE_DIVIDER -> DividerViewHolder(
                MenuLeftDividerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            else -> throw RuntimeException("There is no type that matches the type $viewType make sure your using types correctly")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class was chosen from the same element's type, so each cast matches. An
        // element that is neither a String nor a MenuBase still goes to ItemViewHolder and fails
        // the MenuBase cast.
        when (holder) {
            is ItemViewHolder -> holder.bind(list[position] as MenuBase, position)
            is DividerViewHolder -> holder.bind(list[position] as String, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Any String counts as a divider; the divider binding sets nothing from its text.
            list[position] is String -> TYPE_DIVIDER
            else -> TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemViewHolder(private val binding: MenuLeftItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuBase, position: Int) {
            binding.apply {
                // The icon is hidden first because holders are recycled, so a row reused from an
                // item with an icon would otherwise keep showing it; an icon value of -1 means no
                // icon.
                menuleftitemIcon.hide()
                if (item.icon != -1) {
                    menuleftitemIcon.show()
                    menuleftitemIcon.setImageResource(item.icon)
                    menuleftitemIcon.setColorFilter(
                        Color.parseColor("#dce2d7"), PorterDuff.Mode.SRC_IN
                    )
                }
                menuleftitemTitle.text = item.title

                // The listener is set again on every bind, so a click reports the item currently
                // bound, not one from an earlier use of the holder.
                menuleftitemContainer.setOnClickListener {
                    listener(item)
                }
            }
        }
    }

    inner class DividerViewHolder(private val binding: MenuLeftDividerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.apply {

            }
        }
    }
}
