/*
 * RecyclerView adapter for a list of questions. Each row shows the avatar, name, relative time and
 * text, plus the answers, each inflated into a LinearLayout. It supports an optional leading
 * header: with a header, position 0 is view type 0 and every other position maps to questions
 * index position-1. The constructor sets headerView to null, so here every position is type 1 and
 * maps directly. Row clicks reach itemCallback with the question index, not the adapter position.
 */
package com.briroto.share.ui.explore.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroto.share.R;
import com.briroto.share.listener.OnItemClickListener;
import com.briroto.share.model.AnswerInfo;
import com.briroto.share.model.QuestionInfo;
import com.briroto.share.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter
{
    /**
     * Read by QuestionItemClickListener at click time; it may be null.
     */
    OnItemClickListener itemCallback;
    private Context context;
    private final View headerView;
    private ArrayList<QuestionInfo> questions;

    public QuestionAdapter(Context context, ArrayList<QuestionInfo> questions)
    {
        this.context = context;
        this.headerView = null;
        this.questions = questions;
    }

    /**
     * Type 0 wraps the header view without looking up child views, so its fields stay null. Type 1
     * inflates item_question and binds its views.
     */
    public QuestionViewHolder createHolder(ViewGroup viewGroup, int viewType)
    {
        QuestionViewHolder holder;
        if (viewType == 0)
        {
            holder = new QuestionViewHolder(this, this.headerView, false);
        } else
        {
            holder = new QuestionViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_question, viewGroup, false), true);
        }
        return holder;
    }

    public void setItemCallback(OnItemClickListener onItemClickListener)
    {
        this.itemCallback = onItemClickListener;
    }

    public void bindHolder(QuestionViewHolder holder, int position)
    {
        try {
            // Header rows get nothing bound. For example, with a header, position 3 reads
            // questions index 2.
            if (this.headerView == null || !isHeaderPosition(position)) {
                int actualPosition = position;
                if (this.headerView != null) {
                    actualPosition--;
                }
                QuestionInfo item = this.questions.get(actualPosition);

                // A null URL passes a null Uri, because Uri.parse would fail on null.
                holder.avatar.setImageURI(item.imgUrl == null ? null : Uri.parse(item.imgUrl));
                holder.nameView.setText(item.displayName);

                String timeStr = DateUtils.getTimeAgoOrDate(item.createTime);
                holder.timeView.setText(timeStr);

                holder.contentView.setText(item .content);

                List<AnswerInfo> replies = item.replyQuestion;
                // Answer views left from a recycled row are removed and the divider is hidden
                // first, so each bind rebuilds this section from scratch.
                holder.answersContainer.removeAllViews();
                holder.dividerView.setVisibility(View.GONE);
                if (replies != null && replies.size() > 0){

                    // Needs more than three answers: 4 answers show the divider and the expand
                    // label, 3 do not. Every answer is still added below either way.
                    if (replies.size() > 3) {
                        holder.dividerView.setVisibility(View.VISIBLE);
                        holder.expandView.setText(R.string.question_expand);
                        holder.expandView.setOnClickListener(new QuestionExpandClickListener(this));
                    } else {
                        holder.dividerView.setVisibility(View.GONE);
                    }

                    for (AnswerInfo answerItem : replies) {
                        // Inflated with a null parent, so the root's layout_ attributes from the
                        // XML are not applied.
                        View answerView = LayoutInflater.from(this.context).inflate(R.layout.layout_question_answer_item, null);
                        TextView textView = (TextView) answerView.findViewById(R.id.question_item_answer);
                        // Fills angle_display_string with the answer's name first, then its
                        // content.
                        textView.setText(String.format(context.getString(R.string.angle_display_string), answerItem.displayName, answerItem.content));
                        holder.answersContainer.addView(answerView);
                    }
                }
                // Captures the question index, already adjusted for any header offset, for the
                // click callback.
                holder.itemView.setOnClickListener(new QuestionItemClickListener(this, actualPosition));
            }
        } catch (Exception e) {
            // Any failure while binding, such as an index past the end of the list, is logged, and
            // the row keeps what it had.
            e.printStackTrace();
        }
    }

    /**
     * Position 0 is the header slot; this matters only when headerView is set.
     */
    public boolean isHeaderPosition(int position)
    {
        return position == 0;
    }

    public int getItemCount()
    {
        // Counts the questions plus one for a header. A null list gives 0 without a header and 1
        // with one.
        return this.headerView == null ? this.questions == null ? 0 : this.questions.size() : this.questions == null ? 1 : this.questions.size() + 1;
    }

    public int getItemViewType(int position)
    {
        // Only position 0, and only when a header exists, is type 0.
        return (this.headerView == null || !isHeaderPosition(position)) ? 1 : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindHolder((QuestionViewHolder) holder, position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        return createHolder(viewGroup, viewType);
    }
}
