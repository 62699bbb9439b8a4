/*
 * Holds one bid row as parsed from the server's JSON, each field a nullable string.
 */
package com.sybelio

class BidData {
    var game_name: String? = null
    var game_type: String? = null
    var housing: String? = null
    var ending: String? = null
    var number: String? = null
    var points: String? = null
    var date: String? = null
}
