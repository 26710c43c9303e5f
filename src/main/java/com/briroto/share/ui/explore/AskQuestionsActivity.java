/*
 * Lists the questions on one video and posts new questions or replies from the bottom input.
 * onCreate reads the video id, builds the views and requests the first page. Paging and pull to
 * refresh both go through requestQuestions, which sends the current offset and limit. mode and
 * replyPosition are set by onPositionClick when a question is tapped and reset by addReplyLocally
 * after a reply is shown. A posted reply is added to its question in place, without reloading the
 * list.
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

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.QuestionAndReplyInfo;
import com.briroto.share.model.replyInfo;
import com.briroto.share.network.gsonbean.params.AskQuestionParams;
import com.briroto.share.network.gsonbean.params.QuestionAndReplyParams;
import com.briroto.share.network.gsonbean.params.ReplyQuestionParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.QuestionAndReplyResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.explore.adapter.QuestionAndReplyAdapter;
import com.briroto.share.ui.explore.adapter.ReplyPositionListener;
import com.briroto.share.utils.AppUtils;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答: the questions on one video with their replies. The input at the bottom asks a new question,
 * or, after a question was tapped, replies to it. Opened with the extra "video_id".
 */
public class AskQuestionsActivity extends BaseActivity implements ReplyPositionListener {

    /**
     * Prefix for every log line this screen writes.
     */
    static final String TAG = AskQuestionsActivity.class.getSimpleName();

    /**
     * Set to this activity in onCreate before initViews runs, because the layout manager and
     * adapter are built with it.
     */
    Context context;
    Toolbar mToolBar;
    TextView mToolbarTitle;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView questionRecyclerView;
    View noDataView;
    /**
     * The question or reply input.
     */
    EditText questionInput;

    /**
     * Input modes: modeAsk posts a new question, modeReply replies to questions[replyPosition].
     */
    final int modeAsk = 0;
    /**
     * Only modeAsk and modeReply are ever assigned to mode.
     */
    final int modeReply = 1;
    int mode = modeAsk;
    /**
     * The question being replied to; -1 means none.
     */
    int replyPosition = -1;

    /**
     * Holds the loaded pages in order and is handed to the adapter in initViews.
     */
    List<QuestionAndReplyInfo> questions = new ArrayList<>();
    QuestionAndReplyAdapter questionAdapter;
    /**
     * Start index of the next page; AskQuestionsListCallback adds limit after each reply.
     */
    int offset = 0;
    /**
     * Page size sent with every list request.
     */
    int limit = 30;

    /**
     * Stays 0 when the intent carries no "video_id" extra, and that 0 is then sent with every
     * request.
     */
    private int videoId;

