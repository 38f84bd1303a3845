/*
 * Callback for a single item click that carries no arguments.
 */
package com.zalmetro.hcx.service

interface FromFlashListener {

    fun onItemClick()
}
