/*
 * Fills the result screen's text views from one IResult taken out of the intent's ResultData.
 */
package org.hq.bbiseresults;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import org.hq.beans.IResult;
import org.hq.beans.ResultData;

/**
 * Shows the first result of the ResultData passed as "loaded_result".
 */
public class SearchResultActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		ResultData rd = getIntent().getParcelableExtra("loaded_result");
		// Only the first result is shown; an empty list throws IndexOutOfBoundsException here.
		IResult result = rd.getResults().get(0);
		((TextView) findViewById(R.id.tvRno)).setText(result.getStudentRno());
		((TextView) findViewById(R.id.tvName)).setText(result.getStudentName());
		((TextView) findViewById(R.id.tvFatherName)).setText(result.getStudentFatherName());
		((TextView) findViewById(R.id.tvInstitute)).setText(result.getStudentInstitute());
		((TextView) findViewById(R.id.tvMarks)).setText(result.getStudentMarks());
		((TextView) findViewById(R.id.tvRemarks)).setText(result.getStudentRemarks());
		// The division comes as HTML, such as a font tag around "First division", so it is
		// rendered through Html.fromHtml; when it is null the view keeps its layout text.
		if (result.getStudentDivision() != null) {
			((TextView) findViewById(R.id.tvDivision)).setText(Html.fromHtml(result.getStudentDivision()));
		}
	}
}
