/*
 * Holds the criteria for one paged search (class, level, search text, field searched, page number,
 * page size, target table and result year) and lets it pass between Android components as a
 * Parcelable. It is filled by the field constructor or the setters. writeToParcel flattens the
 * fields, and CREATOR rebuilds an instance through the Parcel constructor, which has to read the
 * same types in the same order.
 */
package org.hq.common;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchParameter implements Parcelable {
	private String SearchClass;
	private String SearchBy;
	private String SearchData;
	private String SearchClassLevel;
	private int PageNumber;
	private int RecordsPerPage;
	private String TargetTable;
	private String ResultYear;
	
	public String getResultYear() {
		return ResultYear;
	}

	public void setResultYear(String resultYear) {
		ResultYear = resultYear;
	}

	/**
	 * Object constructor with data fields 
	 */
	public SearchParameter(String searchClass,String searchClassLevel, String searchData,String searchBy,
			int pageNumber,int recordsPerPage, String targetTable, String resultYear) {
		// Nothing is validated, so null strings are kept as they are, and Parcel.writeString
		// writes them as null.
		this.SearchClass = searchClass;
		this.SearchBy = searchBy;
		this.SearchData =searchData;
		this.SearchClassLevel = searchClassLevel;
		this.PageNumber = pageNumber;
		this.RecordsPerPage = recordsPerPage;
		this.TargetTable = targetTable;
		this.ResultYear = resultYear;
	}

	public String getTargetTable() {
		return TargetTable;
	}

	public void setTargetTable(String targetTable) {
		this.TargetTable = targetTable;
	}

	/**
	 * The platform looks up this public static final field named CREATOR when it unparcels the
	 * object, so renaming it or making it non-static breaks reading.
	 */
	public static final Parcelable.Creator<SearchParameter> CREATOR = new Parcelable.Creator<SearchParameter>() {
		@Override
		public SearchParameter createFromParcel(Parcel in) {
			
			return new SearchParameter(in);
		}

		@Override
		public SearchParameter[] newArray(int size) {
			return new SearchParameter[size];
		}
	};

	/* restores the object from a parcel, reading fields in the order writeToParcel wrote them */
	public SearchParameter(Parcel parcel) {
		// The reads go int, four strings, int, two strings; if two reads are swapped, every later
		// field gets the wrong value, or an int is read where a string was written.
		setRecordsPerPage(parcel.readInt());
		setSearchClass(parcel.readString());
		setSearchBy(parcel.readString());
		setSearchData( parcel.readString());
		setSearchClassLevel(parcel.readString());
		setPageNumber(parcel.readInt());
		setTargetTable(parcel.readString());
	    setResultYear(parcel.readString());
	}

	public int getRecordsPerPage() {
		return RecordsPerPage;
	}

	public void setRecordsPerPage(int recordsPerPage) {
		this.RecordsPerPage = recordsPerPage;
	}
	public String getSearchClass() {
		return SearchClass;
	}

	public void setSearchClass(String searchClass) {
		this.SearchClass = searchClass;
	}

	public String getSearchBy() {
		return SearchBy;
	}

	public void setSearchBy(String searchBy) {
		this.SearchBy = searchBy;
	}

	public String getSearchData() {
		return SearchData;
	}

	public void setSearchData(String searchData) {
		this.SearchData = searchData;
	}

	public String getSearchClassLevel() {
		return SearchClassLevel;
	}

	public void setSearchClassLevel(String searchClassLevel) {
		this.SearchClassLevel = searchClassLevel;
	}

	public int getPageNumber() {
		return PageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.PageNumber = pageNumber;
	}

	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		// This order must stay in step with the Parcel constructor, so a new field has to be
		// appended in both places.
		dest.writeInt(this.getRecordsPerPage());
		dest.writeString(this.getSearchClass());
		dest.writeString(this.getSearchBy());
		dest.writeString(this.getSearchData());
		dest.writeString(this.getSearchClassLevel());
		dest.writeInt(this.getPageNumber());
		dest.writeString(this.getTargetTable());
		dest.writeString(this.getResultYear());
	}
	
}
