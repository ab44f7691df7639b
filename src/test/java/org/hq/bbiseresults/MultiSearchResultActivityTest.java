/*
 * Checks paging in a name search. The first page shows with a footer row, the second page loads
 * once the footer scrolls into view, and a tap on the last match opens its result.
 */
package org.hq.bbiseresults;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.hq.common.Constants;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiSearchResultActivityTest {

	@After
	public void stopService() {
		SearchRun.stopService();
	}

	@Test
	public void nameSearchListsEveryMatchPageByPageAndOpensATappedRow() throws Exception {
		SearchRun.startService();
		SearchRun.search("Matric 10th", "2016", "Name", "muhammad");
		MultiSearchResultActivity activity = (MultiSearchResultActivity) SearchRun.next();
		ListView list = (ListView) activity.findViewById(R.id.lvResults);
		ListAdapter adapter = list.getAdapter();
		assertEquals(Constants.RECORDS_PER_PAGE + 1, adapter.getCount());
		assertTrue(adapter.getView(Constants.RECORDS_PER_PAGE, null, list) instanceof ProgressBar);

		// Selecting the footer row brings it into view and fires the scroll listener. Idling lets
		// that callback run, and finish() then runs the paused task and what it posts back.
		list.setSelection(Constants.RECORDS_PER_PAGE);
		shadowOf(getMainLooper()).idle();
		SearchRun.finish();
		// All 22 matches are now loaded, and the footer row turns from a progress bar into a hint.
		assertEquals(22 + 1, adapter.getCount());
		assertEquals("No more records.", ((TextView) adapter.getView(22, null, list)).getHint());

		shadowOf(list).performItemClick(21);
		SearchResultActivity result = (SearchResultActivity) SearchRun.next();
		assertEquals("Muhammad Yasir", HomeActivityTest.text(result, R.id.tvName));
	}
}
