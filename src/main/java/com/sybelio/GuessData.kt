/*
 * Holds one guess record: game name, game type, fix type and number, each as a nullable string.
 */
package com.sybelio

class GuessData {
    var game_name: String? = null
    var game_type: String? = null
    var fix_type: String? = null
    var number: String? = null
}
