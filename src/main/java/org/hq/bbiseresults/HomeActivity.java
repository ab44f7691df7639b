/*
 * Turns the search form into a SearchParameter and starts a SearchResultTask with it when the
 * search button is pressed. The exam spinner's position picks the class and level, the other
 * spinner and the two text fields supply the rest, and every search starts at page 1.
 */
package org.hq.bbiseresults;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.hq.backgroundtasks.SearchResultTask;
import org.hq.common.Constants;
import org.hq.common.SearchParameter;

/**
 * The search form: exam, year, Roll or Name, and the roll number or name to look up.
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		findViewById(R.id.btnSearch).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				search();
			}
		});
	}

	private void search() {
		int exam = ((Spinner) findViewById(R.id.spExam)).getSelectedItemPosition();
		// Both resource arrays are indexed by the exam spinner's position, so they must list the
		// exams in the spinner's order; a position with no entry throws
		// ArrayIndexOutOfBoundsException.
		String searchClass = getResources().getStringArray(R.array.exam_classes)[exam];
		String searchClassLevel = getResources().getStringArray(R.array.exam_levels)[exam];
		String searchBy = (String) ((Spinner) findViewById(R.id.spSearchBy)).getSelectedItem();
		String searchData = ((EditText) findViewById(R.id.etSearchData)).getText().toString();
		String year = ((EditText) findViewById(R.id.etYear)).getText().toString();
		// The target table is the class code followed by the year as typed, e.g. mt and 2016 give
		// mt2016.
		SearchParameter parameter = new SearchParameter(searchClass, searchClassLevel, searchData, searchBy,
				1, Constants.RECORDS_PER_PAGE, searchClass + year, year);
		new SearchResultTask(this, parameter).execute();
	}
}
