/*
 * Lists every Faixas entry in declaration order as a card whose background is that entry's
 * drawable, and reports taps through an optional listener. The list position is both the index
 * into Faixas.values() and the value passed to the listener.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import br.com.dortetia.umyangkwantraining.databinding.GeupItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas

class GeupsAdapter(val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Stays null until it is set, and taps are ignored while it is null.
     */
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClicked(pos: Int, view: View)
    }

    inner class ItemViewHolder(private val binding: GeupItemBinding) : ViewHolder(binding.root) {
        fun bind(item: Faixas, position: Int) = with(itemView) {
            binding.geupitemCard.setBackgroundResource(item.geupDrawable)
            setOnClickListener {
                // Passes the position captured at bind time and the open view inside the card, not
                // the tapped row itself.
                itemClickListener?.onItemClicked(position, binding.geupitemOpen)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ItemViewHolder(
            GeupItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder as? ItemViewHolder)?.bind(Faixas.values()[position], position)
    }

    override fun getItemCount() = Faixas.values().size
}
