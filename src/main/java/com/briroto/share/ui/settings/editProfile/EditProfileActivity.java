/*
 * Edits the signed-in user's profile. onCreate fills the form from the session's user info and
 * builds the photo dialog once. Clicks on the avatar row or image open that dialog, the school row
 * starts EditChildrenSchoolNameActivity for a result, and save posts the trimmed display name
 * through EditProfileUpdater. A picked photo returns in onActivityResult, is written to avatar.jpg
 * in the cache directory and sent as a multipart upload whose outcome goes to the upload
 * listeners.
 */
package com.briroto.share.ui.settings.editProfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.briroto.share.App;
import com.briroto.share.R;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.model.ChildInfo;
import com.briroto.share.model.UserInfo;
import com.briroto.share.network.gsonbean.params.EditProfileParams;
import com.briroto.share.network.gsonbean.params.UploadImageParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.request.MultipartRequest;
import com.briroto.share.network.request.VolleyHelper;
import com.briroto.share.utils.Logger;
import com.briroto.share.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the profile: the avatar (camera or album, uploaded at once), the display name, and the
 * child's grade and school (EditChildrenSchoolNameActivity).
 */
public class EditProfileActivity extends BaseActivity implements EditProfileResultListener {
    private static final String TAG = EditProfileActivity.class.getSimpleName();
    /**
     * Differs from PhotoPicker's REQUEST_CAMERA (1) and REQUEST_ALBUM (2), so onActivityResult can
     * tell the three results apart.
     */
    static final int REQUEST_SCHOOL = 3;

    Activity mActivity;
    AlertDialog photoDialog;
    String avatarUrl;
    UserInfo userInfo;
    EditProfileUpdater updater;

    @Bind(R.id.edit_profile_user_image)
    SimpleDraweeView mUserImage;
    @Bind(R.id.edit_profile_user_name)
    TextView mTvUserName;
    @Bind(R.id.edit_profile_display_name)
    EditText mEtDisplayName;
    @Bind(R.id.edit_profile_child_school)
    TextView mTvChildSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_edit_profile);
        // Must follow setContentView so the views exist; the bound fields used below are null
        // before this call.
        ButterKnife.bind(this);
        userInfo = App.getInstance().getSession().getUserInfo();
        mTvUserName.setText(userInfo.userName);
        mEtDisplayName.setText(userInfo.displayName);
        showChildSchool();
        // A null or empty logo URL leaves the image view as the layout sets it.
        if (!TextUtils.isEmpty(userInfo.imageLogoUrl)) {
            mUserImage.setImageURI(Uri.parse(userInfo.imageLogoUrl));
        }
        updater = new EditProfileUpdater();
        // With this activity as listener, onResult shows the saved toast when an update succeeds.
        updater.setListener(this);
        // The dialog's item index is 0 for camera and 1 for album and reaches
        // EditProfileDialogListener through PhotoDialogClickListener.
        photoDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.edit_profile_photo_title)
                .setItems(new String[]{getString(R.string.edit_profile_photo_camera),
                                getString(R.string.edit_profile_photo_album)},
                        new PhotoDialogClickListener(new EditProfileDialogListener(this)))
                .create();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is torn down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @OnClick({R.id.edit_profile_avatar, R.id.edit_profile_user_image, R.id.edit_profile_child_school,
            R.id.edit_profile_save, R.id.edit_profile_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_profile_avatar:
            case R.id.edit_profile_user_image:
                photoDialog.show();
                break;
            case R.id.edit_profile_child_school:
                // The outcome returns to onActivityResult with REQUEST_SCHOOL.
                startActivityForResult(new Intent(this, EditChildrenSchoolNameActivity.class), REQUEST_SCHOOL);
                break;
            case R.id.edit_profile_save:
                saveDisplayName();
                break;
            case R.id.edit_profile_back:
                finish();
                break;
        }
    }

    private void saveDisplayName() {
        // Trimming makes a name of only spaces count as empty, so it shows the toast and sends
        // nothing.
        String name = mEtDisplayName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, R.string.edit_profile_name_empty);
            return;
        }
        EditProfileParams params = updater.buildParams(TAG);
        params.mUserId = userInfo.userId;
        params.mDisplayName = name;
        // The local user info holds the new name from here on, before the request's outcome is
        // known.
        userInfo.displayName = name;
        updater.submit(this, params);
    }

    /**
     * Builds an update that sets the profile's logo to url for this user.
     */
    EditProfileParams buildAvatarParams(String url) {
        EditProfileParams params = updater.buildParams(TAG);
        params.mUserId = userInfo.userId;
        params.mUserLogo = url;
        return params;
    }

    /** The child's grade and school in their row, once the session has them. */
    void showChildSchool() {
        // Reads the session again rather than userInfo and shows only the first child; with no
        // children or an empty school the row keeps its current text.
        List<ChildInfo> children = App.getInstance().getSession().getUserInfo().childrenInfo;
        if (children != null && !children.isEmpty() && !TextUtils.isEmpty(children.get(0).childrenSchool)) {
            mTvChildSchool.setText(getString(R.string.edit_profile_child_school_chosen,
                    children.get(0).childrenGrade, children.get(0).childrenSchool));
        }
    }

    @Override
    public void onResult(CommonResult response) {
        ToastUtils.showToast(App.getAppContext(), R.string.edit_profile_saved);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The school result is handled first and returns, because it comes without picture data.
        if (requestCode == REQUEST_SCHOOL && resultCode == RESULT_OK) {
            showChildSchool();
            return;
        }
        // A cancelled picker or a result without an Intent ends here with no upload.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Each pick overwrites the same cache file.
        File file = new File(getCacheDir(), "avatar.jpg");
        try {
            if (requestCode == PhotoPicker.REQUEST_CAMERA && data.getExtras() != null) {
                // The camera returns only a thumbnail in the "data" extra; if it is absent,
                // compress throws and the catch below shows the failure toast.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                OutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } else if (requestCode == PhotoPicker.REQUEST_ALBUM && data.getData() != null) {
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                // Copies the picked content in 8 KB chunks until read returns -1 at the end of the
                // stream.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                in.close();
                out.close();
            } else {
                // Any other request code, or a result missing the expected extra or Uri, is
                // ignored.
                return;
            }
        } catch (IOException | RuntimeException e) {
            Logger.info(TAG, "----->photo not readable: " + e);
            ToastUtils.showToast(this, R.string.edit_profile_photo_failed);
            return;
        }
        uploadAvatar(file);
    }

    /**
     * Sends the picture as a "file" part with the UploadImageParams JSON as the "json" part.
     */
    void uploadAvatar(File file) {
        UploadImageParams params = new UploadImageParams(TAG, "uploadImage");
        params.mUserId = userInfo.userId;
        List<File> files = new ArrayList<>();
        files.add(file);
        Logger.info(TAG, "----->uploadImage");
        showLoading();
        // The params body travels as the "json" part next to the file; both listeners get this
        // activity as context and as result listener.
        MultipartRequest request = new MultipartRequest(Request.Method.POST, params.getUrl(), params.getBody(),
                files, new ProfileUploadListener(this, this), new ProfileUploadErrorListener(this, this));
        // Tagging the request with TAG ties it to this screen in the Volley queue.
        VolleyHelper.getInstance().addToQueue(request, TAG);
    }
}
