/*
 * Expandable Groupie header showing a technique's name and Korean name. Groupie hands it its
 * ExpandableGroup through setExpandableGroup, which must happen before bind, since bind reads the
 * group's expanded state. Tapping the row toggles the group only when listSize is above 1, then
 * sets the arrow icon and background to match the group's state.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.graphics.Typeface
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.showIf
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.technique_header_node.view.*

class TechniqueHeader(
    var key: String = "",
    var name: String = "",
    var nameKorean: String = "",
    var listSize: Int = 0
) : Item(), ExpandableItem {

    // The bold font is loaded from assets once per header instance and applied to the Korean name.
    private val typeface : Typeface = Typeface.createFromAsset(App().assets, "fonts/Cuprum-Bold.ttf")

    // Assigned only in setExpandableGroup; reading it before then throws.
    private lateinit var expandableGroup: ExpandableGroup

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // Top divider only for items after the first
        viewHolder.containerView.ttn_divider_top.showIf(position > 0)

        // The arrow shows only when the list has more than one entry, matching the click rule
        // below.
        viewHolder.containerView.ttn_arrow.showIf(listSize > 1, true)

        // A Korean name of only spaces counts as empty and hides its view.
        viewHolder.containerView.ttn_title_korean.showIf(nameKorean.trim().isNotEmpty(), true)

        // Expanded headers get the grey_800 background, collapsed ones the other color.
        with(viewHolder.containerView.ttn_container) {
            this.setBackgroundColor(
                if (expandableGroup.isExpanded)
                    R.color.grey_800.asColor()
                else
                    "#00424242".asColor()
            )
        }

        with(viewHolder.containerView.ttn_title) {
            text = name
        }
        with(viewHolder.containerView.ttn_title_korean) {
            text = nameKorean
            setTypeface(typeface, Typeface.BOLD)
        }

        // The icon and background are refreshed on every tap, even when a listSize of 1 or less
        // blocks the toggle.
        viewHolder.containerView.ttn_container.setOnClickListener {
            if (listSize > 1) {
                expandableGroup.onToggleExpanded()
            }
            viewHolder.containerView.ttn_arrow.setImageResource(
                if (expandableGroup.isExpanded)
                    R.drawable.ic_arrow_up_white_24dp
                else
                    R.drawable.ic_arrow_down_white_24dp
            )

            with(viewHolder.containerView.ttn_container) {
                this.setBackgroundColor(
                    if (expandableGroup.isExpanded)
                        R.color.grey_800.asColor()
                    else
                        "#00424242".asColor()
                )
            }
        }
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun getLayout(): Int {
        return R.layout.technique_header_node
    }
}
