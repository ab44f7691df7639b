/*
 * Drives HomeActivity through SearchRun against the local results server and checks what each
 * search leads to. The expected outcomes are the result screen, a special message, a no-result
 * dialog, the no-network dialog with its Wi-Fi settings button, or the error dialog when nothing
 * answers at the proxy port.
 */
package org.hq.bbiseresults;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.TextView;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Stopping the server and clearing the proxy properties after every test keeps one test's
	 * server and port from serving the next.
	 */
	@After
	public void stopService() {
		SearchRun.stopService();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks that the latest dialog carries the given title, then returns its message for the
	 * caller to compare.
	 */
	static String dialogMessage(int title) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(RuntimeEnvironment.getApplication().getString(title), shadowOf(dialog).getTitle());
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void rollSearchShowsTheResultWithItsGrade() throws Exception {
		SearchRun.startService();
		SearchRun.search("FSc 12th", "2016", "Roll", "600101");
		Activity result = SearchRun.next();
		assertEquals(SearchResultActivity.class, result.getClass());
		assertEquals("Zainab Ali", text(result, R.id.tvName));
		assertEquals("Govt Girls College Quetta", text(result, R.id.tvInstitute));
		assertEquals("72.73%", text(result, R.id.tvRemarks));
		// The division arrives as HTML markup, so the view holds only its rendered text.
		assertEquals("First division", text(result, R.id.tvDivision));
	}

	@Test
	public void announcedYearShowsTheSpecialMessage() throws Exception {
		SearchRun.startService();
		SearchRun.search("Matric 10th", "2017", "Roll", "200101");
		assertEquals("Matric 2017 results will be announced on 25 July 2017.", dialogMessage(R.string.special_message_title));
	}

	@Test
	public void unknownRollNumberShowsNoResult() throws Exception {
		SearchRun.startService();
		SearchRun.search("Matric 10th", "2016", "Roll", "999999");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_result_found), dialogMessage(R.string.no_result_found_title));
	}

	@Test
	public void noConnectionOffersWifiSettings() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, NetworkConnectionDetector reports no connection, so no server is
		// started and the search is expected to stop at the no-network dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		SearchRun.search("Matric 10th", "2016", "Roll", "200101");
		dialogMessage(R.string.no_network_title);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper delivers the button's click, after which the Wi-Fi settings
		// intent is expected.
		shadowOf(getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}

	@Test
	public void serviceDownShowsTheError() throws Exception {
		// A port taken and released at once has nothing listening on it, so requests through the
		// proxy are refused and the unknown-error dialog is expected.
		try (ServerSocket free = new ServerSocket(0)) {
			SearchRun.proxyTo(free.getLocalPort());
		}
		SearchRun.search("Matric 10th", "2016", "Roll", "200101");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.unknown_error), dialogMessage(R.string.error_title));
	}
}
