package pco.offers.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import pco.offers.R;
import pco.offers.utils.AccessibilityUtils;

/**
 * Wraps an AlertDialog.Builder in the PCOptimum layout and reports each show and button click to
 * every registered global listener.
 */
public class PcoDialog {
    /**
     * Shared by every dialog this class builds. Listeners are notified in registration order and
     * are never removed.
     */
    private static List<GlobalDialogListener> listeners = new ArrayList<>();

    /**
     * Duplicates are not filtered, so a listener registered twice receives every event twice.
     */
    public static void addGlobalListener(GlobalDialogListener listener) {
        listeners.add(listener);
    }

    /**
     * Wrap the given AlertDialog builder with styling for PCOptimum and return a dialog.
     * @param builder AlertDialog Builder object
     * @param title Title for the dialog, also passed to listeners in setup onShowListeners method
     * @param message Message for the dialog
     * @param drawable Image to show above the dialog with no padding
     * @return Dialog with PCOptimum customisations
     */
    public static AlertDialog styleBuilder(AlertDialog.Builder builder,
                                           final CharSequence title,
                                           CharSequence message,
                                           @DrawableRes int drawable, boolean hideClose) {
        // A background of 0 means no padded background, so the image fills its frame.
        return styleBuilder(builder, title, message, drawable, 0, hideClose);
    }

