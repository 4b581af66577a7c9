/*
 * Shows a game of tic-tac-toe against the computer, kept in TictactoeViewModel so it survives
 * recreation. A tap on an empty cell of an unfinished game, on the player's turn, calls
 * playerMove. The gameBoardReload observer then redraws and, when the new mark belongs to the
 * computer's opponent, asks for computerMove at the chosen difficulty. The gameState observer
 * redraws and alerts on a draw, a win or a loss. Choosing a level or reset starts a new game with
 * the player as CROSS.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe

import android.os.Bundle

import androidx.activity.viewModels

import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.AppCompatParentActivity
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameDifficulty
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameState
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Seed
import br.com.dortetia.umyangkwantraining.databinding.ActivityTictactoeBinding
import br.com.dortetia.umyangkwantraining.extensions.alerter
import br.com.dortetia.umyangkwantraining.extensions.showIf

class TictactoeActivity : AppCompatParentActivity<ActivityTictactoeBinding>(ActivityTictactoeBinding::inflate) {

    private val viewModel: TictactoeViewModel by viewModels()
    /**
     * Read at each computer move. It lives in the activity, so after recreation it is back to
     * MEDIUM while the game itself remains.
     */
    private var difficulty = GameDifficulty.MEDIUM

    /**
     * Read again each time, so the board of a new game is picked up.
     */
    private val board get() = viewModel.dataManager.board
    /**
     * Index i is row i / 3 and column i % 3; for example, tictactoe7 is row 2, column 1.
     */
    private val cells by lazy { binding.run { listOf(tictactoe0, tictactoe1, tictactoe2, tictactoe3, tictactoe4, tictactoe5, tictactoe6, tictactoe7, tictactoe8) } }
    /**
     * The index of each line matches the number board.winLine returns.
     */
    private val wins by lazy { binding.run { listOf(win0, win1, win2, win3, win4, win5, win6, win7) } }
    private val levels by lazy { binding.run { mapOf(GameDifficulty.EASY to easyButton, GameDifficulty.MEDIUM to mediumButton, GameDifficulty.HARD to hardButton) } }

////////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initListeners()
        initObservers()
        // The view model keeps the game when the activity is recreated
        if (savedInstanceState == null) newGame()
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.resetButton.setOnClickListener { newGame() }
        levels.forEach { (level, button) ->
            button.setOnClickListener {
                difficulty = level
                newGame()
            }
        }
        cells.forEachIndexed { i, cell ->
            cell.setOnClickListener {
                // The player (CROSS) starts, so it is their turn while an odd number of cells is empty
                if (board.cells[i].content == Seed.EMPTY && !board.isGameOver() && board.emptyCells.size % 2 == 1) {
                    viewModel.playerMove(i / 3, i % 3)
                }
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun initObservers() {
        viewModel.gameBoardReload.observe(this) { cell ->
            refreshUI()
            // The computer answers once the player's mark is on the board
            if (cell.content == viewModel.computer.oppSeed && !board.isGameOver()) viewModel.computerMove(difficulty)
        }

        viewModel.gameState.observe(this) { state ->
            refreshUI()
            // The win that counts as the player's is the one of the computer's opponent seed; any
            // other end state is the computer's win.
            val player = if (viewModel.computer.oppSeed == Seed.CROSS) GameState.CROSS_WON else GameState.NOUGHT_WON
            when (state) {
                GameState.PLAYING -> {}
                GameState.DRAW -> alerter(2, R.string.tictactoe_title, R.string.tictactoe_draw)
                player -> alerter(1, R.string.tictactoe_title, R.string.tictactoe_won)
                else -> alerter(4, R.string.tictactoe_title, R.string.tictactoe_lost)
            }
        }
    }

////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun newGame() {
        // The player is chosen before initGame builds the new board.
        viewModel.selectPlayer(Seed.CROSS)
        viewModel.initGame()
    }

    private fun refreshUI() {
        // The selected level is drawn at full opacity and the others at half.
        levels.forEach { (level, button) -> button.alpha = if (level == difficulty) 1f else 0.5f }
        cells.forEachIndexed { i, cell ->
            when (board.cells[i].content) {
                Seed.CROSS -> cell.setImageResource(R.drawable.ic_tictactoe_cross)
                Seed.NOUGHT -> cell.setImageResource(R.drawable.ic_tictactoe_nought)
                // Clears a mark left from the previous game.
                Seed.EMPTY -> cell.setImageDrawable(null)
            }
        }
        // winLine gives -1 when that seed has no line, and CROSS is checked first. For example,
        // CROSS -1 and NOUGHT 4 shows win4; -1 for both hides every line.
        val line = board.winLine(Seed.CROSS).takeIf { it != -1 } ?: board.winLine(Seed.NOUGHT)
        wins.forEachIndexed { i, win -> win.showIf(i == line) }
    }
}
