/*
 * AndroidTreeView holder that inflates the view for a technique header node and fills both titles
 * from the node's TechniqueHeader value.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import br.com.dortetia.umyangkwantraining.databinding.TechniqueHeaderItemBinding
import br.com.dortetia.umyangkwantraining.extensions.showIf
import com.unnamed.b.atv.model.TreeNode

class TechniqueHeaderHolder(context: Context) :
  TreeNode.BaseNodeViewHolder<TechniqueHeaderHolder.TechniqueHeader>(context) {

  override fun createNodeView(node: TreeNode, value: TechniqueHeader): View {
    val binding = TechniqueHeaderItemBinding.inflate(LayoutInflater.from(context))
    binding.ttnTitle.text = value.name
    binding.ttnTitleKorean.text = value.nameKorean
    // The arrow appears only for nodes that have children.
    binding.ttnArrow.showIf(!node.isLeaf, false)

    return binding.root
  }

  /**
   * Expanding or collapsing the node leaves this view unchanged.
   */
  override fun toggle(active: Boolean) {}

  /**
   * Plain value carried by a tree node. onActionListener is lateinit and must be assigned before
   * it is read.
   */
  class TechniqueHeader {
    lateinit var onActionListener: (TechniqueHeader) -> Unit

    var key: String = ""
    var name: String = ""
    var nameKorean: String = ""
  }
}
