/*
 * Shows one editable row for each extra field of the current bug and submits the fields from the
 * send menu item. On creation it builds a presenter. It then inflates one row per field and gives
 * each row its list index as its view id, so the presenter can later show or clear errors by
 * index. Each row writes its text back into the field list on every edit. Submitting validates
 * through the presenter, writes the fields into the bug message and commits the bug. After a short
 * delay it then shows a thanks dialog or finishes the activity.
 */
package com.instabug.bug.view.extrafields;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.BugManager;
import com.instabug.bug.R;
import com.instabug.bug.model.ExtraField;
import com.instabug.bug.settings.BugSettings;
import com.instabug.bug.view.BugReportingActivity;
import com.instabug.bug.view.ThanksDialogFragment;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BaseFragment;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.util.DrawableUtils;
import com.instabug.library.util.KeyboardUtils;
import com.instabug.library.util.LocaleUtils;

import java.util.List;

public class ExtraFieldsFragment extends BaseFragment<ExtraFieldsPresenter> implements ExtraFieldsContract.ExtraFieldsViewContract {
    /**
     * Filled from presenter.getFields() in populateFields; the row text watchers write edited
     * values into these entries, and submit passes this list to saveFields.
     */
    List<ExtraField> fields;
    private String title;
    /**
     * Elapsed-realtime of the last accepted menu click, starting at 0, used to ignore clicks that
     * come within 1000 ms of it.
     */
    private long lastClickTime;

