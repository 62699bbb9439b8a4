/*
 * Plain holder of nullable text for one game: its name, fr and sr open and close times and
 * results, and status.
 */
package com.sybelio

class GameData {
    var gameName: String? = null
    var frOpenTime: String? = null
    var frCloseTime: String? = null
    var srOpenTime: String? = null
    var srCloseTime: String? = null
    var frResult: String? = null
    var srResult: String? = null
    var gameStatus: String? = null
}
