/*
 * Groupie item that shows one version label, given as a string, in the technique_version_item
 * layout. TechniqueHeader2Item creates one of these for each version number in its horizontal
 * strip.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.view.View
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.databinding.TechniqueVersionItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class TechniqueVersionItem(
  var value: String = ""
) : BindableItem<TechniqueVersionItemBinding>() {

  /**
   * Only sets the tag text, which is read from value on each bind.
   */
  override fun bind(viewBinding: TechniqueVersionItemBinding, position: Int) {
    viewBinding.rowitemTag.text = value
  }

  override fun initializeViewBinding(view: View): TechniqueVersionItemBinding {
    return TechniqueVersionItemBinding.bind(view)
  }

  override fun getLayout(): Int = R.layout.technique_version_item
}