    /**
     * Must run after setContentView, because every findViewById here searches the inflated layout.
     */
    private void initViews() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar_realtime);
        mToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        questionRecyclerView = (RecyclerView) findViewById(R.id.ask_question_list);
        noDataView = findViewById(R.id.video_no_data);
        questionInput = (EditText) findViewById(R.id.ask_question_input);

        // Home-as-up makes the toolbar's arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        mToolbarTitle.setText(R.string.ask_questions_title);

        questionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new QuestionAndReplyAdapter(context, questions);
        questionAdapter.setReplyCallback(this);
        questionRecyclerView.setAdapter(questionAdapter);
        // Two scroll listeners are attached: one for paging and one for other scroll handling.
        questionRecyclerView.addOnScrollListener(new AskQuestionsLoadMoreListener(this));
        questionRecyclerView.addOnScrollListener(new AskQuestionsScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(new AskQuestionsRefreshListener(this));

        // The screen starts in ask mode, so it starts with the ask hint.
        questionInput.setHint(R.string.ask_question_hint);
        questionInput.setOnEditorActionListener(new AskQuestionsEditorListener(this));
    }

    /**
     * Loads the page at offset; with offset 0 the reply replaces the list.
     */
    final void loadQuestions() {
        Logger.info(TAG, "----->loadQuestions offset: " + offset);
        requestQuestions();
    }

    /**
     * Load more: asks for the page at the current offset, which the last reply already advanced.
     */
    final void loadMoreQuestions() {
        Logger.info(TAG, "----->loadMoreQuestions offset: " + offset);
        requestQuestions();
    }

    /**
     * Reads offset when it is called, so a request always asks for the page that offset points to
     * at that moment.
     */
    private synchronized void requestQuestions() {
        QuestionAndReplyParams params = new QuestionAndReplyParams(getRequestTag());
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = videoId;
        params.offset = offset;
        params.limit = limit;

        // The list reply is handled by AskQuestionsListCallback.
        new NetworkRequester<QuestionAndReplyResult>().fetchPost(params, QuestionAndReplyResult.class, new AskQuestionsListCallback(this));
    }

    /**
     * Posts the input as a new question on this video.
     */
    final void submitQuestion() {
        // The input is trimmed, so input of only spaces counts as empty: "  " becomes "" and only
        // the toast appears.
        String content = questionInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, R.string.qa_input_empty);
            return;
        }
        Logger.info(TAG, "----->submitQuestion");
        AskQuestionParams params = new AskQuestionParams(getRequestTag());
        params.userId = App.getInstance().getSession().getUserId();
        params.videoId = videoId;
        params.content = content;

        // The input is not cleared here; what follows the post is left to
        // AskQuestionResultCallback.
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new AskQuestionResultCallback(this));
    }

    /**
     * Posts the input as a reply to info.
     */
    final void sendReply(QuestionAndReplyInfo info) {
        // Applies the same empty check as submitQuestion, so blank replies never reach the
        // network.
        String content = questionInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(context, R.string.qa_input_empty);
            return;
        }
        // info must not be null, because its questionId is read here.
        Logger.info(TAG, "----->sendReply questionId: " + info.questionId);
        ReplyQuestionParams params = new ReplyQuestionParams(getRequestTag());
        params.user_id = App.getInstance().getSession().getUserId();
        params.question_id = info.questionId;
        params.content = content;

        // The sent text and its question are passed to the callback, so they are available after
        // the request even if the input changes.
        new NetworkRequester<CommonResult>().fetchPost(params, CommonResult.class, new AskQuestionSubmitCallback(this, content, info));
    }

    /**
     * Shows a posted reply under its question without reloading, then goes back to ask mode.
     */
    final void addReplyLocally(String content, QuestionAndReplyInfo info) {
        // Builds the reply locally instead of reading it back from the server.
        replyInfo reply = new replyInfo();
        reply.questionId = info.questionId;
        // parentId equals questionId, so the reply is attached directly to the question and not to
        // another reply.
        reply.parentId = info.questionId;
        reply.userId = App.getInstance().getSession().getUserId();
        reply.displayName = App.getInstance().getSession().getUsername();
        reply.content = content;
        // The timestamp comes from the device clock in milliseconds, not from the server.
        reply.createtime = System.currentTimeMillis();
        // A question with no replies may have a null list, so one is created before the first add.
        if (info.replyQuestion == null) {
            info.replyQuestion = new ArrayList<>();
        }
        info.replyQuestion.add(reply);
        // Redraws the whole list, because the reply changes one question's item height.
        questionAdapter.notifyDataSetChanged();

        // Resets the state set by onPositionClick, so the next send is a new question unless
        // another question is tapped.
        mode = modeAsk;
        replyPosition = -1;
    }

    /**
     * A tap on a question (or one of its replies) starts a reply to it.
     */
    @Override
    public void onPositionClick(int position) {
        // position is stored as given and is not checked against questions here.
        Logger.info(TAG, "----->onPositionClick: " + position);
        mode = modeReply;
        replyPosition = position;
        // The hint change is the only visible sign that the next send is a reply.
        questionInput.setHint(R.string.qa_hint_reply);
        questionInput.requestFocus();
        // Focus comes before the keyboard so the keyboard opens for questionInput.
        AppUtils.showKeyboard(context, questionInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "----->onCreate");
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_ask_questions);
        context = this;

        // The default of 0 is used when the extra is absent.
        videoId = getIntent().getIntExtra("video_id", 0);
        Logger.info(TAG, "----->videoId: " + videoId);
        initViews();

        // The spinner is shown by hand, because a first load does not come from a pull.
        swipeRefreshLayout.setRefreshing(true);
        // Starting at offset 0 makes the first reply fill an empty list.
        offset = 0;
        loadQuestions();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other menu item goes to the base class.
        return super.onOptionsItemSelected(item);
    }
}
