package com.briroto.share.ui.mine;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseFragment;
import com.briroto.share.model.UserInfo;
import com.briroto.share.network.gsonbean.params.GetAssociatorStateParams;
import com.briroto.share.network.gsonbean.result.AssociatorStateResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.utils.Logger;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Tab 2 of MainActivity: the user's name and picture, the member part (OrdinaryUsersFragment or
 * PaidMemberFragment as the session says) and the entries to the user's own screens and settings.
 */
public class MineFragment extends BaseFragment {

    static final String TAG = MineFragment.class.getSimpleName();

    SimpleDraweeView mAvatar;
    TextView mName;
    /**
     * Which member part is shown: null before the first one, then the session's isVip() at the
     * time it was put in.
     */
    private Boolean shownVip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mAvatar = (SimpleDraweeView) view.findViewById(R.id.iv_mine_avatar);
        mName = (TextView) view.findViewById(R.id.tv_mine_name);
        MineEntryClickListener listener = new MineEntryClickListener(this);
        // Every id here must exist in fragment_mine, because setOnClickListener is called on the
        // result of findViewById with no null check.
        int[] entries = {R.id.tv_mine_collection, R.id.tv_mine_attention, R.id.tv_mine_watch_record,
                R.id.tv_mine_bill, R.id.tv_mine_customer_service, R.id.tv_mine_setting};
        for (int id : entries) {
            view.findViewById(id).setOnClickListener(listener);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: the header and member part are drawn from the session first, then
        // the server's member state is fetched and may redraw them.
        showUser();
        loadMemberState();
    }

    /**
     * Asks the server for the member state; MineMemberStateCallback keeps it in the session, so a
     * membership paid since the login shows here.
     */
    void loadMemberState() {
        Logger.info(TAG, "----->loadMemberState");
        GetAssociatorStateParams params = new GetAssociatorStateParams(TAG);
        params.userId = App.getInstance().getSession().getUserId();
        new NetworkRequester<AssociatorStateResult>().fetchPost(params, AssociatorStateResult.class, new MineMemberStateCallback(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again redraws from the session only; no server request is made here.
        if (!hidden) {
            showUser();
        }
    }

    /**
     * Fills the header from the logged-in user and puts in the member part that fits the session.
     */
    void showUser() {
        Logger.info(TAG, "----->showUser");
        UserInfo user = App.getInstance().getSession().getUserInfo();
        String name = user == null ? null : user.displayName;
        // An empty or missing display name falls back to the session's username.
        if (TextUtils.isEmpty(name)) {
            name = App.getInstance().getSession().getUsername();
        }
        mName.setText(name);
        // Without a logo URL the avatar keeps what it showed before.
        if (user != null && !TextUtils.isEmpty(user.imageLogoUrl)) {
            mAvatar.setImageURI(Uri.parse(user.imageLogoUrl));
        }
        boolean vip = App.getInstance().getSession().isVip();
        // The null check must come first, because comparing a null Boolean with a boolean unboxes
        // it and throws. The child fragment is replaced only when the member flag changes, so
        // repeated resumes do not rebuild it.
        if (shownVip == null || shownVip != vip) {
            shownVip = vip;
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_mine_member, vip ? new PaidMemberFragment() : new OrdinaryUsersFragment())
                    .commit();
        }
    }
}
