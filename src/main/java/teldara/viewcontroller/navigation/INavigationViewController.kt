package teldara.viewcontroller.navigation

import teldara.viewcontroller.IViewController
import teldara.viewcontroller.ViewControllerAnimator

/**
 * Contract for a view controller that owns a navigation stack above a fixed root; the root is
 * never on the stack, so an empty stack means the root is showing.
 */
interface INavigationViewController {

    /**
     * @return the top view controller in the navigation stack or if the stack is empty
     * returns the root view controller of the navigation view controller
     */
    val topViewController: IViewController

    /**
     * @return sets and unloads the old root view controller if set, which resets the navigation
     * stack and presents the new root view controller
     */
    var rootViewController: IViewController

    /**
     * Present the view controller passed
     *
     * @param vc the view controller we want to present
     * @param animation the animation we want to play for this view presentation
     * @param listener the listener for the presentation which will notify us that the
     * presentation has finished
     */
    fun present(vc: IViewController, animation: ViewControllerAnimator,
                listener: ((Unit) -> Unit)? = null)

    /**
     * Present the view controller passed
     *
     * @param vc the view controller we want to present
     * @param animation the animation we want to play for this view presentation
     * @param listener the listener for the presentation which will notify us that the
     * presentation has finished
     * @param backStack optional backstack, its view controllers are pushed onto the stack
     * (last entry first) and started before [vc] is pushed and animated in on top of the
     * previous top view controller
     */
    fun present(vc: IViewController, animation: ViewControllerAnimator,
                listener: ((Unit) -> Unit)? = null, backStack: List<IViewController> = listOf())


    /**
     * @return dismisses the navigation view controller through the navigation view controller
     * presenting it, or finishes the activity if it isn't presented by one
     */
    fun dismiss(animate: Boolean, callback: ((Unit) -> Unit)? = null)

    /**
     * Navigation view controllers have a built in navigation stack, pass back is when we go back
     * in the stack and pop/remove the top view controller
     *
     * @return dismisses the latest presented view controller. If there's no view controllers
     * in the stack, it will call dismiss()
     */
    fun dismissViewController(animate: Boolean, listener: ((Unit) -> Unit)? = null)

    /**
     * Pops view controllers up until the root view controller
     */
    fun popToRootViewController(animate: Boolean, listener: ((Unit) -> Unit)? = null)

}
