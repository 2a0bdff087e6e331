/*
 * Supplies the extra fields for the current bug, checks the required ones and folds all values
 * into the bug's message. getFields reuses a list already stored on the bug, or builds one from
 * the extended-report state and stores it on the bug. Because of that stored list, validateFields,
 * which reads it from the bug, checks the fields that getFields produced. saveFields writes the
 * fields as a JSON array or as plain text, replaces the bug message with the result and then
 * resets values on the fields held by settings.
 */
package com.instabug.bug.view.extrafields;

import com.instabug.bug.BugManager;
import com.instabug.bug.extendedbugreport.ExtendedBugReport;
import com.instabug.bug.model.ExtraField;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.core.ui.BasePresenter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ExtraFieldsPresenter extends BasePresenter<ExtraFieldsContract.ExtraFieldsViewContract> implements ExtraFieldsContract.ExtraFieldsPresenterContract {

    ExtraFieldsPresenter(ExtraFieldsContract.ExtraFieldsViewContract view) {
        super(view);
    }

    public List<ExtraField> getFields() {
        List<ExtraField> fields = BugManager.getInstance().getBug().getExtraFields();
        // A list already on the bug is returned as is, so repeated calls give the same fields with
        // the values typed into them.
        if (fields != null) {
            return fields;
        }

        ExtendedBugReport.State state = BugSettings.getInstance().getExtendedBugReportState();
        // The two extended states build fields from the extended report using the view's context;
        // any other state uses the fields set in settings.
        switch (state) {
            case ENABLED_WITH_OPTIONAL_FIELDS:
            case ENABLED_WITH_REQUIRED_FIELDS:
                ExtraFieldsContract.ExtraFieldsViewContract view = this.view.get();
                // If the view is gone, fields stays null, and null is stored on the bug and
                // returned.
                if (view != null) {
                    fields = ExtendedBugReport.getFields(view.getViewContext().getContext(), state);
                }
                break;
            default:
                fields = BugSettings.getInstance().getExtraFields();
        }
        // Stores the result on the bug, where validateFields later reads it.
        BugManager.getInstance().getBug().setExtraFields(fields);
        return fields;
    }

    public void saveFields(List<ExtraField> fields) {
        ExtendedBugReport.State state = BugSettings.getInstance().getExtendedBugReportState();
        // The same two states as in getFields pick the format: JSON for the extended report, plain
        // text otherwise.
        if (state == ExtendedBugReport.State.ENABLED_WITH_OPTIONAL_FIELDS || state == ExtendedBugReport.State.ENABLED_WITH_REQUIRED_FIELDS) {
            saveFieldsAsJson(fields);
        } else {
            saveFieldsAsText(fields);
        }
    }

    private void saveFieldsAsJson(List<ExtraField> fields) {
        // The description goes first with id "description", and null values become "", so the
        // message becomes one array such as
        // [{"id":"description","name":"Description","value":"Crash"}, ...field entries].
        String desc = BugManager.getInstance().getBug().getMessage();
        JSONArray array = new JSONArray();
        JSONObject object;
        try {
            object = new JSONObject();
            // description
            object.put("id", "description");
            object.put("name", "Description");
            object.put("value", desc == null ? "" : desc);
            array.put(object);
            // extra fields
            for (ExtraField field : fields) {
                object = new JSONObject();
                object.put("id", field.getId());
                object.put("name", field.getName());
                object.put("value", field.getValue() != null ? field.getValue() : "");
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BugManager.getInstance().getBug().setMessage(array.toString());

        clearFieldValues();
    }

    /**
     * Resets values on the fields held by settings, not on the list that was passed to save.
     */
    private void clearFieldValues() {
        for (ExtraField field : BugSettings.getInstance().getExtraFields()) {
            field.setValue(null);
        }
    }

    /**
     * Each field adds its hint, a colon, a newline and its value, so the message "Crash" with hint
     * "Steps" and value "42" becomes "Crash\nSteps:\n42".
     */
    private void saveFieldsAsText(List<ExtraField> fields) {
        String desc = BugManager.getInstance().getBug().getMessage();
        StringBuilder stringBuilder = new StringBuilder();
        if (desc != null)
            stringBuilder.append(desc);

        for (ExtraField field : fields) {
            // No newline goes before the first field when the message was null or empty.
            if (stringBuilder.length() > 0) {
                stringBuilder.append("\n");
            }
            stringBuilder.append(field.getHint());
            stringBuilder.append(":");
            stringBuilder.append("\n");
            stringBuilder.append(field.getValue());
        }
        BugManager.getInstance().getBug().setMessage(stringBuilder.toString());

        clearFieldValues();
    }

    public boolean validateFields() {
        // Takes the list from the bug rather than as a parameter, so it depends on getFields
        // having stored it first.
        List<ExtraField> fields = BugManager.getInstance().getBug().getExtraFields();
        clearErrors(fields);
        ExtraFieldsContract.ExtraFieldsViewContract view = this.view.get();
        if (view != null) {
            // Stops at the first required field that is null, empty or only spaces, so only one
            // error shows at a time.
            for (int i = 0; i < fields.size(); i++) {
                ExtraField field = fields.get(i);
                if (field.isRequired()) {
                    if (field.getValue() == null || field.getValue().trim().isEmpty()) {
                        view.showError(i);
                        return false;
                    }
                }
            }
        }
        // With no view attached, nothing is checked and validation passes.
        return true;
    }

    /**
     * Clears every row's error by index before checking, so a field that has been filled in loses
     * its old error.
     */
    private void clearErrors(List<ExtraField> fields) {
        ExtraFieldsContract.ExtraFieldsViewContract view = this.view.get();
        if (view != null) {
            for (int i = 0; i < fields.size(); i++) {
                view.clearError(i);
            }
        }
    }
}
