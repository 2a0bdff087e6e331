/*
 * Defines the view–presenter pair for the extra fields screen; the view shows or clears an error
 * on one field, which it finds by index.
 */
package com.instabug.bug.view.extrafields;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

class ExtraFieldsContract {

    interface ExtraFieldsViewContract extends BaseContract.View<Fragment> {
        void clearError(int id);

        void showError(int id);
    }

    interface ExtraFieldsPresenterContract extends BaseContract.Presenter {
    }
}
