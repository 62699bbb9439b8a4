package com.sybelio

/**
 * One entry of the local play table; a field that the entry doesn't use holds "NA".
 */
class PlayData {
    var id: String? = null
    var number: String? = null
    var housing: String? = null
    var ending: String? = null
    /**
     * This is stored as text, and the total in refresh expects it to parse as an Int.
     */
    var points: String? = null
}
