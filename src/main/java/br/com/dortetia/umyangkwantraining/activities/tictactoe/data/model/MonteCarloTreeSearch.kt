package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

import kotlin.math.ln
import kotlin.math.sqrt
import kotlin.random.Random

class MonteCarloTreeSearch(
    private val board: Board,
    private val difficulty: GameDifficulty
) {

    // Represents a node in the Monte Carlo Tree
    private data class Node(
        val board: Board,
        val lastMove: Move? = null,
        val parent: Node? = null,
    ) {
        var visits: Int = 0
        var totalScore: Int = 0

        val children: MutableList<Node> = mutableListOf()
        val untriedMoves: MutableList<Move> =
            board.emptyCells.map { Move(it!!.row, it.col, -1) }.toMutableList()

        // UCB1 score, for the side that made the child's move; unvisited children are always preferred
        fun bestChild(): Node =
            children.maxByOrNull {
                // MAX_VALUE makes every unvisited child win before ln or division by zero visits
                // is reached.
                if (it.visits == 0) {
                    Double.MAX_VALUE
                } else {
                    (if (it.board.toMove() == Seed.CROSS) -it.totalScore else it.totalScore).toDouble() / it.visits +
                            sqrt(2 * ln(visits.toDouble()) / it.visits)
                }
            } ?: throw IllegalStateException("No valid moves found.")
    }

    // Main MCTS method to find the best move
    fun findBestMove(): Move {
        // The search works on a copy so that moves made while searching never touch the live
        // board.
        val root = Node(board.copy())
        // Runs difficulty.value iterations; if that value is zero or less, no iteration runs and
        // the fallback move is returned.
        repeat(difficulty.value) {
            val promisingNode = selectPromisingNode(root)
            val simulationResult = simulateRandomPlayout(promisingNode)
            backPropagate(promisingNode, simulationResult)
        }
        // Picks the most visited child, the usual robust choice; ties keep the first such child.
        val bestChild = root.children.maxByOrNull { it.visits } ?: root.children.firstOrNull()
        // Move(-1, -1, -1) signals that the root has no children to choose from.
        return bestChild?.lastMove ?: Move(-1, -1, -1)
    }

    // Selection: Traverse the tree from root by UCB1 to the first node with an untried move, and expand it;
    // a finished game is never expanded
    private fun selectPromisingNode(rootNode: Node): Node {
        var node = rootNode
        while (!node.board.isGameOver() && (node.untriedMoves.isNotEmpty() || node.children.isNotEmpty())) {
            if (node.untriedMoves.isNotEmpty()) {
                return expand(node)
            } else {
                node = node.bestChild()
            }
        }
        return node
    }

    // Expansion: Create a new child node from a random untried move
    private fun expand(node: Node): Node {
        // Removing the move ensures each untried move becomes a child at most once.
        val newMove = node.untriedMoves.removeAt(Random.nextInt(node.untriedMoves.size))
        val clonedBoard = node.board.copy()
        clonedBoard.makeMove(newMove.row, newMove.col, node.board.toMove())
        val childNode = Node(clonedBoard, newMove, node)
        node.children.add(childNode)
        return childNode
    }

    // Simulation: Play a random game from the chosen node
    private fun simulateRandomPlayout(node: Node): Int {
        var tempBoard = node.board.copy()
        while (!tempBoard.isGameOver()) {
            val emptyCells = tempBoard.emptyCells
            if (emptyCells.isNotEmpty()) {
                val randomCell = emptyCells.random()
                tempBoard.makeMove(randomCell!!.row, randomCell.col, tempBoard.toMove())
            }
        }
        // Result is 1 for a CROSS win, -1 for a NOUGHT win and 0 for a draw.
        return if (tempBoard.hasWon(Seed.CROSS)) 1 else if (tempBoard.hasWon(Seed.NOUGHT)) -1 else 0
    }

    // Backpropagation: Update nodes up the tree with the simulation result
    private fun backPropagate(node: Node, result: Int) {
        var tempNode: Node? = node
        while (tempNode != null) {
            // Every ancestor up to the root gets the same result, so root visits equal the
            // iteration count.
            tempNode.visits++
            tempNode.totalScore += result
            tempNode = tempNode.parent
        }
    }
}

// CROSS always opens, so it is CROSS's turn while an odd number of cells is empty
private fun Board.toMove(): Seed = if (emptyCells.size % 2 == 1) Seed.CROSS else Seed.NOUGHT
