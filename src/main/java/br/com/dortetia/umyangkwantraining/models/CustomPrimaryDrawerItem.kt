/*
 * Drawer item with a badge that can carry its own background color, given either as a color value
 * or as a color resource and painted onto the row each time it is bound.
 */
package br.com.dortetia.umyangkwantraining.models

import com.mikepenz.materialdrawer.holder.ColorHolder
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem

class CustomPrimaryDrawerItem : AbstractBadgeableDrawerItem<CustomPrimaryDrawerItem>() {
    private var background: ColorHolder? = null

    fun withBackgroundColor(backgroundColor: Int): CustomPrimaryDrawerItem {
        background = ColorHolder.fromColor(backgroundColor)
        return this
    }

    fun withBackgroundRes(backgroundRes: Int): CustomPrimaryDrawerItem {
        background = ColorHolder.fromColorRes(backgroundRes)
        return this
    }

    override fun bindView(viewHolder: AbstractBadgeableDrawerItem.ViewHolder?, payloads: List<Any>) {
        super.bindView(viewHolder, payloads)

        // With no background set, the row keeps what the parent binding applied.
        if (background != null)
            background!!.applyToBackground(viewHolder!!.itemView)
    }
}
