package org.hq.common;

public class Constants {
	/**
	 * Mutable and static, so one count is shared by the whole process.
	 */
	public static int INTERSTITIAL_AD_COUNTER = 0;//used to keep track of interstitial ads against the threshold below
	public static final int INTERSTITIAL_AD_COUNTER_THRESHOLD = 3;
	public static final int RECORDS_PER_PAGE = 20;
	/**
	 * Field values must not contain this separator.
	 */
	public static final String FIELDS_DELIMETER = "~sep~";
}
