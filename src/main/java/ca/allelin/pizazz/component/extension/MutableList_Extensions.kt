package ca.allelin.pizazz.component.extension

import ca.allelin.pizazz.attribute.Attribute
import ca.allelin.pizazz.attribute.conflictsWith

/**
 * allows merging of 2 lists of attributes, to avoid conflicts, we usually drop prior conflicting attributes
 *
 */
fun MutableList<Attribute>.merge(attributes : List<Attribute>) : MutableList<Attribute> {
    // Every earlier entry that conflicts with an incoming one is dropped first, for example a
    // TextColor replacing an older TextColor.
    for(attribute in attributes) {
        removeIfMetsCondition{
            it.conflictsWith(attribute)
        }
    }

    // The incoming attributes are appended together, so two conflicting entries inside the same
    // list both stay.
    addAll(attributes)

    // Returns the receiver itself, so merge calls can be chained.
    return this
}
