/*
 * Shows one row per SearchUser in a list of nearby users: avatar, nickname, age with a city name
 * looked up through ParamsUtils, and a greeting button. getView recycles rows through the
 * ViewHolder stored in each row's tag. A tap on the greeting button calls sayHi, which sends the
 * greeting through MyApplication.apolloClient and marks the user as greeted on success. Avatar
 * taps go to an AvatarClickListener when one is set.
 */
package com.pelnozo.proo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.R;
import com.pelnozo.proo.model.SearchUser;
import com.pelnozo.proo.ui.fragment.NearbyFragment;
import com.pelnozo.proo.utils.FirebaseAnalyticsUtil;
import com.pelnozo.proo.utils.NetworkUtils;
import com.pelnozo.proo.utils.ParamsUtils;
import com.pelnozo.proo.utils.ToastUtil;
import com.pelnozo.proo.utils.ToastUtils;
import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.net.MessageSendCallback;

import java.util.List;

public class NearbyAdapter extends BaseAdapter {

	private final FragmentManager fragment;
	private final Context context;
	private final List<SearchUser> users;
	private final NearbyFragment nearbyFragment;
	public AvatarClickListener avatarClickListener;

	public NearbyAdapter(FragmentManager fragment, Context context, List<SearchUser> users, NearbyFragment nearbyFragment) {
		this.fragment = fragment;
		this.context = context;
		this.users = users;
		this.nearbyFragment = nearbyFragment;
	}

	public void setAvatarClickListener(AvatarClickListener avatarClickListener) {
		this.avatarClickListener = avatarClickListener;
	}

	@Override
	public int getCount() {
		return users.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null entry is not bound, and the view passed in is returned as it is.
		if(users.get(position) == null)
		   return convertView;
		final SearchUser user = users.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_nearby, null);
			holder = new ViewHolder(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MyApplication.imageUtils.display(holder.iv_head, user.getIconUrlMiddle());
		holder.tv_age_city.setText(user.getAge() + "  " + ParamsUtils.getStatMapValueByKey(String.valueOf(user.getCity())));
		holder.tv_name.setText(user.getNickName());
		// Greeted users get no new listener, and a listener left from a recycled row is cleared.
		holder.iv_say_hi.setTag(user);
		if (user.getIsSayHello() == 1) {
			holder.iv_say_hi.setSelected(true);
			holder.iv_say_hi.setOnClickListener(null);
		} else {
			holder.iv_say_hi.setSelected(false);
			holder.iv_say_hi.setOnClickListener(v -> sayHi(user, holder, v));
		}

		// The listener is attached only if avatarClickListener was set before this row was bound.
		// It passes the avatar view and this row's position.
		if (avatarClickListener != null) {
			holder.iv_head.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					avatarClickListener.onAvatarClick(holder.iv_head, position);
				}
			});
		}
		return convertView;
	}

	private void sayHi(SearchUser user, ViewHolder holder, View v) {
		// 0 means not yet greeted, and any other value makes the tap do nothing.
		if (user.getIsSayHello() == 0) {
			// Without a connection, only a no-internet toast is shown and nothing is sent.
			if (NetworkUtils.isConnected()) {
				SayHiMessageParam param = new SayHiMessageParam(user.getUesrId()+"", user.getAccount(), user.getNickName(), user.getIconUrlMininum(), MyApplication.preferences.getGuid());
				MyApplication.apolloClient.sayHi(param, new MessageSendCallback() {
					@Override
					public void onMessageSendFailure(int i, String s) {
						// On failure, the callback's text is shown and the user stays ungreeted,
						// so the button can be tapped again.
						ToastUtils.showShort(s);
					}

					@Override
					public void onMessageSendSuccess() {
						FirebaseAnalyticsUtil.sayHi(user.getUesrId() + "");
						// Identity check against the tag: if the row was rebound to another user
						// while the send was in flight, only the model is updated and the recycled
						// button is left alone.
						if (holder.iv_say_hi.getTag() == user) {
							holder.iv_say_hi.setSelected(true);
						}
						// With the flag at 1, the next getView shows the button as selected and
						// with no listener.
						user.setIsSayHello(1);
						ToastUtil.showToast(context, context.getString(R.string.send_success), Toast.LENGTH_SHORT);
					}
				});
			} else {
				ToastUtils.showShort(R.string.no_internet);
			}

		}
	}

	class ViewHolder {
		@BindView(R.id.iv_nearby_avatar)
		ImageView iv_head;
		@BindView(R.id.tv_nearby_nickname)
		TextView tv_name;
		@BindView(R.id.tv_nearby_age_city)
		TextView tv_age_city;
		@BindView(R.id.tv_nearby_online)
		TextView tv_online;
		@BindView(R.id.iv_nearby_say_hi)
		ImageView iv_say_hi;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
			view.setTag(this);
		}
	}

	/**
	 * Receives the tapped avatar view and the row's position.
	 */
	public interface AvatarClickListener {
		void onAvatarClick(View v, int position);
	}

}
