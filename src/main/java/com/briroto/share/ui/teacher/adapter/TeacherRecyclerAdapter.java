/*
 * Binds a list of teachers to grid cells. The constructor computes one cell size from the screen
 * width, the holder applies that size to each inflated cell, and binding fills in the image, name,
 * grade, school and badge. Each bind attaches new click listeners: tapping the grade opens a
 * search, and tapping the whole cell reports its position to the listener set by
 * setItemClickListener.
 */
package com.briroto.share.ui.teacher.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.R;
import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.model.TeacherInfo;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ScreenMetrics;

import java.util.List;

/**
 * 教师列表Adapter.
 */
public class TeacherRecyclerAdapter extends RecyclerView.Adapter<TeacherViewHolder> {
  /**
   * 列数.
   */
  private int columns = 2;
  Context context;
  /**
   * 教师List.
   */
  private List<TeacherInfo> teachers;

  /**
   * Item宽度.
   */
  int itemWidth;
  /**
   * Item高度.
   */
  int itemHeight;

  /**
   * 长宽比.
   */
  private float aspectRatio = 1.3f;

  OnItemClickListener itemClickListener;

  /**
   * 构造函数.
   *
   * @param context Context
   * @param teachers   教师List
   */
  public TeacherRecyclerAdapter(Context context, List<TeacherInfo> teachers) {
    super();
    this.context = context;
    this.teachers = teachers;

    // Splits the screen width among the columns after removing 7dp twice for each of columns+1
    // gaps. For example, a 1080px screen with 7dp = 21px gives (1080 - 21*2*3) / 2 = 477px wide,
    // with integer division truncating.
    itemWidth = (ScreenMetrics.getInstance().getScreenWidth() - ScreenMetrics.getInstance()
        .dpToPx(7.0f) * 2 * (columns + 1))
        / columns;
    // With an aspect ratio of 1.3, a width of 477px gives 477 / 1.3 ≈ 366.9, which the cast
    // truncates to 366px high.
    itemHeight = (int) (itemWidth / aspectRatio);
  }

  @Override
  public TeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Logger.info("TeacherRecyclerAdapter", "----->onCreateViewHolder");
    View view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher_layout, parent, false);
    // Passing true makes the holder look up its child views and apply the cell size.
    return new TeacherViewHolder(this, view, true);
  }

  public void setItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  @Override
  public void onBindViewHolder(TeacherViewHolder holder, final int position) {
    Logger.info("TeacherRecyclerAdapter", "----->onBindViewHolder: " + position);
    final TeacherInfo teacherInfo = teachers.get(position);
    try {
      // A null image URL clears the image, and a parse failure is printed so that binding carries
      // on.
      holder.coverImage.setImageURI(teacherInfo.teacherImgUrl == null ? null : Uri.parse(teacherInfo.teacherImgUrl));
    } catch(Exception e) {
      e.printStackTrace();
    }

    holder.title.setText(teacherInfo.teacherName);

    holder.grade.setText(teacherInfo.getFirstGrade());
    holder.grade.setOnClickListener(new GradeClickListener(this, teacherInfo));

    holder.school.setText(teacherInfo.schoolName);

    // A systemMark of 1 or 2 picks a badge image and text. Any other value hides the badge, so a
    // reused cell does not keep a badge from an earlier teacher.
    if(1 == teacherInfo.systemMark) {
      holder.badge.setVisibility(View.VISIBLE);
      holder.badge.setBackgroundResource(R.mipmap.professional_icon);
      holder.badge.setText(R.string.senior_professional);
    } else if(2 == teacherInfo.systemMark) {
      holder.badge.setVisibility(View.VISIBLE);
      holder.badge.setBackgroundResource(R.mipmap.recommend_icon);
      holder.badge.setText(R.string.recommend);
    } else {
      holder.badge.setVisibility(View.GONE);
    }

    // The position is captured at this moment and stays fixed in the listener until the cell is
    // bound again.
    holder.container.setOnClickListener(new PositionClickListener(this, position));
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return null == teachers ? 0 : teachers.size();
  }
}
