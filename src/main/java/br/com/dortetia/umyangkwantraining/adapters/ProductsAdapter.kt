/*
 * Shows the products in a RecyclerView between a fixed header row and an empty footer row, so
 * adapter positions are shifted by one against the list. Position 0 is the header, positions 1 to
 * list.size are products (list index = position - 1), and position list.size + 1 is the footer.
 * getItemViewType picks the row type from the position, onCreateViewHolder inflates the matching
 * binding for that type, and onBindViewHolder dispatches on the holder's class. Tapping a product
 * row passes that QProduct to the listener given to the constructor.
 */
package br.com.dortetia.umyangkwantraining.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.ProductFooterBinding
import br.com.dortetia.umyangkwantraining.databinding.ProductHeaderBinding
import br.com.dortetia.umyangkwantraining.databinding.ProductRowBinding
import br.com.dortetia.umyangkwantraining.extensions.asCoin
import br.com.dortetia.umyangkwantraining.extensions.asString
import br.com.dortetia.umyangkwantraining.extensions.font
import br.com.dortetia.umyangkwantraining.extensions.str
import com.qonversion.android.sdk.dto.products.QProduct

class ProductsAdapter(var activity: Activity, var list: List<QProduct>, var listener: (QProduct) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
    }

    inner class ItemViewHolder(private val binding: ProductRowBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QProduct, position: Int) {
            // The !! throws a NullPointerException for any product whose skuDetail is null, so
            // every product in the list must carry one.
            item.skuDetail!!.let {
                binding.productrowTitle.text = it.title.replace(" (UmYangKwan Training)", "")
                binding.productrowDescription.text = it.description
                // Subscription products ("subs") replace the store description with the monthly
                // donation text.
                if(it.type == "subs") {
                    binding.productrowDescription.text = str(R.string.donation_monthly)
                }
                var price = it.price.replace("\\D".toRegex(), "").toDouble() / 100
                // the decimal part is shown as superscript
                price.asCoin().let { coin ->
                    binding.productrowPrice.text = font(coin, ",${coin.split(",")[1]}",  "sup 16px")
                }

                // The click hands back the bound QProduct itself rather than a position, so the
                // callback does not need to undo the header offset.
                binding.productrowContainer.setOnClickListener {
                    listener.invoke(item)
                }
            }
        }
    }

    inner class HeaderViewHolder(private val binding: ProductHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.sessionHeader.headerAvatar.setImageResource(R.drawable.ic_donate_black_24dp)
            binding.sessionHeader.headerAvatarName.text = R.string.title_donations.asString()
        }
    }

    inner class FooterViewHolder(binding: ProductFooterBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                HeaderViewHolder(
                        ProductHeaderBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        )
                )
            }
            TYPE_ITEM -> {
                ItemViewHolder(
                        ProductRowBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        )
                )
            }

            TYPE_FOOTER -> {
                FooterViewHolder(
                        ProductFooterBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                        )
                )
            }
            else -> {
                // Only the three TYPE_ constants are ever returned by getItemViewType, so this
                // branch is reached only if that mapping and this one drift apart.
                throw RuntimeException(
                        "There is no type that matches the type $viewType" + " make sure your using types correctly"
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer binds nothing, and items subtract 1 to skip the header; e.g. adapter position
        // 3 shows list[2].
        when (holder) {
            is HeaderViewHolder -> holder.bind()
            is ItemViewHolder -> holder.bind(list[position - 1], position - 1)
            is FooterViewHolder -> { }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The header is checked first; with an empty list, position 0 is the header, position
            // 1 is the footer, and no item rows exist.
            isPositionHeader(position) -> TYPE_HEADER
            isPositionFooter(position) -> TYPE_FOOTER
            else -> TYPE_ITEM
        }
    }

    private fun getBasicItemCount(): Int {
        return list.size
    }

    override fun getItemCount(): Int {
        // For example, 4 products give 6 rows: header, 4 items, footer.
        return getBasicItemCount() + 2 // header and footer
    }

    private fun isPositionFooter(position: Int): Boolean {
        // This is computed from the current list, so after list is reassigned the adapter must be
        // notified, or positions and item count will disagree with the rows already shown.
        return position == list.size + 1
    }

    private fun isPositionHeader(position: Int): Boolean {
        return position == 0
    }
}
