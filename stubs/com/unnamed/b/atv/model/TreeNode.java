// Stand-in for AndroidTreeView (not served here): a tree node holding a value, its children and the holder that draws it.
package com.unnamed.b.atv.model;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.List;

public class TreeNode {

    private final Object value;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    private boolean expanded;
    private BaseNodeViewHolder<?> viewHolder;

    public TreeNode(Object value) {
        this.value = value;
    }

    /** The invisible top node; its children are the first visible level. */
    public static TreeNode root() {
        return new TreeNode(null);
    }

    public TreeNode addChild(TreeNode child) {
        // Unlike the library's addChild, which only sets the new parent and appends, this stub
        // first removes the child from any previous parent's list, so a node can't sit under two
        // parents.
        if (child.parent != null) child.parent.children.remove(child);
        child.parent = this;
        children.add(child);
        return this;
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** The root is level 0, its children level 1, and so on. */
    public int getLevel() {
        int level = 0;
        for (TreeNode n = parent; n != null; n = n.parent) level++;
        return level;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public BaseNodeViewHolder<?> getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(BaseNodeViewHolder<?> viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Draws one node. getView() is the node's block: the node view on top, then the container
     * that receives the children's blocks when the node expands.
     */
    public abstract static class BaseNodeViewHolder<E> {
        protected Context context;
        protected AndroidTreeView tView;
        protected TreeNode mNode;
        protected View mView;
        protected int containerStyle;
        private View nodeView;
        private LinearLayout nodeItems;

        public BaseNodeViewHolder(Context context) {
            this.context = context;
        }

        public abstract View createNodeView(TreeNode node, E value);

        /** Called when the node expands (true) or collapses (false). */
        public void toggle(boolean active) {
        }

        public void setTreeView(AndroidTreeView treeView) {
            this.tView = treeView;
        }

        public AndroidTreeView getTreeView() {
            return tView;
        }

        public void setContainerStyle(int style) {
            containerStyle = style;
        }

        @SuppressWarnings("unchecked")
        public View getView() {
            if (mView != null) return mView;
            LinearLayout block = new LinearLayout(context);
            block.setOrientation(LinearLayout.VERTICAL);
            nodeView = createNodeView(mNode, (E) mNode.getValue());
            block.addView(nodeView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            nodeItems = containerStyle != 0
                    ? new LinearLayout(context, null, 0, containerStyle)
                    : new LinearLayout(context);
            if (containerStyle == 0) {
                int indent = Math.round(24 * context.getResources().getDisplayMetrics().density);
                nodeItems.setPadding(indent, 0, 0, 0);
            }
            nodeItems.setOrientation(LinearLayout.VERTICAL);
            nodeItems.setVisibility(View.GONE);
            block.addView(nodeItems, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mView = block;
            return mView;
        }

        public View getNodeView() {
            getView();
            return nodeView;
        }

        public LinearLayout getNodeItemsView() {
            getView();
            return nodeItems;
        }

        public void setNode(TreeNode node) {
            this.mNode = node;
        }
    }
}
