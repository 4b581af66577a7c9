package br.com.dortetia.umyangkwantraining.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import br.com.dortetia.umyangkwantraining.databinding.BeltsItemBinding
import br.com.dortetia.umyangkwantraining.enums.Faixas

class BeltsAdapter(val fromLongClick: Boolean = false, val listener: (Faixas) -> Unit = {}) : RecyclerView.Adapter<BeltsAdapter.ViewHolder>() {

    // -1 matches no position, so every belt starts with the dark overlay.
    var myCurrentPosition: Int = -1

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val binding = BeltsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)

        return ViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Positions map one-to-one onto the Faixas declaration order, so reordering the enum
        // reorders the list.
        holder.bind(Faixas.values()[position], position)
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = Faixas.values().size

    fun myCurrentPosition(i: Int) {
        val old = myCurrentPosition
        myCurrentPosition = i
        // Only the old and new selection and their direct neighbours change look: i-2..i+2 covers
        // both when the selection moves by one, and the old one's three rows are rebound for a
        // bigger jump.
        notifyItemRangeChanged(old-1, 3)
        notifyItemChanged(i-2)
        notifyItemChanged(i-1)
        notifyItemChanged(i)
        notifyItemChanged(i+1)
        notifyItemChanged(i+2)
    }


    inner class ViewHolder(private val binding: BeltsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Faixas, position: Int) {

            binding.beltitemImage.setImageResource(item.badge)
            binding.beltitemOverlay.setBackgroundColor(Color.parseColor("#dd212121"))


            binding.beltitemImage.setOnClickListener { listener.invoke(item) }

            // The dark overlay is set first on every bind so a recycled view never keeps an
            // earlier highlight; the selected item then clears it and its direct neighbours get
            // the lighter tint.
            if (this@BeltsAdapter.myCurrentPosition == position) {
                binding.beltitemOverlay.setBackgroundResource(0)
            }
            if (this@BeltsAdapter.myCurrentPosition - 1 == position) {
                binding.beltitemOverlay.setBackgroundColor(Color.parseColor("#99212121"))
            }
            if (this@BeltsAdapter.myCurrentPosition + 1 == position) {
                binding.beltitemOverlay.setBackgroundColor(Color.parseColor("#99212121"))
            }
        }

    }

}
