/*
 * Shows a progress dialog, styled with R.style.GameDialog, whose content is a single spinner. Each
 * static show overload fills in default arguments and passes them on until the six-argument
 * version builds, configures and displays the dialog. That version returns the dialog so the
 * caller can dismiss it later.
 */
package com.zallera.dummyq;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

public class GameProgressDialog extends Dialog
{
    public static GameProgressDialog show(Context context, CharSequence title,CharSequence message)
    {
        // Defaults are not indeterminate, not cancelable and no cancel listener.
        return show(context, title, message, false);
    }

    public static GameProgressDialog show(Context context, CharSequence title,CharSequence message, boolean indeterminate)
    {
        return show(context, title, message, indeterminate, false, null);
    }

    public static GameProgressDialog show(Context context, CharSequence title,CharSequence message, boolean indeterminate,	boolean cancelable)
    {
        return show(context, title, message, indeterminate, cancelable, null);
    }

    public static GameProgressDialog show(Context context, CharSequence title,CharSequence message, boolean indeterminate,boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
    	// The content is a single ProgressBar sized to wrap its content, and show() is called
    	// here, so the dialog returned is already visible.
    	GameProgressDialog dialog = new GameProgressDialog(context);
        dialog.setTitle(title);
        dialog.setCancelable(cancelable);
        // A null listener is allowed and means no callback runs on cancel.
        dialog.setOnCancelListener(cancelListener);
        dialog.addContentView(new ProgressBar(context),new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,ActionBar.LayoutParams.WRAP_CONTENT));        
        dialog.show();
        return dialog;
    }
    
    public GameProgressDialog(Context context){
        super(context,R.style.GameDialog);
    }
}
