package br.com.dortetia.umyangkwantraining.activities.tictactoe.data

import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Board
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Cell
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameState
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Seed

/**
 * Owns the board of the game (the same instance for every game) and tells the listener the state
 * after each move.
 */
class DataManager {

    interface OnGameStatusChange {
        fun onStatusChange(gameState: GameState)
    }

    val board = Board()
    private var listener: OnGameStatusChange? = null

    fun setOnGameStatusChangeListener(listener: OnGameStatusChange) {
        this.listener = listener
    }

    fun initGame() {
        board.clear()
        listener?.onStatusChange(GameState.PLAYING)
    }

    // The caller plays only empty cells of a game still going on
    fun playerMove(seed: Seed, row: Int, col: Int): Cell {
        board.makeMove(row, col, seed)
        // The state is computed after the move is placed, so the listener hears this move's
        // outcome. Wins are tested before a full board, so a last move that closes a line is a
        // win, not a draw.
        listener?.onStatusChange(when {
            board.hasWon(Seed.CROSS) -> GameState.CROSS_WON
            board.hasWon(Seed.NOUGHT) -> GameState.NOUGHT_WON
            board.emptyCells.isEmpty() -> GameState.DRAW
            else -> GameState.PLAYING
        })
        // Cells are stored row by row: row 1, col 2 is index 5.
        return board.cells[row * 3 + col]
    }
}
