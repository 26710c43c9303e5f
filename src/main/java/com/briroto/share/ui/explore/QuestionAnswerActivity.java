/*
 * Shows one video's questions in pages and posts questions or answers from one input. ButterKnife
 * fills the view fields in onCreate, then initViews wires them, then reloadList loads from offset
 * 0. onClick chooses between answer and new question using replying and selectedPosition;
 * clearInput resets both. Paging reads and advances the shared offset through
 * QuestionAnswerListResponseListener.
 */
package com.briroto.share.ui.explore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.QuestionInfo;
import com.briroto.share.network.gsonbean.params.NewQuestionParams;
import com.briroto.share.network.gsonbean.params.QuestionParams;
import com.briroto.share.network.gsonbean.params.ReplyQuestionParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.ResultQuestionGroup;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.QuestionAdapter;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Questions and answers on one video (extra "video_id"): a list of questions with their answers
 * and an input that asks a question, or answers the selected one.
 */
public class QuestionAnswerActivity extends BaseActivity {

    /**
     * Prefix for this screen's log lines.
     */
    static final String TAG = QuestionAnswerActivity.class.getSimpleName();
    /**
     * Limit of each page; QuestionAnswerListResponseListener also advances offset by it.
     */
    final int pageSize = 30;

    @Bind(R.id.toolbar_realtime)
    Toolbar mToolBar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.swiperefreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.question_recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.video_no_data)
    View mNoDataView;
    @Bind(R.id.question_edit_text)
    EditText mEditText;

    /**
     * Set in onCreate and used for the layout manager, adapter, toasts and keyboard calls.
     */
    Context context;
    /**
     * The question being answered; -1 means none.
     */
    int selectedPosition = -1;
    /**
     * True while the input answers questionList[selectedPosition] instead of asking.
     */
    boolean replying = false;
    /**
     * Loaded questions in page order, also read by onClick to find the question being answered.
     */
    ArrayList<QuestionInfo> questionList = new ArrayList<>();
    /**
     * Start index of the next page; 0 means the next reply replaces the list.
     */
    int offset = 0;
    QuestionAdapter questionAdapter;

    /**
     * Stays 0 if the intent has no "video_id" extra.
     */
    private int videoId;

    /**
     * Relies on the bound fields, so it must run after ButterKnife.bind.
     */
    private void initViews() {
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(R.string.ask_questions_title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new QuestionAdapter(context, questionList);
        questionAdapter.setItemCallback(new QuestionAnswerItemClickListener(this));
        mRecyclerView.setAdapter(questionAdapter);
        mRecyclerView.addOnScrollListener(new QuestionAnswerLoadMoreListener(this));
        mSwipeRefreshLayout.setOnRefreshListener(new QuestionAnswerRefreshListener(this));
        // The input starts in ask mode, matching replying being false.
        mEditText.setHint(R.string.qa_hint_ask);
    }

    /**
     * Empties the input and goes back to asking.
     */
    final void clearInput() {
        // Resets the text, hint and both selection fields together, so the input never shows an
        // answer state that replying does not match.
        mEditText.setText("");
        mEditText.setHint(R.string.qa_hint_ask);
        replying = false;
        selectedPosition = -1;
    }

    /**
     * Loads the list again from the first page.
     */
    final void reloadList() {
        Logger.info(TAG, "----->reloadList");
        // Resetting offset first makes the reply replace the list instead of adding to it.
        offset = 0;
        requestQuestions();
    }

    /**
     * Uses offset unchanged, so it asks for the page after the last one received.
     */
    final void loadMore() {
        Logger.info(TAG, "----->loadMore offset: " + offset);
        requestQuestions();
    }

    /**
     * Captures offset at call time; the limit is always pageSize.
     */
    private synchronized void requestQuestions() {
        QuestionParams params = new QuestionParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.video_id = videoId;
        params.offset = offset;
        params.limit = pageSize;

        // QuestionAnswerListResponseListener handles the reply.
        new NetworkRequester<ResultQuestionGroup>().fetchPost(params, ResultQuestionGroup.class, new QuestionAnswerListResponseListener(this));
    }

    /**
     * The send button: answers the selected question when replying, otherwise asks a new one.
     */
    @OnClick(R.id.question_send)
    public void onClick(View view) {
        // The text is trimmed, so whitespace alone is rejected with a toast and nothing is sent.
        String content = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, R.string.qa_input_empty);
            return;
        }
        // The keyboard is closed before the request, whichever branch is taken.
        AppUtils.hideKeyboard(context, mEditText);
        int userId = App.getInstance().getSession().getUserId();
        // All three checks must pass before an answer is sent. For example, with replying true,
        // selectedPosition 5 and only 3 questions loaded, the text is posted as a new question
        // instead.
        if (replying && selectedPosition >= 0 && selectedPosition < questionList.size()) {
            Logger.info(TAG, "----->replyTheQuestion: " + selectedPosition);
            ReplyQuestionParams params = new ReplyQuestionParams(getRequestTag());
            params.user_id = userId;
            // The answer is tied to the question's id, not to its list position.
            params.question_id = questionList.get(selectedPosition).questionId;
            params.content = content;
            // ReplyQuestionCallback handles the outcome of an answer.
            new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new ReplyQuestionCallback(this));
        } else {
            Logger.info(TAG, "----->addNewQuestion");
            NewQuestionParams params = new NewQuestionParams(getRequestTag());
            params.user_id = userId;
            params.video_id = videoId;
            params.content = content;
            // AddQuestionCallback handles the outcome of a new question.
            new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new AddQuestionCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
        setContentView(R.layout.activity_question_answer);
        // Binding must come after setContentView, so the views exist, and before initViews, which
        // uses them.
        ButterKnife.bind(this);
        context = this;

        // The default of 0 is used when the extra is missing.
        videoId = getIntent().getIntExtra("video_id", 0);
        Logger.info(TAG, "----->videoId: " + videoId);
        initViews();

        // The spinner is shown by hand for the first load, which reloadList starts from offset 0.
        mSwipeRefreshLayout.setRefreshing(true);
        reloadList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
