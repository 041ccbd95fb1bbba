/*
 * Wraps an IM backend behind one client. The Builder captures the base URL, headers and debug
 * flag, and init() prepares logging, the LitePal database and the REST client. setPollInterval()
 * then creates a MessageWorker and runs it periodically on the scheduler. Send, read-marking and
 * pull calls are forwarded to that worker and do nothing while it is null, which is before the
 * first setPollInterval() and after logout(). Queries go straight to MessageStorage, and the
 * reception, ringing and shake flags are written to ImPreferences.
 */
package com.ixdadex.im;

import android.content.Context;
import android.text.TextUtils;

import com.ixdadex.im.db.Conversation;
import com.ixdadex.im.db.Message;
import com.ixdadex.im.message.MessageWorker;
import com.ixdadex.im.model.SayHiMessageParam;
import com.ixdadex.im.model.SendMessageParam;
import com.ixdadex.im.net.MessageInterceptCallback;
import com.ixdadex.im.net.MessageSendCallback;
import com.ixdadex.im.net.RestClient;
import com.ixdadex.im.storage.MessageStorage;
import com.ixdadex.im.storage.MessageStoreImpl;
import com.ixdadex.im.util.AppContextUtil;
import com.ixdadex.im.util.LogUtil;
import com.ixdadex.im.util.ImPreferences;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.litepal.LitePal;

public class ImClient {
   private static Map<Integer, ScheduledFuture> scheduledTasks = new ConcurrentHashMap();
   private Context appContext;
   private final String baseUrl;
   private MessageWorker connection;
   /**
    * The current poll period in seconds. 0 means no polling is scheduled; logout() restores 0 so
    * the same period can be started again.
    */
   private long interval;
   private final Map<String, String> headers;
   /**
    * Handle of the periodic worker run, cancelled before a new worker is scheduled and on logout.
    */
   private ScheduledFuture<?> heartbeatFuture;
   private MessageStorage messageStorage;
   private final boolean debug;
   private RestClient restClient;
   private final ScheduledExecutorService scheduler;

   private ImClient(String baseUrl, Map<String, String> headers, boolean debug, ScheduledExecutorService scheduler) {
      this.baseUrl = baseUrl;
      this.headers = headers;
      this.debug = debug;
      this.messageStorage = new MessageStoreImpl();
      this.scheduler = scheduler;
   }

   private void initRestClient(Context context) {
      this.restClient = new RestClient(context, this.baseUrl, this.headers, this.debug);
   }

   public int getUnreadCount(String localUid) {
      return this.messageStorage.countUnreadByLocal(localUid);
   }

   public List<Conversation> getConversations(String localUid, int page, int pageSize) {
      return this.messageStorage.findConversations(localUid, page, pageSize);
   }

   public List<Message> getMessages(String fromUid, String localUid) {
      return this.messageStorage.findMessages(fromUid, localUid);
   }

   public void pullMessages() {
      // Passes the stored reception setting as the state argument, or 0 when setReceptionSettings
      // was never called.
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.pollMessages(ImPreferences.getInstance().getInt("is_reception", 0), false);
      }
   }

   public void updateState(int state) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.pollMessages(state, false);
      }
   }

   /**
    * The stored reception value is what pullMessages() later sends as the worker state.
    */
   public void setReceptionSettings(int reception, boolean ringing) {
      ImPreferences.getInstance().putInt("is_reception", reception, true);
      ImPreferences.getInstance().putBoolean("have_ringing", ringing, true);
   }

   /**
    * Restarts the polling worker with the given period in seconds, unless it is unchanged.
    */
   public void setPollInterval(long newInterval) {
      // A repeated call, including one from the worker's own tick, does not restart polling; a
      // call with 0 before any polling is also a no-op.
      if (newInterval == this.interval) {
         return;
      }
      this.interval = newInterval;
      ScheduledFuture<?> future = this.heartbeatFuture;
      if (future != null) {
         // false lets a run already in progress finish rather than interrupting it.
         future.cancel(false);
      }
      // Needs init() first, since restClient and appContext are set there. The listener lets the
      // worker request a new period, which re-enters this method and replaces the worker.
      this.connection = new MessageWorker(this.restClient, this.appContext, new TickListener() {
         @Override
         public void onTick(long interval) {
            ImClient.this.setPollInterval(interval);
         }
      });
      // The initial delay equals the period, so with 5 the first poll runs after 5 seconds and
      // then every 5; a negative period makes scheduleAtFixedRate throw IllegalArgumentException.
      this.heartbeatFuture = this.scheduler.scheduleAtFixedRate(this.connection, newInterval, newInterval, TimeUnit.SECONDS);
   }

   public void init(Context context) {
      // Stores the application context, which outlives the given context, for the workers created
      // later.
      this.appContext = context.getApplicationContext();
      AppContextUtil.init(this.appContext);
      LogUtil.getInstance().setDebug(this.debug);
      LitePal.initialize(this.appContext);
      initRestClient(context);
   }

   public void sayHi(SayHiMessageParam param, MessageSendCallback callback) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.sayHello(param, callback);
      }
   }

   public void sendMessage(SendMessageParam param) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.sendMessage(param, null);
      }
   }

   public void sendMessageWithIntercept(SendMessageParam param, MessageInterceptCallback callback) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.sendMessage(param, callback);
      }
   }

   public void setRinging(boolean enabled) {
      ImPreferences.getInstance().putBoolean("is_ringing", enabled, true);
   }

   public void markConversationRead(String fromUid) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.markConversationRead(fromUid);
      }
   }

   public void setShake(boolean enabled) {
      ImPreferences.getInstance().putBoolean("is_shake", enabled, true);
   }

   public void markMessageRead(String msgId) {
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.markMessageRead(msgId);
      }
   }

   /**
    * Stops polling and clears the stored conversations and their messages.
    */
   public void logout() {
      ScheduledFuture<?> future = this.heartbeatFuture;
      if (future != null) {
         future.cancel(false);
      }
      this.heartbeatFuture = null;
      this.interval = 0;
      MessageWorker worker = this.connection;
      if (worker != null) {
         worker.clearMessages();
      } else {
         this.messageStorage.deleteAllConversations();
      }
      // Dropping the worker turns every forwarding method into a no-op until setPollInterval() is
      // called again.
      this.connection = null;
   }

   /**
    * Callback the MessageWorker receives; onTick reports a poll period in seconds that the client
    * switches to.
    */
   public interface TickListener {
      void onTick(long interval);
   }

   public static final class Builder {
      private String baseUrl;
      private long interval = 3000L;
      private Map<String, String> headers = new HashMap<>();
      private boolean debug = false;
      /**
       * Created once per Builder, so clients built from the same Builder share its three core
       * threads.
       */
      private ScheduledExecutorService scheduler = new ScheduledThreadPoolExecutor(3,
            new ThreadPoolExecutor.CallerRunsPolicy());

      public Builder baseUrl(String baseUrl) {
         this.baseUrl = baseUrl;
         return this;
      }

      public Builder headers(Map<String, String> headers) {
         this.headers = headers;
         return this;
      }

      public Builder debug(boolean debug) {
         this.debug = debug;
         return this;
      }

      public ImClient build() {
         // TextUtils.isEmpty rejects both null and empty strings.
         if (TextUtils.isEmpty(this.baseUrl)) {
            throw new IllegalStateException("Base URL required.");
         }
         return new ImClient(this.baseUrl, this.headers, this.debug, this.scheduler);
      }
   }
}
