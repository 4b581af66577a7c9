/*
 * Groupie header row for an expandable technique group that also shows a horizontal strip of
 * version numbers. Groupie's ExpandableGroup hands itself to the item through setExpandableGroup.
 * bind then reads that group to draw the expanded or collapsed look and to toggle it on click.
 * Each bind rebuilds the version strip from versions, and the private helper sets the corner radii
 * and background for the current state.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.app.App
import br.com.dortetia.umyangkwantraining.databinding.TechniqueHeader2ItemBinding
import br.com.dortetia.umyangkwantraining.extensions.asColor
import br.com.dortetia.umyangkwantraining.extensions.dpToPx
import br.com.dortetia.umyangkwantraining.extensions.showIf
import com.tistory.zladnrms.roundablelayout.RoundableLayout
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.viewbinding.BindableItem

class TechniqueHeader2Item(
  var key: String = "",
  var name: String = "",
  var nameKorean: String = "",
  var versions: MutableList<Int> = mutableListOf(),
  var listSize: Int = 0
) : BindableItem<TechniqueHeader2ItemBinding>(), ExpandableItem {

  /**
   * Loaded once per item instance from the app assets and applied to the Korean title on every
   * bind.
   */
  private val typeface = Typeface.createFromAsset(App().assets, "fonts/Cuprum-Bold.ttf")
  /**
   * Must be assigned through setExpandableGroup before bind runs, because reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var expandableGroup: ExpandableGroup

  override fun bind(viewBinding: TechniqueHeader2ItemBinding, position: Int) {
    viewBinding.ttnArrow.showIf(listSize > 1, true)
    viewBinding.ttnTitleKorean.showIf(nameKorean.trim().isNotEmpty(), false)

    toggleContainerBackgroundColor(
      viewBinding.ttnContainer,
      expandableGroup.isExpanded
    )

    viewBinding.ttnTitle.text = name
    viewBinding.ttnTitleKorean.text = nameKorean
    viewBinding.ttnTitleKorean.setTypeface(typeface, Typeface.BOLD)

    // Each number becomes a text tag, so versions [1, 3] yield tags "1" and "3". A new section and
    // adapter replace the strip on every bind.
    val items = versions.map {
      TechniqueVersionItem(it.toString())
    }
    viewBinding.ttnVersions.layoutManager = LinearLayoutManager(
      App().applicationContext, LinearLayoutManager.HORIZONTAL, false
    )
    val section = Section()
    section.update(items)

    val adapter = GroupieAdapter()
    adapter.add(section)
    viewBinding.ttnVersions.adapter = adapter

    // A group whose listSize is 1 or less is never toggled, but the arrow and background are still
    // reset to the group's current state.
    viewBinding.ttnContainer.setOnClickListener {
      if (listSize > 1)
        expandableGroup.onToggleExpanded()

      viewBinding.ttnArrow.setChecked(expandableGroup.isExpanded)
      toggleContainerBackgroundColor(
        viewBinding.ttnContainer,
        expandableGroup.isExpanded
      )
    }
  }

  override fun initializeViewBinding(view: View): TechniqueHeader2ItemBinding {
    return TechniqueHeader2ItemBinding.bind(view)
  }

  override fun getLayout(): Int = R.layout.technique_header2_item

  override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
    expandableGroup = onToggleListener
  }

  /**
   * Starts from the collapsed look, with rounded bottom corners of 5.2 dp and a dark fill. For an
   * expanded group it then squares the bottom corners and switches to the grey colour.
   */
  private fun toggleContainerBackgroundColor(layout: RoundableLayout, isExpanded: Boolean) {
    layout.cornerLeftBottom = 5.2f.dpToPx()
    layout.cornerRightBottom = 5.2f.dpToPx()
    layout.setBackgroundColor("#393939".asColor())
    if (isExpanded) {
      layout.cornerLeftBottom = 0f
      layout.cornerRightBottom = 0f
      layout.setBackgroundColor(R.color.grey_800.asColor())
    }
  }
}
