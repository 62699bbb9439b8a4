/*
 * Plain holder for one rate row, and each field starts null.
 */
package com.sybelio

class RateData {

    var id:String? = null
    var gameName:String? = null
    var rate:String? = null
}
