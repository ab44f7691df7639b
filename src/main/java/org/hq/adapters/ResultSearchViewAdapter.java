/*
 * Feeds a list view with result rows plus one footer row, so the count is always the data size
 * plus one. getItemViewType splits positions at dataList.size(), and getView, getItem, getItemId
 * and isEnabled all branch on that split. Data rows show roll number, name and father name. The
 * footer has no item, has id -1 and cannot be clicked. It shows a loader row until
 * setServerListSize gives a positive total that the footer position has reached, and then it
 * becomes a "No more records." hint.
 */
package org.hq.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import org.hq.bbiseresults.R;
import org.hq.beans.IResult;

public class ResultSearchViewAdapter extends ArrayAdapter<IResult> {

    protected List<IResult> dataList;

    public static final int VIEW_TYPE_ACTIVITY = 1;
    public static final int VIEW_TYPE_LOADING = 0;

    /**
     * Total record count from the server. It stays -1 until set, and while it is not positive the
     * footer always shows the loader row.
     */
    protected int serverListSize = -1;

    public ResultSearchViewAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public ResultSearchViewAdapter(Context context, int textViewResourceId, List<IResult> objects) {
        super(context, textViewResourceId, objects);
        dataList = objects;
    }

    @Override
    public View getView(int position, View cview, ViewGroup parent) {
        if (getItemViewType(position) == VIEW_TYPE_LOADING) {
            return getFooterView(position, cview, parent);
        }

        View view = cview;
        if (view == null) {
            LayoutInflater inflator = LayoutInflater.from(getContext());
            // A recycled view is reused as is, so a data row keeps its old text in any field whose
            // view is missing or whose result is null.
            view = inflator.inflate(R.layout.result_row_template, null);
        }

        IResult result = getItem(position);
        if (result != null) {
            TextView tvRno = (TextView) view.findViewById(R.id.tvtemplateRno);
            TextView tvName = (TextView) view.findViewById(R.id.tvtemplateName);
            TextView tvFname = (TextView) view.findViewById(R.id.tvtemplateFatherName);

            if (tvRno != null) {
                tvRno.setText(result.getStudentRno());
            }

            if (tvName != null) {
                tvName.setText(result.getStudentName());
            }

            if (tvFname != null) {
                tvFname.setText(result.getStudentFatherName());
            }
        }

        return view;
    }

    public void setServerListSize(int size) {
        serverListSize = size;
    }

    @Override
    public int getCount() {
        // One extra row for the loading/footer view
        return dataList.size() + 1;
    }

    @Override
    public int getViewTypeCount() {
        // Returning 2 or more as ViewTypes
        return 2;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 to size-1 are data rows, and position size (the one extra row from getCount)
        // is the footer. With 10 items, position 10 is the loading row.
        return ((position >= dataList.size()) ? VIEW_TYPE_LOADING : VIEW_TYPE_ACTIVITY);
    }

    @Override
    public IResult getItem(int position) {
        return getItemViewType(position) == VIEW_TYPE_ACTIVITY ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return getItemViewType(position) == VIEW_TYPE_ACTIVITY ? position : -1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == VIEW_TYPE_ACTIVITY;
    }

    public View getFooterView(final int position, View cview, ViewGroup parent) {
        // With 25 rows loaded and serverListSize 25, the footer sits at position 25, and 25 >= 25
        // gives the end hint. With 20 rows loaded it sits at 20, so the loader row is shown.
        if (position >= serverListSize && serverListSize > 0) {
            TextView tv = new TextView(getContext());
            tv.setHint("No more records.");
            tv.setGravity(Gravity.CENTER);
            return tv;
        } else if (cview == null) {
            // The context is cast to Activity, so the adapter needs an Activity context. The
            // loader row uses the parent for layout params but is not attached to it.
            LayoutInflater inflator = ((Activity) getContext())
                    .getLayoutInflater();
            return inflator.inflate(R.layout.listview_loader_row, parent, false);
        }
        return cview;
    }
}
