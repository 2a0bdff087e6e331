/*
 * Binds a child view by id lazily, so getView() is first called when the property is read.
 */
package com.allelin.common.viewcontroller

import android.view.View
import teldara.viewcontroller.IViewController

fun <T : View> IViewController.bind(id: Int) = lazy { getView().findViewById<T>(id) }
