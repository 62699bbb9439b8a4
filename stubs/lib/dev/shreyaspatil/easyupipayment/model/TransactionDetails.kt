// Stand-in for EasyUpiPayment's TransactionDetails (not served): a payment's id and status.
package dev.shreyaspatil.easyupipayment.model

class TransactionDetails(val transactionId: String?, val transactionStatus: TransactionStatus)
