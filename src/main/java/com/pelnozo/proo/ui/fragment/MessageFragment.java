/*
 * Reads conversations from the messaging client in MyApplication, 20 at a time, and lists them
 * with pull-to-refresh and load-more. refresh resets to page 1, then stores and posts the unread
 * total as an UnreadMsgEvent. It runs on first view set-up, on pull, when the fragment is shown
 * again and when MainActivity calls it. Load-more adds the next page and advances pageNo only when
 * that page has entries. Tapping a row marks that conversation read and opens the chat.
 */
package com.pelnozo.proo.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixdadex.im.db.Conversation;
import com.pelnozo.proo.MyApplication;
import com.pelnozo.proo.adapter.ConversationAdapter;
import com.pelnozo.proo.chat.ARouterHelper;
import com.pelnozo.proo.databinding.FragmentMessageBinding;
import com.pelnozo.proo.event.UnreadMsgEvent;
import com.pelnozo.proo.ui.activity.FollowingActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 消息: the stored conversations of the signed-in user, page by page, newest first.
 */
public class MessageFragment extends Fragment {

    private FragmentMessageBinding binding;
    private ConversationAdapter conversationAdapter;
    /**
     * Starts at 1; only load-more advances it, and refresh puts it back to 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view re-creations, so the same views are reused.
        if (binding == null) {
            binding = FragmentMessageBinding.inflate(inflater, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set-up runs once per instance; without this check a later onViewCreated would make a
        // second adapter and replace every listener.
        if (conversationAdapter != null) {
            return;
        }
        conversationAdapter = new ConversationAdapter();
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRecyclerView.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                Conversation conversation = conversationAdapter.getItem(position);
                // Marked read before the chat opens; the unread total is only recomputed on the
                // next refresh.
                MyApplication.apolloClient.markConversationRead(conversation.getFromUid());
                ARouterHelper.navigateChat(conversation.getFromUid(), conversation.getFromAccount(),
                        conversation.getFromNickName(), conversation.getFromAvatar());
            }
        });
        binding.tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FollowingActivity.class));
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<Conversation> more = loadPage(pageNo + 1);
                // An empty page leaves pageNo unchanged, so the next load-more asks for the same
                // page again. With 45 conversations, page 2 gives 20, page 3 gives 5, and page 4
                // gives none, so pageNo stays 3.
                if (!more.isEmpty()) {
                    pageNo++;
                    conversationAdapter.addData(more);
                }
                binding.refreshLayout.finishLoadMore();
            }
        });
        refresh();
    }

    private List<Conversation> loadPage(int page) {
        // Runs on the caller's thread and returns the list directly, with no callback.
        return MyApplication.apolloClient.getConversations(MyApplication.preferences.getGuid(), page, pageSize);
    }

    /**
     * Reloads the first page, shows the empty text when there is none, and publishes the unread
     * total.
     */
    public void refresh() {
        // MainActivity can call this before this tab's view exists or before the client is built;
        // either case returns without touching pageNo.
        if (binding == null || MyApplication.apolloClient == null) {
            return;
        }
        pageNo = 1;
        List<Conversation> conversations = loadPage(pageNo);
        // setNewData replaces the list, so rows added by load-more are dropped.
        conversationAdapter.setNewData(conversations);
        binding.tvMessageListEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        binding.refreshLayout.finishRefresh();

        // The total is stored as well as posted, so it stays readable from preferences after the
        // event.
        int unread = MyApplication.apolloClient.getUnreadCount(MyApplication.preferences.getGuid());
        MyApplication.preferences.setUnreadMsgNum(unread);
        EventBus.getDefault().post(new UnreadMsgEvent(unread));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }
}
