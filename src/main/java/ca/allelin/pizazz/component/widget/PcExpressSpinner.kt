/*
 * Wraps a Spinner so that selection changes arrive as RxJava streams. Every constructor calls
 * init, which installs a Listener. The Listener sends the selected position to one PublishSubject
 * and nothing-selected events to another. Callers subscribe through the read-only Observable views
 * of those subjects. setAdapter builds an ArrayAdapter that uses this module's item and dropdown
 * layouts.
 */
package ca.allelin.pizazz.component.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import ca.allelin.pizazz.component.R

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

class PcExpressSpinner: Spinner {

    /**
     * PublishSubject keeps no history, so a selection made before anyone subscribes is never
     * replayed to later subscribers.
     */
    private val itemSelectedSubject = PublishSubject.create<Int>()
    private val doNothingSubject = PublishSubject.create<Unit>()

    val onItemSelected: Observable<Int> = itemSelectedSubject
    val onDoNothing: Observable<Unit> = doNothingSubject

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    fun init(attrs: AttributeSet?, defStyleAttr: Int?) {
        onItemSelectedListener = Listener(itemSelectedSubject, doNothingSubject)
    }

    /**
     * ArrayAdapter shows each element through its toString(), and onItemSelected reports only the
     * position, so callers must map the position back to their own list.
     */
    fun <T> setAdapter(objects: List<T>) {
        val valueAdapter = ArrayAdapter(
            context,
            R.layout.spinner_item_pc_express, objects
        )
        valueAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_pc_express)
        adapter = valueAdapter
    }

    private class Listener constructor(private val selectedObserver: Observer<in Int>, private val doNothingObserver: Observer<in Unit>): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            selectedObserver.onNext(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            doNothingObserver.onNext(Unit)
        }

    }
}
