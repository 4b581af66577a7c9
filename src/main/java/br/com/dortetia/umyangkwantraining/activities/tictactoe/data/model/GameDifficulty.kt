/*
 * Difficulty levels that computerMove passes to AIPlayer.move, each with an integer value.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

enum class GameDifficulty(val value: Int) {
    EASY(4), MEDIUM(5), HARD(6)
}
