/*
 * Lists the ResultData handed over as "loaded_result" and fetches further pages as the user
 * scrolls to the end. The adapter is told the server's total count. The scroll listener raises the
 * shared SearchParameter's page number and starts a SearchResultTask, and showNextPage appends the
 * page that comes back. The loading flag keeps one request in flight at a time. Tapping a row
 * opens SearchResultActivity with that one result.
 */
package org.hq.bbiseresults;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.hq.adapters.ResultSearchViewAdapter;
import org.hq.backgroundtasks.SearchResultTask;
import org.hq.beans.IResult;
import org.hq.beans.ResultData;
import org.hq.common.SearchParameter;

/**
 * Lists the results of a search by name, a page at a time: the footer row coming into view loads
 * the next page.
 */
public class MultiSearchResultActivity extends Activity {

	private ResultSearchViewAdapter adapter;
	private List<IResult> results;
	private SearchParameter searchParameter;
	private int totalResultsCount;
	private boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_search_result);
		ResultData rd = getIntent().getParcelableExtra("loaded_result");
		results = rd.getResults();
		searchParameter = rd.getSearchParameter();
		adapter = new ResultSearchViewAdapter(this, R.layout.result_row_template, results);
		totalResultsCount = rd.getTotalResultsCount();
		adapter.setServerListSize(totalResultsCount);
		ListView list = (ListView) findViewById(R.id.lvResults);
		list.setAdapter(adapter);
		list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// totalItemCount counts the adapter's rows, footer included, so this fires once
				// the last row is visible; it stops once results hold as many rows as the server
				// counted.
				if (!loading && firstVisibleItem + visibleItemCount >= totalItemCount
						&& results.size() < totalResultsCount) {
					loading = true;
					searchParameter.setPageNumber(searchParameter.getPageNumber() + 1);
					new SearchResultTask(MultiSearchResultActivity.this, searchParameter).execute();
				}
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row is wrapped in a new one-item ResultData because SearchResultActivity
				// shows only the first result it is given.
				ResultData one = new ResultData();
				List<IResult> oneResult = new ArrayList<IResult>();
				oneResult.add(adapter.getItem(position));
				one.setResults(oneResult);
				startActivity(new Intent(MultiSearchResultActivity.this, SearchResultActivity.class)
						.putExtra("loaded_result", one));
			}
		});
	}

	/**
	 * The returned parameter replaces the local one so the page number stays current. Clearing
	 * loading last lets the next scroll to the end ask for the following page.
	 */
	public void showNextPage(ResultData rd) {
		results.addAll(rd.getResults());
		searchParameter = rd.getSearchParameter();
		adapter.notifyDataSetChanged();
		loading = false;
	}
}
