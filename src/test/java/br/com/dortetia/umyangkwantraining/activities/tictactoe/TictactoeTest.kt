/*
 * Tests the tic-tac-toe rules, the computer opponent and the activity's cells. A view model starts
 * a game with the player as CROSS; play() feeds alternating moves to its dataManager and idles the
 * main looper so the posted gameState can be read. searched() builds a board directly and runs the
 * EASY tree search twenty times, because it varies from run to run and one run could hide a poor
 * pick.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe

import android.os.Looper
import androidx.core.content.ContextCompat
import br.com.dortetia.umyangkwantraining.R
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Board
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameDifficulty
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameState
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.MonteCarloTreeSearch
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TictactoeTest {

    /**
     * JUnit builds a new instance for each test method, so each test begins with a fresh game;
     * initGame restarts it within a test.
     */
    private val game = TictactoeViewModel().apply { selectPlayer(Seed.CROSS); initGame() }

    // Moves as "rowcol", taking turns from CROSS
    private fun play(moves: String): GameState? {
        // Each move is two digits, row then column, so "12" is row 1, column 2; even positions
        // play CROSS, odd ones NOUGHT.
        moves.split(" ").forEachIndexed { i, m ->
            game.dataManager.playerMove(if (i % 2 == 0) Seed.CROSS else Seed.NOUGHT, m[0] - '0', m[1] - '0')
        }
        // The state is posted to the main looper, so idling it makes value current.
        shadowOf(Looper.getMainLooper()).idle()
        return game.gameState.value
    }

    @Test
    fun aWholeLineWinsAndAFullBoardWithoutOneIsADraw() {
        assertEquals(GameState.PLAYING, play("00 11 01 22"))
        assertEquals(GameState.CROSS_WON, play("02"))
        assertEquals(0, game.dataManager.board.winLine(Seed.CROSS))

        game.initGame()
        assertEquals(GameState.NOUGHT_WON, play("00 02 01 11 22 20"))
        assertEquals(7, game.dataManager.board.winLine(Seed.NOUGHT))

        game.initGame()
        // Nine moves with no full line end in DRAW.
        assertEquals(GameState.DRAW, play("00 01 02 11 10 20 21 12 22"))
    }

    @Test
    fun onHardTheComputerBlocksTheLineThePlayerWouldClose() {
        // CROSS holds 00 and 01, so on HARD NOUGHT must take cell 2 to close row 0.
        play("00 11 01")
        game.computerMove(GameDifficulty.HARD)
        assertEquals(Seed.NOUGHT, game.dataManager.board.cells[2].content)
    }

    // The cells (0-8) the search picks, run 20 times, on a board given by rows as "XO_/..."
    private fun searched(rows: String): Set<Int> {
        val board = Board()
        // Characters are read row by row, so index i maps to row i / 3 and column i % 3; '_'
        // leaves the cell empty.
        rows.replace("/", "").forEachIndexed { i, c -> if (c != '_') board.makeMove(i / 3, i % 3, if (c == 'X') Seed.CROSS else Seed.NOUGHT) }
        // Each pick becomes a cell index row * 3 + col, and the set gathers every distinct pick.
        return (1..20).map { MonteCarloTreeSearch(board, GameDifficulty.EASY).findBestMove().run { row * 3 + col } }.toSet()
    }

    @Test
    fun theSearchPlaysTheSideWhoseTurnItIsAndTakesTheWinningCell() {
        // NOUGHT to move: 6 wins, and 8 would let CROSS win at 6
        assertEquals(setOf(6), searched("XXO/XOX/_O_"))
        // CROSS to move: 3 or 7 wins, 2 lets NOUGHT win
        assertTrue(setOf(3, 7).containsAll(searched("OX_/_XX/O_O")))
    }

    @Test
    fun aTapShowsThePlayersMarkAndTheComputerAnswers() {
        // Tapping cell 4 must draw a cross there, and after idling exactly one nought must appear,
        // the computer's answer.
        val activity = Robolectric.buildActivity(TictactoeActivity::class.java).setup().get()
        val cells = activity.binding.run { listOf(tictactoe0, tictactoe1, tictactoe2, tictactoe3, tictactoe4, tictactoe5, tictactoe6, tictactoe7, tictactoe8) }
        // Drawables are compared by constant state, because each getDrawable call returns a new
        // instance.
        fun shows(res: Int) = cells.count { it.drawable?.constantState == ContextCompat.getDrawable(activity, res)!!.constantState }

        activity.binding.tictactoe4.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ContextCompat.getDrawable(activity, R.drawable.ic_tictactoe_cross)!!.constantState, activity.binding.tictactoe4.drawable.constantState)
        assertEquals(1, shows(R.drawable.ic_tictactoe_cross))
        assertEquals(1, shows(R.drawable.ic_tictactoe_nought))
    }
}
