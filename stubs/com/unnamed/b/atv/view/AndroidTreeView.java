// Stand-in for AndroidTreeView (not served here): builds a vertical list of node views whose children sit in indented containers that expand and collapse.
package com.unnamed.b.atv.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

public class AndroidTreeView {

    private final Context context;
    private final TreeNode root;
    private boolean animate;
    private int containerStyle;
    private Class<? extends TreeNode.BaseNodeViewHolder> defaultViewHolder = PlainHolder.class;
    private LinearLayout rootContainer;

    public AndroidTreeView(Context context, TreeNode root) {
        this.context = context;
        this.root = root;
    }

    public void setDefaultAnimation(boolean animate) {
        this.animate = animate;
    }

    public void setDefaultContainerStyle(int style) {
        this.containerStyle = style;
    }

    public void setDefaultViewHolder(Class<? extends TreeNode.BaseNodeViewHolder> viewHolder) {
        this.defaultViewHolder = viewHolder;
    }

    /** The whole tree: the root's children, each followed by its (collapsed) children. */
    public View getView() {
        // The library returns the tree wrapped in a scrolling view; this stub returns the bare
        // vertical list, built once and then reused by later calls, expandAll and collapseAll.
        if (rootContainer == null) {
            rootContainer = new LinearLayout(context);
            rootContainer.setOrientation(LinearLayout.VERTICAL);
            rootContainer.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // With animation on, this stub only sets a LayoutTransition on the containers, while
            // the library animates each expand and collapse with its own height animation.
            if (animate) rootContainer.setLayoutTransition(new LayoutTransition());
            for (TreeNode child : root.getChildren()) rootContainer.addView(blockOf(child));
        }
        return rootContainer;
    }

    public void expandAll() {
        getView();
        for (TreeNode child : root.getChildren()) expand(child, true);
    }

    public void collapseAll() {
        getView();
        for (TreeNode child : root.getChildren()) collapse(child, true);
    }

    public void expandNode(TreeNode node) {
        expand(node, false);
    }

    public void collapseNode(TreeNode node) {
        collapse(node, false);
    }

    private void toggleNode(TreeNode node) {
        if (node.isExpanded()) collapse(node, false);
        else expand(node, false);
    }

    private void expand(TreeNode node, boolean deep) {
        TreeNode.BaseNodeViewHolder<?> holder = holderOf(node);
        LinearLayout items = holder.getNodeItemsView();
        if (!node.isLeaf()) {
            if (items.getChildCount() != node.getChildren().size()) {
                items.removeAllViews();
                for (TreeNode child : node.getChildren()) items.addView(blockOf(child));
            }
            items.setVisibility(View.VISIBLE);
            node.setExpanded(true);
            holder.toggle(true);
        }
        if (deep) for (TreeNode child : node.getChildren()) expand(child, true);
    }

    private void collapse(TreeNode node, boolean deep) {
        TreeNode.BaseNodeViewHolder<?> holder = holderOf(node);
        holder.getNodeItemsView().setVisibility(View.GONE);
        if (node.isExpanded()) {
            node.setExpanded(false);
            holder.toggle(false);
        }
        if (deep) for (TreeNode child : node.getChildren()) {
            if (child.getViewHolder() != null) collapse(child, true);
        }
    }

    private View blockOf(TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = holderOf(node);
        View block = holder.getView();
        if (block.getParent() instanceof ViewGroup) ((ViewGroup) block.getParent()).removeView(block);
        if (animate) holder.getNodeItemsView().setLayoutTransition(new LayoutTransition());
        holder.getNodeView().setOnClickListener(v -> toggleNode(node));
        return block;
    }

    private TreeNode.BaseNodeViewHolder<?> holderOf(TreeNode node) {
        TreeNode.BaseNodeViewHolder<?> holder = node.getViewHolder();
        if (holder == null) {
            try {
                holder = defaultViewHolder.getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + defaultViewHolder.getName(), e);
            }
            node.setViewHolder(holder);
        }
        if (holder.getTreeView() == null) {
            holder.setTreeView(this);
            holder.setContainerStyle(containerStyle);
            holder.setNode(node);
        }
        return holder;
    }

    /** Used when no holder class is given: the value's text. */
    public static class PlainHolder extends TreeNode.BaseNodeViewHolder<Object> {
        public PlainHolder(Context context) {
            super(context);
        }

        @Override
        public View createNodeView(TreeNode node, Object value) {
            TextView text = new TextView(context);
            text.setText(String.valueOf(value));
            int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            return text;
        }
    }
}