    /**
     * Wrap the given AlertDialog builder with styling for PCOptimum and return a dialog. Use this if you want to have a padded
     * image.
     * @param builder AlertDialog Builder object
     * @param title Title for the dialog, also passed to listeners in setup onShowListeners method
     * @param message Message for the dialog
     * @param drawable Image to show above the dialog
     * @param imageBackground Optional background drawable for image - gives padding if this is used
     * @return Dialog with PCOptimum customisations
     */
    public static AlertDialog styleBuilder(AlertDialog.Builder builder,
                                           final CharSequence title,
                                           CharSequence message,
                                           @DrawableRes int drawable,
                                           @DrawableRes int imageBackground, boolean hideClose) {
        // title and message must not be null, because both are converted with toString().
        final Context context = builder.getContext();
        LayoutInflater inflater = LayoutInflater.from(builder.getContext());
        View dialogView = inflater.inflate(R.layout.dialog_pco, (ViewGroup) null, false);
        final ViewHolder holder = new ViewHolder(dialogView);
        holder.title.setText(title.toString());
        holder.message.setText(message.toString());
        holder.image.setImageDrawable(context.getResources().getDrawable(drawable));
        // 0 means no background. The image is then stretched to MATCH_PARENT both ways so it sits
        // with no padding.
        if (imageBackground != 0) {
            holder.imgBackground.setBackground(context.getResources().getDrawable(imageBackground));
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            holder.image.setLayoutParams(params);
        }
        // Visibility is set explicitly, then set to GONE when hideClose is true, which also
        // removes the space the button takes.
        holder.close.setVisibility(View.VISIBLE);

        if (hideClose) {
            holder.close.setVisibility(View.GONE);
        }
        AccessibilityUtils.setClickAccessibility(context, holder.close, context.getString(R.string.global_alert_dismiss_acc));
        final AlertDialog dialog = builder.setView(holder.root).create();
        // The dialog's buttons are only looked up once it is showing, so button wrapping, the
        // negative button colour and listener notification all happen here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialogInterface) {
                // Runs on every show of this dialog, and each run wraps the buttons' current
                // listeners again.
                setupButtonAnalytics(dialog, title.toString());
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).
                        setTextColor(builder.getContext().getResources().getColor(R.color.charcoal));
                for (GlobalDialogListener listener : listeners) {
                    listener.onShowListener(title.toString());
                }
            }
        });

        // Replaces the window background so the dialog's outer shape comes from the modal
        // drawable.
        dialog.getWindow().setBackgroundDrawable(builder.getContext().getResources().getDrawable(R.drawable.pco_modal_background));
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Uses some onClickListener reflection to set up default listeners which call this classes listeners. You can still
     * interact with the buttons as wanted in the main onShowListener
     * @param dialog dialog we want to set listeners
     * @param title title of the dialog to pass
     */
    private static void setupButtonAnalytics(final AlertDialog dialog, final String title) {
        final Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        final Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        // A button that getButton returns null for is left as it is.
        if (positive != null) {
            // The listener already on the button is captured and called before the global
            // listeners, so the dialog's own click handling still runs. The label sent is the
            // button's text at click time.
            final View.OnClickListener positiveOnClickListener = getOnClickListener(positive);
            if (positiveOnClickListener != null) positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    positiveOnClickListener.onClick(view);
                    for (GlobalDialogListener listener : listeners) {
                        listener.onPositiveClicked(title, positive.getText().toString());
                    }
                }
            });
        }
        if (negative != null) {
            final View.OnClickListener negativeOnClickListener = getOnClickListener(negative);
            if (negativeOnClickListener != null) negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negativeOnClickListener.onClick(view);
                    for (GlobalDialogListener listener : listeners) {
                        listener.onNegativeClicked(title, negative.getText().toString());
                    }
                }
            });
        }
        if (neutral != null) {
            final View.OnClickListener neutralOnClickListener = getOnClickListener(neutral);
            if (neutralOnClickListener != null) neutral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    neutralOnClickListener.onClick(view);
                    for (GlobalDialogListener listener : listeners) {
                        listener.onNeutralClicked(title, neutral.getText().toString());
                    }
                }
            });
        }
    }

    /**
     * Retrieves private reference from Button to OnClickListener which was set from framework to assist in adding additional listeners.
     * @param v - View generated from android.view.View
     * @return OnClickListener from view
     */
    private static View.OnClickListener getOnClickListener(View v)
    {
        // Before API 14 the click listener is a field on View itself. From API 14 it sits inside
        // View's ListenerInfo holder, so the lookup path depends on the running SDK.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return getOnClickListenerV(v);
        }
        else {
            return getOnClickListenerV14(v);
        }
    }

    /**
     * Retrieve the default OnClickListener for a flat or pre-ICS button.
     * @param v the view we wish to target
     * @return the default onclick listener
     */
    private static View.OnClickListener getOnClickListenerV(View v) {
        // Every reflection failure is logged and gives null rather than throwing.
        View.OnClickListener ret = null;
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Field listenerField = viewClass.getDeclaredField("mOnClickListener");
            ret = (View.OnClickListener) listenerField.get(v);
        } catch (NoSuchFieldException ex) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("Reflection", "Class Not Found.");
        }
        return ret;
    }

    /**
     * Retrieve the default OnClickListener for ICS and up buttons
     * @param v the view you wish to target
     * @return The onClickListener attached to the buttons
     */
    private static View.OnClickListener getOnClickListenerV14(View v) {
        View.OnClickListener ret = null;
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Field listenerInfoField = viewClass.getDeclaredField("mListenerInfo");
            // Stays null when the view has no ListenerInfo, and null is then returned.
            Object listenerInfo = null;

            if (listenerInfoField != null) {
                listenerInfoField.setAccessible(true);
                listenerInfo = listenerInfoField.get(v);
            }
            Class<?> listenerInfoClass = Class.forName("android.view.View$ListenerInfo");
            Field listenerField = listenerInfoClass.getDeclaredField("mOnClickListener");
            if (listenerField != null && listenerInfo != null) {
                ret = (View.OnClickListener) listenerField.get(listenerInfo);
            }
        } catch (NoSuchFieldException ex) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("Reflection", "Class Not Found.");
        }
        return ret;
    }

    /**
     * Holds the views of the dialog layout.
     */
    static class ViewHolder {
        /**
         * Views are looked up once from dialog_pco. The casts throw at construction if an id
         * points to a different view type.
         */
        public View root;
        ImageView image;
        PcOptimumTextView message, title;
        ImageButton close;
        ViewGroup imgBackground;
        public ViewHolder(View dialogView) {
            root = dialogView;
            image = (ImageView) dialogView.findViewById(R.id.pco_dialog_image);
            title = (PcOptimumTextView) dialogView.findViewById(R.id.pco_dialog_title);
            message = (PcOptimumTextView) dialogView.findViewById(R.id.pco_dialog_message);
            close = (ImageButton) dialogView.findViewById(R.id.close);
            imgBackground = (ViewGroup) dialogView.findViewById(R.id.img_background);
        }
    }

    /**
     * title is the dialog title as a string, and text is the clicked button's label.
     * onShowListener fires on every show.
     */
    public interface GlobalDialogListener {
        void onShowListener(String title);
        void onPositiveClicked(String title, String text);
        void onNegativeClicked(String title, String text);
        void onNeutralClicked(String title, String text);
    }

}
