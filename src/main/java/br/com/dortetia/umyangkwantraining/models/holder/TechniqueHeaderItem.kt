/*
 * Groupie header row for an expandable technique group, with a title, an optional Korean title and
 * an expand arrow. Groupie's ExpandableGroup passes itself in through setExpandableGroup. bind
 * reads that group to pick the background colour and to toggle it on click. Unlike
 * TechniqueHeader2Item, this row swaps the arrow image itself and draws a top divider on rows
 * after the first.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.graphics.Typeface
import android.view.View
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.TechniqueHeaderItemBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.showIf
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.viewbinding.BindableItem

class TechniqueHeaderItem(
  var key: String = "",
  var name: String = "",
  var nameKorean: String = "",
  var listSize: Int = 0
) : BindableItem<TechniqueHeaderItemBinding>(), ExpandableItem {

  private val typeface = Typeface.createFromAsset(App().assets, "fonts/Cuprum-Bold.ttf")
  /**
   * Set by setExpandableGroup. bind reads it, so it must be assigned first or the access throws.
   */
  private lateinit var expandableGroup: ExpandableGroup

  override fun bind(viewBinding: TechniqueHeaderItemBinding, position: Int) {
    // The divider is hidden at adapter position 0 and shown at every later position.
    viewBinding.ttnDividerTop.showIf(position > 0)
    viewBinding.ttnArrow.showIf(listSize > 1, true)
    viewBinding.ttnTitleKorean.showIf(nameKorean.trim().isNotEmpty(), true)
    // Expanded groups get the grey colour resource and collapsed groups get the other colour
    // string, matching what the click handler sets later.
    viewBinding.ttnContainer.setBackgroundColor(
      if (expandableGroup.isExpanded)
        R.color.grey_800.asColor()
      else
        "#00424242".asColor()
    )

    viewBinding.ttnTitle.text = name
    viewBinding.ttnTitleKorean.text = nameKorean
    viewBinding.ttnTitleKorean.setTypeface(typeface, Typeface.BOLD)

    // Groups whose listSize is 1 or less do not toggle. The arrow still shows the up image when
    // the group is expanded and the down image when it is collapsed, and the background is
    // refreshed the same way as in bind.
    viewBinding.ttnContainer.setOnClickListener {
      if (listSize > 1)
        expandableGroup.onToggleExpanded()

      viewBinding.ttnArrow.setImageResource(
        if (expandableGroup.isExpanded)
          R.drawable.ic_arrow_up_white_24dp
        else
          R.drawable.ic_arrow_down_white_24dp
      )

      viewBinding.ttnContainer.setBackgroundColor(
        if (expandableGroup.isExpanded)
          R.color.grey_800.asColor()
        else
          "#00424242".asColor()
      )
    }
  }

  override fun initializeViewBinding(view: View): TechniqueHeaderItemBinding {
    return TechniqueHeaderItemBinding.bind(view)
  }

  override fun getLayout(): Int = R.layout.technique_header_item

  override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
    expandableGroup = onToggleListener
  }

}
