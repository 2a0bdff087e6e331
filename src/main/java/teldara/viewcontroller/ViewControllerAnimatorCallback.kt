/*
 * Receives start and end notices from an animator for each swap.
 */
package teldara.viewcontroller

interface ViewControllerAnimatorCallback{
    fun onStart()
    fun onEnd()
}
