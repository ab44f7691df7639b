package org.hq.bbiseresults;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start, not a test: Robolectric plays Android and stubs/ResultServer the results service.
 * Fills HomeActivity's form from -Dexam, -Dyear, -Dby and -Dquery, searches, and prints the text
 * of the dialog or screen that follows; with no -Dexam it prints the home screen.
 * Run: mvn test -Dtest=Launcher -Dexam="FSc 12th" -Dyear=2016 -Dby=Roll -Dquery=600101
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() throws Exception {
		if (System.getProperty("exam") == null) {
			print(Robolectric.setupActivity(HomeActivity.class).getWindow().getDecorView());
			return;
		}
		SearchRun.startService();
		try {
			SearchRun.search(System.getProperty("exam"), System.getProperty("year"), System.getProperty("by"),
					System.getProperty("query"));
			Dialog dialog = ShadowDialog.getLatestDialog();
			print(dialog.isShowing() ? dialog.getWindow().getDecorView() : SearchRun.next().getWindow().getDecorView());
		} finally {
			SearchRun.stopService();
		}
	}

	private static void print(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		} else if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
	}
}
