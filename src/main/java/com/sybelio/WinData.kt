/*
 * Holds one win record's fields as nullable strings, all null until set, read by WinAdapter.
 */
package com.sybelio

class WinData {
    var game_name: String? = null
    var game_type: String? = null
    var date: String? = null
    var points: String? = null
    var win_points: String? = null
    var number: String? = null
    var housing: String? = null
    var ending: String? = null
}
