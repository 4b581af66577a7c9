// Stand-in for the vendored gyso tree view (not in the first commit): the layout managers the app names, all the one plain layout in their direction.
package br.com.dortetia.umyangkwantraining.views.gyso.treeview.layout

import android.content.Context
import br.com.dortetia.umyangkwantraining.views.gyso.treeview.line.BaseLine

class BoxDownTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

/**
 * The UpAndDown managers here (this, Table and Compact) stack every level below the root, unlike
 * the library's, which spread the root's children above and below it.
 */
class BoxVerticalUpAndDownLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class TableDownTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class TableVerticalUpAndDownLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class CompactDownTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class CompactVerticalUpAndDownLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

/**
 * Both ring managers here lay the tree downwards in levels, unlike the library's, which arrange
 * nodes in rings around the root.
 */
class CompactRingTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class SimpleRingTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.DOWN)

class BoxUpTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.UP)

class TableUpTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.UP)

class CompactUpTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.UP)

class BoxRightTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

/**
 * The LeftAndRight managers here put every level right of the root, unlike the library's, which
 * split children between both sides.
 */
class BoxHorizonLeftAndRightLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

class TableRightTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

class TableHorizonLeftAndRightLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

class CompactRightTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

class CompactHorizonLeftAndRightLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.RIGHT)

class BoxLeftTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.LEFT)

class TableLeftTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.LEFT)

class CompactLeftTreeLayoutManager(context: Context, spaceParentToChild: Int, spacePeerToPeer: Int, line: BaseLine) :
    TreeLayoutManager(context, spaceParentToChild, spacePeerToPeer, line, Direction.LEFT)

/** Takes no spacing: uses the same gaps as the others would get from the app (200 between levels, 20 between siblings). */
class ForceDirectedTreeLayoutManager(context: Context, line: BaseLine) :
    TreeLayoutManager(context, 200, 20, line, Direction.DOWN)
