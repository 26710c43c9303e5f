/*
 * Shows teachers in a RecyclerView and lets the user follow or unfollow each one. fillHolder fills
 * a TeacherViewHolder and picks the follow or unfollow button from AppConfig.teacherFollowStates.
 * It also attaches listeners, and their clicks call follow or unfollow here. Those methods post a
 * request whose callback swaps the buttons and writes the new state back to the shared map.
 */
package com.briroto.share.ui.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.App;
import com.briroto.share.AppConfig;
import com.briroto.share.R;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.network.gsonbean.params.AttentionTeacherParams;
import com.briroto.share.network.gsonbean.params.CancelAttentionTeacherParams;
import com.briroto.share.network.gsonbean.result.AttentionTeacherResult;
import com.briroto.share.network.gsonbean.result.CancelAttentionTeacherResult;
import com.briroto.share.network.request.NetworkRequester;

import java.util.List;

/**
 * Lists teachers with follow and unfollow buttons; follow state is read from and written to the
 * shared AppConfig.teacherFollowStates map, keyed by teacher ID.
 */
public class TeacherAdapter extends RecyclerView.Adapter{

    Context context;
    List<TeacherInfo> teachers;
    private String tag;
    /**
     * Scratch value for the row being bound, overwritten on each fillHolder call; it does not keep
     * one row's state.
     */
    private int followState;


    public TeacherAdapter(Context context, List items, String tag){
        this.context = context;
        this.teachers = items;
        this.tag = tag;
    }

    /**
     * Builds a follow request tagged with this adapter's tag and the session user, then posts it.
     * TeacherFollowCallback updates the row and the cache only after an ok reply.
     */
    void follow(TeacherInfo teacher, TeacherViewHolder teacherViewHolder) {
        AttentionTeacherParams attentionTeacherParams = new AttentionTeacherParams(tag);
        attentionTeacherParams.teacherId = teacher.teacherID;
        attentionTeacherParams.userId = App.getInstance().getSession().getUserId();
        NetworkRequester<AttentionTeacherResult> networkRequester = new NetworkRequester<AttentionTeacherResult>();
        networkRequester.fetchPost(attentionTeacherParams, AttentionTeacherResult.class, new TeacherFollowCallback(this, teacherViewHolder, teacher));
    }

    /**
     * The unfollow request mirrors follow. TeacherUnfollowCallback sets the cached state to 0 and
     * swaps the buttons after an ok reply.
     */
    void unfollow(TeacherInfo teacher, TeacherViewHolder teacherViewHolder) {
        CancelAttentionTeacherParams cancelAttentionTeacherParams = new CancelAttentionTeacherParams(tag);
        cancelAttentionTeacherParams.teacherId = teacher.teacherID;
        cancelAttentionTeacherParams.userId = App.getInstance().getSession().getUserId();
        NetworkRequester<CancelAttentionTeacherResult> networkRequester = new NetworkRequester<CancelAttentionTeacherResult>();
        networkRequester.fetchPost(cancelAttentionTeacherParams, CancelAttentionTeacherResult.class, new TeacherUnfollowCallback(this, teacherViewHolder, teacher));
    }



    private void fillHolder(final TeacherViewHolder holder, final int position){

        final TeacherInfo teacherInfo = teachers.get(position);

        // The image URI is parsed as given; a teacher without one gets no image.
        holder.avatar.setImageURI(teacherInfo.teacherImgUrl == null ? null : Uri.parse(teacherInfo.teacherImgUrl));
        holder.nameText.setText(teacherInfo.teacherName);
        holder.gradeText.setText(teacherInfo.getFirstGrade());
        // The three parts are joined with no separator, and any null part appears as the text
        // null.
        String cityText = teacherInfo.cityName + teacherInfo.districtName + teacherInfo.schoolName;
        holder.locationText.setText(cityText);


        // 1 means followed; teachers not cached yet count as followed
        if(AppConfig.teacherFollowStates.get(teacherInfo.teacherID) != null){
            followState = AppConfig.teacherFollowStates.get(teacherInfo.teacherID);
        }else{
            followState = 1;
        }

        // Exactly one of the two buttons is visible; unfollow shows for state 1, follow shows for
        // every other value.
        if (followState == 1) {
            holder.unfollowButton.setVisibility(View.VISIBLE);
            holder.followButton.setVisibility(View.GONE);
        } else {
            holder.unfollowButton.setVisibility(View.GONE);
            holder.followButton.setVisibility(View.VISIBLE);
        }

        // New listeners are attached on every bind, and they capture this position and holder, so
        // a click acts on the teacher bound here most recently.
        holder.unfollowButton.setOnClickListener(new TeacherUnfollowListener(this,position,holder));
        holder.container.setOnClickListener(new TeacherClickListener(this, teacherInfo));
        holder.followButton.setOnClickListener(new TeacherFollowListener(this,position,holder));
    }


    public TeacherViewHolder createHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_teacher, parent, false);
        return new TeacherViewHolder(this, view, true);
    }

    public void bindItem(TeacherViewHolder holder, int position) {
        fillHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; unlike BillAdapter, there is no null guard.
        return teachers.size();
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position itself, so it changes whenever items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((TeacherViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
