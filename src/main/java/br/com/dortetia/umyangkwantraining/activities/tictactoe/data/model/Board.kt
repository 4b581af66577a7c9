package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

/**
 * The 3x3 grid of one game. Lines are numbered as the layout's win views: rows 0-2, columns 3-5,
 * then the diagonal from the top left (6) and the one from the top right (7).
 */
class Board {

    /**
     * Index is row * 3 + col, so cell 7 is row 2, column 1.
     */
    val cells: List<Cell> = List(9) { Cell(it / 3, it % 3) }

    val emptyCells: List<Cell?>
        get() = cells.filter { it.content == Seed.EMPTY }

    fun clear() = cells.forEach { it.clear() }

    /**
     * Only contents are copied into fresh cells, so moves on the copy never reach this board.
     */
    fun copy(): Board = Board().also { board -> cells.forEach { board.cells[it.row * 3 + it.col].content = it.content } }

    fun makeMove(row: Int, col: Int, seed: Seed) {
        cells[row * 3 + col].content = seed
    }

    // -1 when seed holds no whole line
    fun winLine(seed: Seed): Int = LINES.indexOfFirst { line -> line.all { cells[it].content == seed } }

    fun hasWon(seed: Seed): Boolean = winLine(seed) != -1

    fun isGameOver(): Boolean = hasWon(Seed.CROSS) || hasWon(Seed.NOUGHT) || emptyCells.isEmpty()

    companion object {
        // This order fixes the numbers winLine returns. Reordering changes which win view a line
        // maps to.
        private val LINES = listOf(
            listOf(0, 1, 2), listOf(3, 4, 5), listOf(6, 7, 8),
            listOf(0, 3, 6), listOf(1, 4, 7), listOf(2, 5, 8),
            listOf(0, 4, 8), listOf(2, 4, 6)
        )
    }
}
