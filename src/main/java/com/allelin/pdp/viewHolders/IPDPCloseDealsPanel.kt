/*
 * Single-method callback that asks for the deals panel to be closed.
 */
package com.allelin.pdp.viewHolders

interface IPDPCloseDealsPanel {
	fun closeDealsPanel()
}
