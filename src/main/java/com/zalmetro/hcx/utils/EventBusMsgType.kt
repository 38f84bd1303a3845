/*
 * Holds Int codes 1000 to 1002 and three String constants whose text is identical.
 */
package com.zalmetro.hcx.utils

object EventBusMsgType {
    const val msgWxPay = 1000
    const val msgPaySuccess = 1001
    const val msgBottom = 1002

    const val paySuccess = "success"
    const val bankCardSuccess = "success"
    const val uploadStatus = "success"
}
