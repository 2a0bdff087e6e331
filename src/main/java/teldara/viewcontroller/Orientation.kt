package teldara.viewcontroller

/**
 * An enum used to describe the orientation of an animation such as a [ViewControllerAnimator].
 */
enum class Orientation {
    /**
     * The animation has no preferred orientation
     */
    ANY,
    /**
     * Denotes a horizontal animation
     */
    HORIZONTAL,
    /**
     * Denotes a vertical animation
     */
    VERTICAL;
}
