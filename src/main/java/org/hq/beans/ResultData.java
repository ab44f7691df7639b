/*
 * Carries a result count, the SearchParameter used and a list of IResult records as one
 * Parcelable. writeToParcel writes the int, the parameter and the list, and the Parcel constructor
 * reads them back in that same order.
 */
package org.hq.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.hq.common.SearchParameter;

public class ResultData implements Parcelable {

	private int totalReultsCount;
	private List<IResult> results;
	private SearchParameter searchParameter;

	public ResultData(Parcel source) {
		setTotalResultsCount(source.readInt());
		setSearchParameter((SearchParameter) source.readParcelable(this.getClass().getClassLoader()));
		List<IResult> results = new ArrayList<IResult>();
		// This class's loader lets the list's Parcelable elements, such as ResultBase subclasses,
		// be rebuilt through their CREATOR fields.
		source.readList(results, this.getClass().getClassLoader());
		setResults(results);
	}
	
	public ResultData() {}

	public SearchParameter getSearchParameter() {
		return searchParameter;
	}

	public void setSearchParameter(SearchParameter searchParameter) {
		this.searchParameter = searchParameter;
	}

	public int getTotalResultsCount() {
		return totalReultsCount;
	}

	public void setTotalResultsCount(int totalReultsCount) {
		this.totalReultsCount = totalReultsCount;
	}

	public List<IResult> getResults() {
		return results;
	}

	public void setResults(List<IResult> results) {
		this.results = results;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(getTotalResultsCount());
		dest.writeParcelable(searchParameter, 0);
		// Each element must be a type Parcel can write; the IResult classes here qualify as
		// Parcelable through ResultBase.
		dest.writeList(getResults());
	}

	public static final Parcelable.Creator<ResultData> CREATOR = new Parcelable.Creator<ResultData>() {
		public ResultData createFromParcel(Parcel source) {
			return new ResultData(source);
		}

		public ResultData[] newArray(int size) {
			return new ResultData[size];
		}
	};
}
