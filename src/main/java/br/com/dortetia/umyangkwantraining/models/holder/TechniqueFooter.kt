/*
 * Groupie row that only inflates the footer layout; bind sets nothing, so the row shows the layout
 * unchanged.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import br.com.dortetia.umyangkwantraining.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class TechniqueFooter : Item() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.technique_footer_node
    }
}
