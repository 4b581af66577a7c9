/*
 * Game status that DataManager reports and the view model republishes through gameState.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model

enum class GameState {
    PLAYING, DRAW, CROSS_WON, NOUGHT_WON
}
