package com.teltezo.claimit.presentation.common.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.util.Linkify;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.teltezo.claimit.R;

/**
 * Static helpers that build, but do not show, AlertDialogs; the caller must call show() on the
 * result.
 */
public class AlertDialogUtils {


    /**
     * Only static methods; this class is not meant to be instantiated.
     */
    private AlertDialogUtils() {
        // Empty constructor
    }

    /**
     * HTML message and Multi Button Alert Dialog
     *
     * @return Alert Dialog
     */
    public static AlertDialog showMultiButtonAlertDialogHTML(Activity activity, String positiveBtnText, String negativeBtnText, String title, Spanned message,
                                                             DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // Every dialog here is not cancelable, so back presses and outside touches do not close
        // it, and a button must close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        // Only the positive button gets the colour span; the negative text is used as passed.
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(setPositiveButtonsColor(positiveBtnText), positiveListener)
                .setNegativeButton(negativeBtnText, negativeListener);

        return builder.create();
    }

    /**
     * Show single html alert dialog alert dialog.
     *
     * @param activity              the activity
     * @param positiveBtnText       the positive btn text
     * @param title                 the title
     * @param message               the message
     * @param positiveBtnClickEvent the positive btn click event
     * @return the alert dialog
     */
    public static AlertDialog showSingleButtonAlertDialogHTML(Activity activity, String positiveBtnText, String title, Spanned message,
                                                              DialogInterface.OnClickListener positiveBtnClickEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(setPositiveButtonsColor(positiveBtnText), positiveBtnClickEvent);

        return builder.create();
    }

    /**
     * Multi Button Alert Dialog
     *
     * @return Alert Dialog
     */
    public static AlertDialog showMultiButtonAlertDialog(Activity activity, String positiveBtnText, String negativeBtnText, String title, String message,
                                                         DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(setPositiveButtonsColor(positiveBtnText), positiveListener)
                .setNegativeButton(negativeBtnText, negativeListener);

        return builder.create();
    }


    /**
     * Single Button Alert Dialog
     *
     * @return Alert Dialog
     */
    public static AlertDialog showSingleButtonAlertDialog(Activity activity, String positiveBtnText, String title, String message,
                                                          DialogInterface.OnClickListener positiveBtnClickEvent) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(setPositiveButtonsColor(positiveBtnText), positiveBtnClickEvent);
        return builder.create();
    }


    /**
     * Show single button alert dialog with a linkified message, resolving texts through string keys.
     *
     * @param activity              the activity
     * @param positiveBtnText       the positive btn text
     * @param title                 the title
     * @param message               the message
     * @param positiveBtnClickEvent the positive btn click event
     * @return the alert dialog
     */
    public static AlertDialog showCustomAlertDialog(Activity activity, String positiveBtnText, String title,
                                                    String message, DialogInterface.OnClickListener positiveBtnClickEvent) {
        // Message, title and button text are passed as keys and resolved through
        // Utils.getStringKeyValue before display.
        SpannableString linkedMessageText = new SpannableString(Utils.getStringKeyValue(activity.getApplicationContext(), message));
        // Links are added as spans, but they only open when tapped if the dialog's message view
        // uses a link movement method after show().
        Linkify.addLinks(linkedMessageText, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogTheme);
        builder.setTitle(Utils.getStringKeyValue(activity.getApplicationContext(), title))
                .setCancelable(false)
                .setMessage(linkedMessageText)
                .setPositiveButton(setPositiveButtonsColor(
                        Utils.getStringKeyValue(activity.getApplicationContext(), positiveBtnText)),
                        positiveBtnClickEvent);

        return builder.create();
    }

    /**
     * Set the positive buttons text color.
     *
     * @param btnText the btn text
     * @return CharSequence
     */
    static Spanned setPositiveButtonsColor(String btnText) {
        // The text is put inside HTML markup, so characters such as < or & in btnText are parsed
        // as HTML rather than shown as they are.
        String message = "<font color=#FF4482>" + btnText + "</font>";
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

}
