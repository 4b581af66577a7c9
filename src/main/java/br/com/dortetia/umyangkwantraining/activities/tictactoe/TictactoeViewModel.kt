/*
 * Connects the UI to DataManager and AIPlayer. selectPlayer sets which side the computer plays and
 * posts gameInit, and initGame then resets the board and, when the computer goes first, places its
 * mark at row 0, column 0. Every move, from the human or the computer, goes through
 * dataManager.playerMove, and the returned Cell is posted to gameBoardReload so the view can
 * redraw it. Status changes from DataManager reach gameState through the listener registered in
 * init.
 */
package br.com.dortetia.umyangkwantraining.activities.tictactoe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.DataManager
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.AIPlayer
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Cell
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameDifficulty
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.GameState
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Move
import br.com.dortetia.umyangkwantraining.activities.tictactoe.data.model.Seed
import br.com.dortetia.umyangkwantraining.bases.BaseViewModel

class TictactoeViewModel : BaseViewModel() {

    var computerFirst = false
    val dataManager: DataManager = DataManager()
    /**
     * Built from dataManager.board, so it must stay declared after dataManager, which Kotlin
     * initializes first.
     */
    val computer = AIPlayer(dataManager.board)

    private val _gameState = MutableLiveData<GameState>()
    val gameState: LiveData<GameState> = _gameState

    private val _gameInit = MutableLiveData<Boolean>()
    val gameInit: LiveData<Boolean> = _gameInit

    private val _gameBoardReload = MutableLiveData<Cell>()
    val gameBoardReload: LiveData<Cell> = _gameBoardReload

    private val _onComputerMoved = MutableLiveData<Boolean>()
    val onComputerMoved: LiveData<Boolean> = _onComputerMoved

    init {
        dataManager.setOnGameStatusChangeListener(object : DataManager.OnGameStatusChange{
            override fun onStatusChange(gameState: GameState) {
                _gameState.postValue(gameState)
            }
        })
    }

    fun selectPlayer(seed: Seed) {
        when(seed) {
            Seed.CROSS -> {
                computerFirst = false
                computer.seed = Seed.NOUGHT
            }
            else -> {
                computerFirst = true
                computer.seed = Seed.CROSS
            }
        }
        _gameInit.postValue(true)
    }

    fun initGame() {
        dataManager.initGame()
        // The computer's opening move is fixed to the top-left corner rather than chosen by
        // AIPlayer.
        if(computerFirst) _gameBoardReload.postValue(dataManager.playerMove(computer.mySeed, 0, 0))

    }

    fun playerMove(row: Int, col: Int) {
        // The human plays the computer's opponent seed.
        _gameBoardReload.postValue(dataManager.playerMove(computer.oppSeed, row, col))
    }

    fun computerMove(difficulty: GameDifficulty) {
        val move : Move = computer.move(difficulty)
        _gameBoardReload.postValue(dataManager.playerMove(computer.mySeed, move.row, move.col))
        // Posted after gameBoardReload, but if both are posted before the main thread runs, each
        // LiveData still delivers its own latest value.
        _onComputerMoved.postValue(true)
    }

}
