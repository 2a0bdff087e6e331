package ca.allelin.pizazz.component.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Keeps the states in insertion order. Android picks the first entry whose state set matches, so
 * broader states such as an empty IntArray must be appended last.
 */
class StateListResource(private val states: ArrayList<State>) {

    /** Converts the list of states resources into a real [StateListDrawable]. */
    fun toStateListDrawable(context: Context): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        // Each color resource is resolved against the given context when this is called, so the
        // result follows that context's theme.
        for (i in states.indices) {
            stateListDrawable.addState(
                states[i].state,
                ColorDrawable(ContextCompat.getColor(context, states[i].color))
            )
        }
        return stateListDrawable
    }

    /** Converts the list of state resources into a real [ColorStateList]. */
    fun toColorStateList(context: Context): ColorStateList {
        // These two lists are filled in step so the state at index i pairs with the color at index
        // i, as ColorStateList requires.
        val stateList = ArrayList<IntArray>()
        val colorList = ArrayList<Int>()

        for (i in states.indices) {
            stateList.add(states[i].state)
            colorList.add(ContextCompat.getColor(context, states[i].color))
        }

        return ColorStateList(stateList.toTypedArray(), colorList.toIntArray())
    }

    /** Holds a state and it's color. */
    class State(val state: IntArray, @ColorRes val color: Int)

    /** A helper class to generate a [StateListResource]. */
    class Builder {

        /**
         * build passes this same list to StateListResource without copying it, so appending after
         * build also changes the built instance.
         */
        private val states: ArrayList<State> = ArrayList()

        /** Adds a state and it's matching color. */
        fun append(state: IntArray, @ColorRes color: Int) = apply {
            states.add(State(state, color))
        }

        /** Creates the [StateListResource] from the previously given states and colors. */
        fun build() = StateListResource(states)
    }
}
