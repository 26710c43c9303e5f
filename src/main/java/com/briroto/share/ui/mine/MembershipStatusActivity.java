/*
 * Membership screen. onCreate starts two independent requests with the session's user id, one for
 * the state and one for the announcement. Their callbacks call showState and showAnnouncement, so
 * the texts fill in whichever order the replies arrive. A failed state request leaves the state
 * and period texts as the layout had them, and a failed announcement leaves that text unchanged.
 */
package com.briroto.share.ui.mine;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.AssociatorAnnouncementInfo;
import com.briroto.share.model.AssociatorInfo;
import com.briroto.share.model.UserInfo;
import com.briroto.share.network.gsonbean.params.GetAssociatorAnnouncementParams;
import com.briroto.share.network.gsonbean.params.GetAssociatorStateParams;
import com.briroto.share.network.gsonbean.result.AssociatorAnnouncementResult;
import com.briroto.share.network.gsonbean.result.AssociatorStateResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.DateUtils;
import com.briroto.share.utils.Logger;

import java.util.Date;

/**
 * The user's membership: member or not, the paid period, and the membership announcement.
 */
public class MembershipStatusActivity extends BaseActivity {

    static final String TAG = MembershipStatusActivity.class.getSimpleName();

    /**
     * Used by the callbacks for their toasts.
     */
    Context context;
    TextView mStateText;
    TextView mPeriodText;
    TextView mAnnouncementText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_status);
        context = this;
        mStateText = (TextView) findViewById(R.id.tv_membership_state);
        mPeriodText = (TextView) findViewById(R.id.tv_membership_period);
        // The text views must be found before the requests start, because a reply calls showState
        // or showAnnouncement, which use them.
        mAnnouncementText = (TextView) findViewById(R.id.tv_membership_announcement);
        loadState();
        loadAnnouncement();
    }

    /**
     * Called from onCreate; the reply goes to AssociatorStateCallback.
     */
    void loadState() {
        Logger.info(TAG, "----->loadState");
        GetAssociatorStateParams params = new GetAssociatorStateParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        new NetworkRequester<AssociatorStateResult>().fetchPost(params, AssociatorStateResult.class, new AssociatorStateCallback(this));
    }

    void loadAnnouncement() {
        Logger.info(TAG, "----->loadAnnouncement");
        GetAssociatorAnnouncementParams params = new GetAssociatorAnnouncementParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        new NetworkRequester<AssociatorAnnouncementResult>().fetchPost(params, AssociatorAnnouncementResult.class, new AssociatorAnnouncementCallback(this));
    }

    /**
     * A paid user (type 2) sees the paid period; anyone else sees that there is no membership.
     */
    void showState(AssociatorInfo info) {
        // Both times are passed to Date as milliseconds since the epoch and formatted to the day
        // only, so the hours are dropped.
        if (info.userType == UserInfo.TYPE_PAID) {
            mStateText.setText(R.string.membership_state_paid);
            mPeriodText.setText(getString(R.string.membership_period,
                    DateUtils.formatDate(new Date(info.payBeginTime), "yyyy-MM-dd"),
                    DateUtils.formatDate(new Date(info.payEndTime), "yyyy-MM-dd")));
        } else {
            mStateText.setText(R.string.membership_state_ordinary);
            mPeriodText.setText(R.string.membership_period_none);
        }
    }

    /**
     * Sets the text straight from info.content; AssociatorAnnouncementCallback calls this only for
     * an ok reply with data.
     */
    void showAnnouncement(AssociatorAnnouncementInfo info) {
        mAnnouncementText.setText(info.content);
    }
}
