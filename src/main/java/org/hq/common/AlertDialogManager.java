package org.hq.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import org.hq.bbiseresults.R;

/**
 * Static helpers that build and show a dialog at once. Each passed context must be able to host a
 * window, such as an Activity, or show() fails.
 */
public class AlertDialogManager {
	
	
	
	/**
	 * Function to display generic alert dialog
	 * 
	 */
	public static void showAlertDialog(int title, int MsgResource, Context context){
		//Here we use the AlertDialog builder with 2 string resources
		//The first one is the title: public Builder setTitle (int titleId)
		//The second one is the message: public AlertDialog.Builder setMessage (int messageId)
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The int form of setMessage looks up a string resource, so MsgResource must be a valid
		// resource id, not a plain number.
		builder.setMessage(MsgResource)
		       .setTitle(title);
		// set Ok button
		builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
						// An empty handler is enough, because AlertDialog buttons dismiss the
						// dialog after their listener runs.
						@Override
		           public void onClick(DialogInterface dialog, int id) {
		               // User clicked OK button ...do nothing
		           }
		       });
		
		// Create the AlertDialog
		AlertDialog dialog = builder.create();

		//HERE IS WHERE YOU TELL THE ALERT DIALOGS CLASS TO ACTUALLY SHOW THE FREAKING ALERT DIALOG!!! DING, DING, DING!
		dialog.show();
	}

	/**
	 * Function to display generic alert dialog message string
	 * 
	 */
	public static void showAlertDialog(int title, CharSequence MsgResource, Context context){
		//Here we use the AlertDialog builder with a title resource and a message string
		//The first one is the title: public Builder setTitle (int titleId)
		//The second one is the message: public AlertDialog.Builder setMessage (CharSequence message)
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// This overload takes text already built at runtime, for messages a fixed resource cannot
		// hold.
		builder.setMessage(MsgResource)
		       .setTitle(title);
		// set Ok button
		builder.setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
				
						@Override
		           public void onClick(DialogInterface dialog, int id) {
		               // User clicked OK button ...do nothing
		           }
		       });
		
		// Create the AlertDialog
		AlertDialog dialog = builder.create();

		//HERE IS WHERE YOU TELL THE ALERT DIALOGS CLASS TO ACTUALLY SHOW THE FREAKING ALERT DIALOG!!! DING, DING, DING!
		dialog.show();
	}
	
	/**
	 * Function to display settings alert dialog
	 * 
	 */
	public static void showSettingsAlertDialog(int title, int MsgResource,final Context applicationContext,final String settings_identifier ){
		//Here we use the AlertDialog builder with 2 string resources
	
		AlertDialog.Builder builder = new AlertDialog.Builder(applicationContext);
		
		//The second one is the message: public AlertDialog.Builder setMessage (int messageId)
		builder.setMessage(MsgResource)
		       .setTitle(title);
		// Add the buttons
		builder.setPositiveButton(R.string.label_Settings, new DialogInterface.OnClickListener() {
	           @Override
		public void onClick(DialogInterface dialog, int id) {
	        	   	// settings_identifier is used as the intent action, so it must be an action
	        	   	// string some activity handles, or startActivity throws.
	        	   	Intent i = new Intent(
							   settings_identifier);
					   applicationContext.startActivity(i);
	               
	       	   }
		});
		// Cancel only needs to dismiss, which the dialog does by itself after the listener.
		builder.setNegativeButton(R.string.cancel_label, new DialogInterface.OnClickListener() {
	           @Override
	           public void onClick(DialogInterface dialog, int id) {
	        	   //cancel button actions, do nothing
	           }
		});
		// Create the AlertDialog
		AlertDialog dialog = builder.create();

		//HERE IS WHERE YOU TELL THE ALERT DIALOGS CLASS TO ACTUALLY SHOW THE FREAKING ALERT DIALOG!!! DING, DING, DING!
		dialog.show();
	}
	
}
