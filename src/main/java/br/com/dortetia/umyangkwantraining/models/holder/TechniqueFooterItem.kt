/*
 * Groupie item that inflates technique_footer_item; bind fills nothing, so the row shows only what
 * the layout itself contains.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.view.View

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.TechniqueFooterItemBinding

import com.xwray.groupie.viewbinding.BindableItem

class TechniqueFooterItem : BindableItem<TechniqueFooterItemBinding>() {
    /**
     * There is no data to bind; the layout is static.
     */
    override fun bind(viewBinding: TechniqueFooterItemBinding, position: Int) {
    }

    override fun getLayout() = R.layout.technique_footer_item

    override fun initializeViewBinding(view: View) = TechniqueFooterItemBinding.bind(view)
}
