/*
 * Holds the shared host address used as the base for image URLs.
 */
package com.zalmetro.hcx.network

object BaseUrl {

    const val baseImgUrl = "https://www.app-host.example"
}
