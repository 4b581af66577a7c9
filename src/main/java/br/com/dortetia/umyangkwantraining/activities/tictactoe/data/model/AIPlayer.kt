package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

/**
 * The computer's side of the game, reading the board it was given. mySeed is its mark and oppSeed
 * the human's; both follow seed.
 */
class AIPlayer(private val board: Board) {

    var mySeed: Seed = Seed.NOUGHT
        private set
    var oppSeed: Seed = Seed.CROSS
        private set

    /**
     * Assigning CROSS makes the opponent NOUGHT. Any other value makes it CROSS.
     */
    var seed: Seed
        get() = mySeed
        set(value) {
            mySeed = value
            oppSeed = if (value == Seed.CROSS) Seed.NOUGHT else Seed.CROSS
        }

    /**
     * The search runs difficulty.value iterations, too few to see a line about to close, so on HARD
     * a line one move from completion is closed first: the computer's own, else the human's.
     */
    fun move(difficulty: GameDifficulty): Move {
        if (difficulty == GameDifficulty.HARD) {
            (closing(mySeed) ?: closing(oppSeed))?.let { return Move(it.row, it.col, 0) }
        }
        return MonteCarloTreeSearch(board, difficulty).findBestMove()
    }

    // An empty cell that would give seed a whole line, or null
    private fun closing(seed: Seed): Cell? = board.emptyCells.firstOrNull {
        // Each cell is tried on a copy, so testing never changes the board the game shows.
        board.copy().apply { makeMove(it!!.row, it.col, seed) }.hasWon(seed)
    }
}
