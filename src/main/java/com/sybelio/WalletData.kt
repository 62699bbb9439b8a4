package com.sybelio

/**
 * One ledger row as the server sends it: a signed amount, its remark and its date.
 */
class WalletData {
    /**
     * All three are kept as the server's text, so any sign is part of the string.
     */
    var amount: String? = null
    var remark: String? = null
    var date: String? = null
}
