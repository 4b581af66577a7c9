/*
 * AndroidTreeView holder that inflates the view for a technique execution node and shows its
 * description text.
 */
package br.com.dortetia.umyangkwantraining.models.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import br.com.dortetia.umyangkwantraining.databinding.TechniqueExecutionItemBinding
import com.unnamed.b.atv.model.TreeNode

class TechniqueItemHolder(context: Context) :
  TreeNode.BaseNodeViewHolder<TechniqueItemHolder.TechniqueItem>(context) {

  override fun createNodeView(node: TreeNode, value: TechniqueItem): View {
    val binding = TechniqueExecutionItemBinding.inflate(LayoutInflater.from(context))
    binding.tenDescription.text = value.description

    return binding.root
  }

  /**
   * Expanding or collapsing the node does not change this view.
   */
  override fun toggle(active: Boolean) {
  }

  /**
   * Value carried by a tree node. onActionListener is lateinit, so it must be assigned before any
   * read.
   */
  class TechniqueItem {
    lateinit var onActionListener: (TechniqueItem) -> Unit

    var key: String = ""
    var description: String = ""
  }
}
