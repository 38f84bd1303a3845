/*
 * Holds one compile-time String constant, wxAppId, for other code to read.
 */
package com.zalmetro.hcx.utils

object ElitesGrpKey {
    const val wxAppId = "YOUR_WX_APP_ID"
}
