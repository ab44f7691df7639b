package org.hq.bbiseresults;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Test helper that plays the user and the host: the results service's stand-in behind the JVM's
 * proxy settings, HomeActivity's form filled in and searched, the activity the app asks for.
 */
public class SearchRun {

	private static HttpServer server;
	private static PausedExecutorService executor;

	public static void startService() throws Exception {
		// ResultServer is in the default package of stubs/, which no import reaches.
		server = (HttpServer) Class.forName("ResultServer").getMethod("start", int.class).invoke(null, 0);
		proxyTo(server.getAddress().getPort());
	}

	public static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	public static void stopService() {
		if (server != null) server.stop(0);
		server = null;
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	public static HomeActivity search(String exam, String year, String by, String query) {
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		String[] exams = home.getResources().getStringArray(R.array.exams);
		((Spinner) home.findViewById(R.id.spExam)).setSelection(Arrays.asList(exams).indexOf(exam));
		((Spinner) home.findViewById(R.id.spSearchBy)).setSelection("Name".equals(by) ? 1 : 0);
		((EditText) home.findViewById(R.id.etYear)).setText(year);
		((EditText) home.findViewById(R.id.etSearchData)).setText(query);
		executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		home.findViewById(R.id.btnSearch).performClick();
		finish();
		return home;
	}

	/** Runs the started search to its end and what it posts back to the main thread. */
	public static void finish() {
		executor.runAll();
		shadowOf(getMainLooper()).idle();
	}

	/** Starts the activity that the app asked for last, as Android would. */
	public static Activity next() throws ClassNotFoundException {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}
}
