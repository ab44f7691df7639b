/*
 * Runs a result search off the UI thread. It posts the search parameters as a form body, parses
 * the JSON reply into a ResultData of typed result beans, and then, on the UI thread, opens a
 * results screen, adds a page to the multi-result screen, or shows an alert. doInBackground
 * returns an Object whose runtime type carries the outcome: a ResultData on success, the caught
 * exception on failure, or null for a literal "null" reply or a special message, which is passed
 * along in SPECIAL_MESSAGE. What onPostExecute does with each outcome depends on whether the
 * caller is HomeActivity or MultiSearchResultActivity.
 */
package org.hq.backgroundtasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.hq.bbiseresults.HomeActivity;
import org.hq.bbiseresults.MultiSearchResultActivity;
import org.hq.bbiseresults.R;
import org.hq.bbiseresults.SearchResultActivity;
import org.hq.beans.BABScResult;
import org.hq.beans.FAResult;
import org.hq.beans.FScResult;
import org.hq.beans.IResult;
import org.hq.beans.MAMScResult;
import org.hq.beans.MatricResult;
import org.hq.beans.ResultData;
import org.hq.common.AlertDialogManager;
import org.hq.common.NetworkConnectionDetector;
import org.hq.common.SearchParameter;
import org.json.JSONArray;
import org.json.JSONObject;

public class SearchResultTask extends AsyncTask<String, Integer, Object> {

    /**
     * Written by doInBackground and read by onPostExecute, and AsyncTask makes that write visible
     * on the UI thread. A non-empty value turns a null outcome into a special-message alert.
     */
    private String SPECIAL_MESSAGE = null;
    private final String HQ_SERVICE_URL = "http://results.example/functions";
    private final String DEV_SERVICE_URL = "http://192.168.10.5:8888/functions";
    private String SERVICE_URL = "";
    private SearchParameter searchParameter;
    private Activity activity;
    /**
     * Created only for HomeActivity, so searches started from other activities run without a
     * dialog. Every use checks it for null.
     */
    private ProgressDialog progressDialog;

    public SearchResultTask(Activity activity, SearchParameter searchPara) {
        searchParameter = searchPara;
        this.activity = activity;
        if (activity != null) {
            //If task is initiated from saved result page progress shouldn't be shown
            if (activity instanceof HomeActivity) {
                progressDialog = new ProgressDialog(activity);
            }
        }
        // Nothing else in the class changes SERVICE_URL, so every task posts to HQ_SERVICE_URL.
        SERVICE_URL = HQ_SERVICE_URL;
    }

