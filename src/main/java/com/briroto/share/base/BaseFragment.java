package com.briroto.share.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: tags requests with the class name and shows the host screen's
 * loading dialog.
 */
public class BaseFragment extends Fragment {

    /**
     * Every fragment of one class shares this tag.
     */
    public String getRequestTag() {
        return getClass().getSimpleName();
    }

    public String getTagName() {
        return getRequestTag();
    }

    public String getParamsContext() {
        return getRequestTag();
    }

    /**
     * Does nothing when the fragment is detached or its host is not a BaseActivity.
     */
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
