/*
 * Shows a ranked donor list in a RecyclerView, with one header row before it and one footer row
 * after it. Adapter positions are shifted by one: position 0 is the header, positions 1 through
 * list.size are list entries at index position minus one, and list.size + 1 is the footer.
 * getItemViewType picks the row kind from this layout, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills the header and item rows while the footer gets no data.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.DonationTop10FooterBinding
import br.com.dortetia.umyangkwantraining.databinding.DonationTop10HeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.DonationTop10RowBinding
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.showIf
import br.com.dortetia.umyangkwantraining.models.DonationTop

class DonationsTop10Adapter(var list: List<DonationTop>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    val scale = App.INSTANCE().resources.displayMetrics.density

    /**
     * Any viewType other than the three constants throws, but the types come from getItemViewType,
     * which returns one of them for every position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_HEADER -> {
                val binding = DonationTop10HeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = HeaderViewHolder(binding)
            }
            TYPE_ITEM -> {
                val binding = DonationTop10RowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = ItemViewHolder(binding)
            }
            TYPE_FOOTER -> {
                val binding = DonationTop10FooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = FooterViewHolder(binding)
            }
            else -> throw RuntimeException("There is no type that matches the type $viewType make sure your using types correctly")
        }
        return viewHolder
    }

    /**
     * Items are read at position minus one to step over the header: with three donors, position 1
     * binds index 0 and position 3 binds index 2.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HeaderViewHolder) {
            holder.bind()
        } else if(holder is ItemViewHolder) {
            val item = list[position - 1]

            holder.bind(item, position - 1)
        } else if(holder is FooterViewHolder) {
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(isPositionHeader(position)) {
            TYPE_HEADER
        } else if(isPositionFooter(position)) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    private fun getBasicItemCount() = list.size

    /**
     * The two extra rows are the header and footer, so an empty list still gives 2 rows, with the
     * header at 0 and the footer at 1.
     */
    override fun getItemCount() = getBasicItemCount() + 2


    private fun isPositionFooter(position: Int): Boolean {
        // With 3 entries, the items fill positions 1 to 3 and the footer sits at 4.
        return position == list.size + 1
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }

    inner class HeaderViewHolder(private val binding: DonationTop10HeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets a fixed icon and the thanks title, so every header looks the same whatever the list
         * holds.
         */
        fun bind() {
            this.itemView.apply {
                binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_hkd_donations_top10)
                binding.sessionHeader.headerAvatarName.text = R.string.title_donations_thanks.asString()
            }
        }
    }

    inner class ItemViewHolder(private val binding: DonationTop10RowBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Here position is the zero-based list index, not the adapter position. Only index 0, the
         * top entry, passes true to showIf for the trophy.
         */
        fun bind(item: DonationTop, position: Int) {
            this.itemView.apply {
                binding.donationtop10rowName.text = item.n
                // An ordinal label: index 0 reads "1º" and index 2 reads "3º".
                binding.donationtop10rowPosition.text = "${position + 1}º"
                binding.donationtop10rowThrophy.showIf(position == 0, true)
            }
        }
    }

    /**
     * Has no bind method, so the footer keeps its layout exactly as inflated.
     */
    inner class FooterViewHolder(private val binding: DonationTop10FooterBinding) : RecyclerView.ViewHolder(binding.root)
}