    @Override
    protected Object doInBackground(String... params) {
        OutputStreamWriter writer = null;
        StringBuilder sb = new StringBuilder();
        InputStreamReader reader = null;
        HttpURLConnection conn = null;

        try {
            URL url = new URL(SERVICE_URL);
            // Only rdata is URL-encoded. The other values are joined as they are, so they must not
            // contain & or = characters.
            String data = "rlevel=" + searchParameter.getSearchClassLevel()
                    + "&rclass=" + searchParameter.getSearchClass()
                    + "&rsearchby=" + searchParameter.getSearchBy()
                    + "&rdata=" + URLEncoder.encode(String.valueOf(searchParameter.getSearchData()), "UTF-8")
                    + "&pg=" + searchParameter.getPageNumber()
                    + "&rpp=" + searchParameter.getRecordsPerPage()
                    + "&tt=" + searchParameter.getTargetTable();

            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            // Each read waits at most 10000 ms. A timeout throws, the exception is returned, and
            // the user sees the generic error alert.
            conn.setReadTimeout(10000);

            writer = new OutputStreamWriter(conn.getOutputStream());
            writer.write(data);
            writer.flush();
            reader = new InputStreamReader(conn.getInputStream());

            // Reads the whole reply in 128-char chunks, appending only the l chars each read
            // returns, until read reports end of stream with -1.
            char[] buff = new char[128];
            int l = -1;
            while ((l = reader.read(buff)) != -1) {
                sb.append(buff, 0, l);
            }

            String resultData = sb.toString();

            writer.close();
            reader.close();
            // A literal null reply returns null with SPECIAL_MESSAGE unset, so onPostExecute shows
            // the no-result alert.
            if (resultData.equals("null")) return null;
            JSONObject json = new JSONObject(resultData);
            // Results are parsed only in the catch block. If ResultMetaData or its specialMessage
            // key is missing, the lookup throws and the reply is read as results. When a special
            // message is found, control skips to the final return null.
            try {
                JSONObject metajson = json.getJSONObject("ResultMetaData");
                SPECIAL_MESSAGE = metajson.getString("specialMessage");
            } catch (Exception e) {
                /*There wasn't any special message, parse the results*/
                ResultData rscrd = new ResultData();
                List<IResult> resultList = new ArrayList<IResult>();
                JSONArray array = null;

                /*Total number of records reported by the server, used by the multi result activity*/
                if (searchParameter.getSearchBy().equals("Name")) {
                    // Name searches get an array under Results, with the total count taken from
                    // ResultMetaData.recordCount.
                    array = json.getJSONArray("Results");
                    rscrd.setTotalResultsCount(json.getJSONObject("ResultMetaData").getInt("recordCount"));
                }
                int loopCnt;
                // A roll search has one result object at the top level, so the loop runs once with
                // rjson set to the whole reply.
                if (searchParameter.getSearchBy().equals("Roll")) loopCnt = 1;
                else loopCnt = array.length();
                for (int i = 0; i < loopCnt; i++) {
                    IResult result = null;
                    JSONObject rjson;
                    if (searchParameter.getSearchBy().equals("Name")) {
                        rjson = array.getJSONObject(i);
                    } else {
                        rjson = json;
                    }
                    // searchClass picks the bean type. infsc and infa read the institute from
                    // College, and mt reads it from School.
                    if (searchParameter.getSearchClass().equals("infsc")) {
                        result = new FScResult();

                        result.setStudentInstitute(rjson.getString("College"));
                    } else if (searchParameter.getSearchClass().equals("infa")) {
                        result = new FAResult();
                        result.setStudentInstitute(rjson.getString("College"));
                    } else if (searchParameter.getSearchClass().equals("mt")) {
                        result = new MatricResult();

                        result.setStudentInstitute(rjson.getString("School"));
                    }

                    if (searchParameter.getSearchClass().equals("infsc") || searchParameter.getSearchClass().equals("infa") || searchParameter.getSearchClass().equals("mt")) {
                        // These three classes share the full field set, including father name, and
                        // use the search level as the student class.
                        result.setStudentClass(searchParameter.getSearchClassLevel());
                        result.setStudentRno(rjson.getString("RollNumber"));
                        result.setStudentName(rjson.getString("Name"));
                        result.setStudentFatherName(rjson.getString("FatherName"));
                        result.setStudentMarks(rjson.getString("Marks"));
                        //if marks field can't be converted to Integer then we've got remarks in the returned json
                        try {
                            // Marks that parse as an integer, such as "512", leave remarks unset.
                            // A non-numeric value throws NumberFormatException, and Remarks is
                            // then read from the same object.
                            Integer.parseInt(rjson.getString("Marks"));
                        } catch (NumberFormatException nfex) {
                            result.setStudentRemarks(rjson.getString("Remarks"));
                        }
                    } else if (searchParameter.getSearchClass().equals("gd")) {
                        // For gd and ms, Remarks is stored as the marks value, and no institute or
                        // father name is set.
                        result = new BABScResult();

                        result.setStudentRno(rjson.getString("RollNumber"));
                        result.setStudentName(rjson.getString("Name"));
                        result.setStudentMarks(rjson.getString("Remarks"));
                    } else if (searchParameter.getSearchClass().equals("ms")) {
                        result = new MAMScResult();

                        result.setStudentRno(rjson.getString("RollNumber"));
                        result.setStudentName(rjson.getString("Name"));
                        result.setStudentMarks(rjson.getString("Remarks"));
                    }

                    resultList.add(result);
                }

                rscrd.setResults(resultList);
                rscrd.setSearchParameter(searchParameter);
                return rscrd;

            }
        } catch (UnknownHostException unknownEx) {
            // UnknownHostException is returned separately so that onPostExecute can check
            // connectivity before choosing an alert. Any other exception, including JSON errors,
            // takes the generic path.
            Log.e("SEARCH_RESULT_TASK", "Host can't be resolved" + unknownEx.getMessage());
            return unknownEx;
        } catch (Exception ex) {
            Log.e("SEARCH_RESULT_TASK", "Exception in result search" + ex.getMessage());
            return ex;
        } finally {
            // Runs on every exit, including the early returns, so the connection is always
            // released.
            if (conn != null) conn.disconnect();
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        /*
        * Show a progress dialog
        * */
        if (progressDialog != null) {
            progressDialog.setMessage("Searching");
            progressDialog.show();
        }

    }

    @Override
    protected void onPostExecute(Object resobj) {
        super.onPostExecute(resobj);

        try {
            /*
            * Dismiss the progress dialog
            * */
            if (progressDialog != null)
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
            // Order matters here: UnknownHostException is an Exception, so it must be tested
            // before the general Exception branch.
            if (resobj instanceof ResultData) {
                ResultData rd = (ResultData) resobj;
                List<IResult> results = rd.getResults();
                Intent displayRes = null;
                // Only HomeActivity opens a new screen. Name searches go to the multi-result list,
                // and other searches go to the single result view.
                if (activity instanceof HomeActivity) {
                    if (searchParameter.getSearchBy().equals("Name")) {
                        displayRes = new Intent(activity, MultiSearchResultActivity.class);
                    } else {
                        displayRes = new Intent(activity, SearchResultActivity.class);
                    }
                    // Starting an activity from the application context, outside any activity,
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    displayRes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                if (results != null && results.size() > 0) {
                    // From MultiSearchResultActivity, the results are handed to showNextPage
                    // instead of opening a screen.
                    if (activity instanceof HomeActivity) {
                        displayRes.putExtra("loaded_result", rd);
                        activity.getApplicationContext().startActivity(displayRes);
                    } else if (activity instanceof MultiSearchResultActivity) {
                        ((MultiSearchResultActivity) activity).showNextPage(rd);
                    }
                } else {
                    // An empty result list shows the no-result alert, whichever activity started
                    // the task.
                    AlertDialogManager.showAlertDialog(R.string.no_result_found_title, R.string.no_result_found, activity);
                }
            } else if (resobj instanceof UnknownHostException) {
            /*Host can't be resolved probably the connection is not there
            * lets check*/
                NetworkConnectionDetector ncd = new NetworkConnectionDetector(activity);
                // The Wi-Fi settings dialog appears only when the device reports no internet
                // connection. If a connection exists, the unresolved host gets the generic error.
                if (!ncd.isConnectedToInternet()) {
                    AlertDialogManager.showSettingsAlertDialog(R.string.no_network_title, R.string.no_network_connection, activity, Settings.ACTION_WIFI_SETTINGS);
                } else {
                    AlertDialogManager.showAlertDialog(R.string.error_title, R.string.unknown_error, activity);
                }
            } else if (resobj instanceof Exception) {
                AlertDialogManager.showAlertDialog(R.string.error_title, R.string.unknown_error, activity);
                Log.e("SEARCH_RESULT_TASK", ((Exception) resobj).getMessage());
            } else {
            /*Not a normal result lets try to display a special message if we have one*/
                if (SPECIAL_MESSAGE != null && !SPECIAL_MESSAGE.equals("")) {
                    // A null outcome means either a special message or a literal null reply. The
                    // message is shown when present, and otherwise the no-result alert appears.
                    AlertDialogManager.showAlertDialog(R.string.special_message_title, SPECIAL_MESSAGE, activity);
                } else {
                    AlertDialogManager.showAlertDialog(R.string.no_result_found_title, R.string.no_result_found, activity);
                }
            }
        } catch (Exception e) {
            // Any failure while dismissing the dialog or showing alerts is only logged.
            Log.e("SEARCH_RESULT_TASK", "1: " + e.getMessage());
        }
    }

}
