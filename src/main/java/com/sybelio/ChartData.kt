/*
 * Holds one chart row's text fields, each null until the parser fills it.
 */
package com.sybelio

class ChartData {
    var game_name: String? = null
    var fr: String? = null
    var sr: String? = null
    var date: String? = null
}