    /**
     * onCreate reads the title back from the "title" argument, so the fragment is meant to be
     * created through this factory.
     */
    public static ExtraFieldsFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ExtraFieldsFragment fragment = new ExtraFieldsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs and can adjust the send and next items.
        setHasOptionsMenu(true);
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens, even though every row is a
            // text input.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        title = getArguments().getString("title");
        // populateFields asks this presenter for the fields, so it has to be set here before the
        // views are built.
        presenter = new ExtraFieldsPresenter(this);
    }

    @LayoutRes
    @Override
    protected int getLayout() {
        return R.layout.ib_bug_lyt_extra_fields;
    }

    /**
     * Tells the host activity, which is cast to BugReportingActivity, that the extra fields are
     * open, then builds the rows; onDestroy sends the matching close notice.
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ((BugReportingActivity) getActivity()).onExtraFieldsOpened();
        populateFields();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Submitting happens on this screen, so send is shown and next is hidden.
        menu.findItem(R.id.instabug_bugreporting_send).setVisible(true);
        menu.findItem(R.id.instabug_bugreporting_next).setVisible(false);

        // In right-to-left locales the send icon is turned 180 degrees so it points with the
        // layout direction.
        if (LocaleUtils.isRTL(Instabug.getLocale(getContext()))) {
            menu.findItem(R.id.instabug_bugreporting_send).setIcon(
                    DrawableUtils.getRotateDrawable(
                            menu.findItem(R.id.instabug_bugreporting_send).getIcon(),
                            180
                    )
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BugReportingActivity) getActivity()).onExtraFieldsClosed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // mis-clicking prevention, using threshold of 1000 ms
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            // Example: clicks at 5000 ms and 5600 ms are 600 ms apart, which is below 1000, so the
            // second click is ignored and cannot submit twice.
            return false;
        }
        // This is set before the item check, so a tap on any item, not only send, starts a new
        // 1000 ms window.
        lastClickTime = SystemClock.elapsedRealtime();
        if (item.getItemId() == R.id.instabug_bugreporting_send) {
            submit();
            return true;
        }

        // Items other than send fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns early when the presenter finds a blank required field, after it has shown that
     * field's error. Otherwise saveFields runs before commit, so the bug message already holds the
     * field text when it is committed, and then the closing flow runs.
     */
    protected void submit() {
        if (!presenter.validateFields()) {
            return;
        }
        presenter.saveFields(fields);
        BugManager.getInstance().commit(getContext());
        onFieldsSaved();
    }

    private void populateFields() {
        fields = presenter.getFields();
        LinearLayout fieldsContainer = (LinearLayout) findViewById(R.id.linearLayout);
        // Row i gets view id i, so ids run 0, 1, 2 and so on; clearError and showError find a row
        // again with findViewById(position).
        for (int i = 0; i < fields.size(); i++) {
            // Inflated with the container as parent only for layout params and not attached;
            // addView attaches it at the end.
            LinearLayout container = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ib_bug_item_edittext, fieldsContainer, false);
            container.setId(i);
            ExtraFieldsFragment.ExtraFieldViewHolder holder = new ExtraFieldsFragment.ExtraFieldViewHolder(container);
            // A final copy of i so that each anonymous watcher keeps its own row index.
            final int position = i;
            // Required fields get " *" added to the hint, so the hint "Steps" becomes "Steps *".
            holder.getEditText().setHint(fields.get(i).isRequired() ? fields.get(i).getHint() + " *" : fields.get(i).getHint());
            // The stored value is set before the watcher is added, so loading it does not trigger
            // a write-back.
            holder.getEditText().setText(fields.get(i).getValue());
            holder.getEditText().addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit overwrites this field's value, and submit later validates and
                    // saves that value.
                    fields.get(position).setValue(s.toString());
                }
            });
            // Gives each row's keyboard a Done action.
            holder.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
            fieldsContainer.addView(container);
        }
    }

    @Override
    public void clearError(int position) {
        // Wraps the existing row found by its index id; the holder keeps no state of its own, so
        // building a new one on each call is enough.
        ExtraFieldsFragment.ExtraFieldViewHolder holder = new ExtraFieldsFragment.ExtraFieldViewHolder(findViewById(position));
        holder.clearError();
    }

    /**
     * Hides the keyboard, then after 200 ms shows the thanks dialog if the success dialog is
     * enabled in settings, or else finishes the activity.
     */
    public void onFieldsSaved() {
        KeyboardUtils.hide(getActivity());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BugSettings.getInstance().isSuccessDialogEnabled()) {
                    FragmentManager fm = getFragmentManager();
                    ThanksDialogFragment.newInstance().show(fm, "Instabug-Thanks-Fragment");
                } else {
                    finishActivity();
                }
            }
        }, 200);
    }

    @Override
    public void showError(int position) {
        // The message is the error string filled with the field's hint, and the row takes focus so
        // the user is taken to the field that failed.
        ExtraField field = fields.get(position);
        String error = getString(R.string.instabug_err_invalid_extra_field, field.getHint());
        ExtraFieldViewHolder holder = new ExtraFieldViewHolder(findViewById(position));
        holder.getEditText().requestFocus();
        holder.showError(error);
    }

    /**
     * Wraps one inflated row to reach its input, error text and separator; it uses
     * RecyclerView.ViewHolder only as a plain holder, with no adapter involved.
     */
    class ExtraFieldViewHolder extends RecyclerView.ViewHolder {

        private EditText editText;
        private TextView errorView;
        private View separator;

        public ExtraFieldViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.instabug_edittext);
            errorView = itemView.findViewById(R.id.instabug_edittext_error);
            separator = itemView.findViewById(R.id.instabug_edittext_separator);
        }

        public EditText getEditText() {
            return editText;
        }

        public void showError(String error) {
            errorView.setText(error);
            // The separator takes the error color while the error shows; clearError puts back the
            // themed separator color.
            separator.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.instabug_extrafield_error));
        }

        public void clearError() {
            errorView.setText(null);
            separator.setBackgroundColor(AttrResolver.resolveAttributeColor(getContext(), R.attr.instabug_seperator_color));
        }
    }


    /**
     * A TextWatcher with empty methods, so callers override only what they need, as populateFields
     * does with afterTextChanged.
     */
    public static class SimpleTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
