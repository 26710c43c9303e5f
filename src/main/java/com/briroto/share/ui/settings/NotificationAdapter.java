/*
 * Shows notification messages in a RecyclerView and drives the network calls behind each row. A
 * row click reaches markAsRead through NotificationItemClickListener: messages already read go
 * straight to the ItemClickListener, others first post a read request whose MarkReadCallback
 * forwards the click on success. Swipe deletion arrives through deleteItem, whose
 * DeleteMessageCallback removes the message from the same list this adapter displays. Both
 * listeners must be set before use, and the context must be an APPNotificationActivity, because it
 * is cast to one for every request.
 */
package com.briroto.share.ui.settings;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briroto.share.App;
import com.briroto.share.base.BaseActivity;
import com.briroto.share.network.gsonbean.params.DeleteNFMesParams;
import com.briroto.share.network.gsonbean.params.IsReadNFMesParams;
import com.briroto.share.network.gsonbean.result.CommonResult;
import com.briroto.share.network.gsonbean.result.GetNFMesResult;
import com.briroto.share.network.request.NetworkRequester;
import com.briroto.share.ui.settings.helper.DeletableAdapterCallback;
import com.briroto.share.utils.DateUtils;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter implements DeletableAdapterCallback {
	Context context;
	/**
	 * The caller's list itself, not a copy; DeleteMessageCallback removes entries from it, so
	 * getItemCount follows the deletions.
	 */
	private List<GetNFMesResult.Data> messages;
	DeleteEmptyListener deleteListener;
	ItemClickListener itemListener;
	/**
	 * Shared across rows: the title of the row bound last.
	 */
	String currentText;

	public NotificationAdapter(List<GetNFMesResult.Data> messages, Context context) {
		this.messages = messages;
		this.context = context;
	}

	final void markAsRead(int messageId, int isRead, final int position, final String title,
			GetNFMesResult.Data message, final View unreadView, final BaseActivity activity) {
		// Only a value of exactly 1 skips the request; 0 or any other value goes to the server
		// first.
		if (message.mIsRead == 1) {
			itemListener.onItemClick(position, title, unreadView);
			return;
		} else {
			activity.showLoading();
			/**
			 * 标示信息为已读
			 */
			// Loading shows here and MarkReadCallback hides it on both outcomes.
			new NetworkRequester<CommonResult>().fetchPost(buildReadParams(messageId, isRead), CommonResult.class,
					new MarkReadCallback(this, activity, position, title, unreadView));
		}
	}

	private IsReadNFMesParams buildReadParams(int messageId, int isRead) {
		IsReadNFMesParams params = new IsReadNFMesParams("deleteUserMessage", "setUserMessageToReaded");
		// The user id comes from the current session, so the session must hold a user when a row
		// is clicked.
		params.mUserId = App.getInstance().getSession().getUserId();
		params.mMessageId = messageId;
		params.mIsRead = isRead;
		return params;
	}

	public NotificationViewHolder createHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches each row itself.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(2130968689, parent,
				false);
		return new NotificationViewHolder(this, itemView);
	}

	/**
	 * 将该条消息从远程服务器删除，成功后从本地列表移除
	 */
	@Override
	public void deleteItem(final int position) {
		// The message is looked up only for its id; DeleteMessageCallback later finds it again by
		// value, since this position may be stale by reply time.
		final GetNFMesResult.Data message = messages.get(position);
		deleteMessage(message.mMessageId, (APPNotificationActivity) context, messages, position);
	}

	/**
	 * 远程服务器删除指定的通知消息
	 */
	private void deleteMessage(int messageId, final BaseActivity activity, final List<GetNFMesResult.Data> list,
			final int position) {
		new NetworkRequester<CommonResult>().fetchPost(buildDeleteParams(messageId), CommonResult.class,
				new DeleteMessageCallback(this, list, position, activity));
	}

	/**
	 * 构建删除参数
	 */
	private DeleteNFMesParams buildDeleteParams(int messageId) {
		DeleteNFMesParams params = new DeleteNFMesParams("deleteUserMessage", "deleteUserMessage");
		params.mUserId = App.getInstance().getSession().getUserId();
		params.mMessageId = messageId;
		return params;
	}

	public void bindHolder(final NotificationViewHolder holder, final int position) {
		final GetNFMesResult.Data message = messages.get(position);
		holder.contentView.setText(message.mMesContent);

		// Types 1 to 3 choose the title string; any other type leaves whatever title text the
		// recycled holder already had.
		if (message.mMessageType == 1) {
			holder.titleView.setText(context.getResources().getString(2131165505));
		} else if (message.mMessageType == 2) {
			holder.titleView.setText(context.getResources().getString(2131165539));
		} else if (message.mMessageType == 3) {
			holder.titleView.setText(context.getResources().getString(2131165474));
		}

		currentText = holder.titleView.getText().toString().trim();
		// 0表示未读
		if (message.mIsRead == 0) {
			holder.unreadView.setVisibility(View.VISIBLE);
		} else if (message.mIsRead == 1) {
			holder.unreadView.setVisibility(View.GONE);
		}

		holder.timeView.setText(DateUtils.getTimeAgoOrDate(message.mCreateTime));
		// A fresh listener per bind captures this position and message, so rebinding after a
		// deletion is what keeps clicks pointing at the right row.
		holder.itemView.setOnClickListener(new NotificationItemClickListener(this, message, position, holder));
	}

	public void setDeleteListener(DeleteEmptyListener listener) {
		this.deleteListener = listener;
	}

	public void setItemListener(ItemClickListener listener) {
		this.itemListener = listener;
	}

	@Override
	public int getItemCount() {
		return messages.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createHolder.
		bindHolder((NotificationViewHolder) holder, position);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

}
