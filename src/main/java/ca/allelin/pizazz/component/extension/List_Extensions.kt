package ca.allelin.pizazz.component.extension

/**
 * Removes every element for which [filter] returns true.
 */
fun <T> MutableList<T>.removeIfMetsCondition(filter: (T) -> Boolean) {
    // Removing through the iterator avoids a ConcurrentModificationException during the loop.
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (filter(iterator.next())) iterator.remove()
    }
}
