// Stand-in for EasyUpiPayment's TransactionStatus (not served).
package dev.shreyaspatil.easyupipayment.model

enum class TransactionStatus { SUCCESS, FAILURE, SUBMITTED }
