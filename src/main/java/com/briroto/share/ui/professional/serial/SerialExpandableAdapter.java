/*
 * Feeds an ExpandableListView with two levels: each SerialInfo in the list is a group, and each
 * UnitInfo in that serial's videos list is one of its children. The list is held by reference and
 * swapped through setSerials, which asks the view to redraw. The count methods treat a null
 * serials list or a null videos list as empty, while getGroup and getChild index straight into the
 * lists, so positions must stay inside the counts. Every group and child row is inflated fresh
 * from its layout, and an exception while filling a row is printed and the row is still returned.
 */
package com.briroto.share.ui.professional.serial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.briroto.share.R;
import com.briroto.share.model.SerialInfo;
import com.briroto.share.model.UnitInfo;

import java.util.List;

public class SerialExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Shared with the caller by reference and not copied; null is allowed and counts as zero
     * groups.
     */
    private List<SerialInfo> serials;

    public SerialExpandableAdapter(Context context, List<SerialInfo> serials) {
        this.context = context;
        this.serials = serials;
    }

    /**
     * Only the reference is replaced, and notifyDataSetChanged makes the view read the counts and
     * rows again.
     */
    public void setSerials(List<SerialInfo> serials) {
        this.serials = serials;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        SerialInfo serialInfo = serials.get(groupPosition);
        return serialInfo.videos.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just positions inside the group, so they shift when the list changes;
        // hasStableIds returning false matches this.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.professional_serial_child, parent, false);
        try {
            TextView unitNumView = (TextView) view.findViewById(R.id.tv_unit_num);
            TextView unitNameView = (TextView) view.findViewById(R.id.tv_unit_name);
            ImageView videoNumView = (ImageView) view.findViewById(R.id.iv_video);
            UnitInfo unitInfo = serials.get(groupPosition).videos.get(childPosition);
            unitNumView.setText(unitInfo.unit);
            unitNameView.setText(unitInfo.unitName);
            // The video icon shows only when the unit has at least one video; a count of 0 or less
            // uses GONE, so the icon takes no space.
            if (unitInfo.videoNum > 0) {
                videoNumView.setVisibility(View.VISIBLE);
            } else {
                videoNumView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        SerialInfo serialInfo = serials.get(groupPosition);
        List<UnitInfo> units = serialInfo.videos;
        // A group whose videos list is null reports no children instead of throwing.
        return (units == null) ? 0 : units.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return serials.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return (serials == null) ? 0 : serials.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.professional_serial_group, parent, false);
        try {
            TextView serialCodeView = (TextView) view.findViewById(R.id.tv_serial_num);
            TextView serialNameView = (TextView) view.findViewById(R.id.tv_serial_name);
            ImageView expandView = (ImageView) view.findViewById(R.id.iv_image);
            SerialInfo serialInfo = serials.get(groupPosition);
            serialNameView.setText(serialInfo.serialName);
            // The arrow follows the expanded state that the view passes in: it points down when
            // the group is open and right when it is closed.
            if (isExpanded) {
                expandView.setImageResource(R.drawable.arrow_down);
            } else {
                expandView.setImageResource(R.drawable.arrow_right);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so the view is told not to match rows by id across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
