// Stand-in for Groupie (not served here): the GroupAdapter of plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}
