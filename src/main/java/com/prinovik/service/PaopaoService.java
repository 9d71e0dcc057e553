/*
 * Runs a background XMPP client. onCreate starts an XmppThread that owns the connection, logs in
 * whenever xmppState is -1 and the current user qualifies, and drains an outgoing queue while
 * connected. Listener classes get the client's events and write the thread's fields, so xmppState,
 * loginInProgress, lastConnectTime and reconnectScheduled are shared between the loop and callback
 * threads. Clients bind through LocalBinder to queue messages, log in or drop the connection. The
 * UI learns of changes through broadcasts whose action is MainActivity's class name and whose
 * xmpp_state is -1, 0, 1 or 2.
 */
package com.prinovik.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.Connector;
import app.xmpp.core.client.XmppCore;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.factory.UniversalFactory;
import app.xmpp.core.client.protocol.modules.presence.PresenceModule;
import app.xmpp.j2se.XmppClient;
import app.xmpp.j2se.connectors.socket.SocketConnector;

import com.solvomex.network.R;
import com.prinovik.activity.ChatActivity;
import com.prinovik.activity.MainActivity;
import com.prinovik.android.utils.ActivityNavigator;
import com.prinovik.android.utils.ActivityStack;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.User;
import com.prinovik.api.dto.XmppIpPort;
import com.prinovik.api.request.ApiClient;
import com.prinovik.api.request.DictionaryConfig;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import org.common.io.file.FileHelper;
import org.common.lang.util.StringUtils;
import org.common.lib.date.DateUtils;

public class PaopaoService extends Service {
	/**
	 * Set in onStartCommand, so isAppInForeground needs the service to have been started, not only
	 * bound.
	 */
	private ActivityManager activityManager;
	private String packageName;
	private SoundPool soundPool;

	@Override
	public void onCreate() {
		Log.e("tag", "onCreate()...");
		xmppThread = new XmppThread(this);
		xmppThread.start();
		super.onCreate();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.e("tag", "onStartCommand...");
		activityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		packageName = this.getPackageName();
		flags = Service.START_STICKY;
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onDestroy() {
		Log.e("tag", "onDestroy()...");
		// Clearing running ends the loop after its current pass, and interrupt wakes it from a
		// sleep or queue poll so this happens promptly. run then closes the connection.
		xmppThread.running = false;
		xmppThread.interrupt();
		Intent intent=new Intent(this,PaopaoService.class);
		startService(intent);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public class LocalBinder extends Binder {
		/**
		 * Drops the connection off the caller's thread. The run loop logs in again once xmppState
		 * is back to -1 and loginInProgress is false.
		 */
		public void reconnect() {
			new Thread(new ReconnectTask(this)).start();
		}

		public void login() {
			xmppThread.login();
		}

		/**
		 * Blocks the caller while the queue already holds 100 messages; see enqueueMessage.
		 */
		public void sendMessage(ImMessage msg) {
			xmppThread.enqueueMessage(msg);
		}

		/**
		 * The stored value is in milliseconds and is returned as whole seconds. It is 0 while
		 * settings is null.
		 */
		public long getOnlineTime() {
			if (settings != null) {
				return settings.getLong("today_onlinetime", 0) / 1000;
			}
			return 0;
		}

		PaopaoService getService() {
			return PaopaoService.this;
		}

	}

	/**
	 * Background loop that owns the XmppClient. The listener and callback classes hold a reference
	 * to this thread and write its fields directly.
	 */
	class XmppThread extends Thread {
		MyApplication app;
		XmppClient connection;
		ResponseCallback ipCallback = new XmppIpCallback(this);
		/**
		 * True from login() until a Connected or Disconnected event or connect() clears it. The
		 * run loop never starts a second login while it is set.
		 */
		boolean loginInProgress = false;
		volatile boolean running = true;
		String pendingTag;
		/**
		 * Outgoing messages, bounded at 100, so put blocks producers when the queue is full.
		 */
		BlockingQueue<ImMessage> messageQueue = new ArrayBlockingQueue<ImMessage>(100);
		ApiClient apiClient = new ApiClient();
		/**
		 * Starts at construction time, so the first server-address request happens only after the
		 * loop has run for more than 120 seconds.
		 */
		long lastIpFetchTime = System.currentTimeMillis();
		long lastConnectTime = System.currentTimeMillis();
		/**
		 * Used by alertIfNeeded as the length, in milliseconds, of the window after a connect in
		 * which only one alert plays.
		 */
		int ipFetchIntervalMs = 10000;
		boolean reconnectScheduled = false;
		PaopaoService service;
		PrefsHelper userSettings;
		EventListener<XmppCore.CoreEvent> connectedListener = new ConnectedListener(this);
		EventListener<XmppCore.CoreEvent> disconnectedListener = new DisconnectedListener(this);
		EventListener<Connector.ConnectorEvent> messageSentListener = new MessageSentListener(this);
		EventListener<Connector.ConnectorEvent> messageReceivedListener = new MessageReceivedListener(this);
		EventListener<PresenceModule.PresenceEvent> sessionListener = new SessionListener(this);

		public XmppThread(PaopaoService service) {
			if (soundPool == null) {
				soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
			}
			soundPool.load(getApplicationContext(), R.raw.ms, 1);
			Log.e("tag", "XmppTread构造方法...");
			this.service = service;
			connection = new XmppClient();
			connection.init();

			connection.addListener(XmppClient.Connected, this.connectedListener);
			connection.addListener(XmppClient.Disconnected, this.disconnectedListener);
			connection.addListener(SocketConnector.StanzaReceived, this.messageReceivedListener);
			connection.addListener(SocketConnector.StanzaSending, this.messageSentListener);
			connection.addListener(PresenceModule.BeforeInitialPresence, this.sessionListener);

			app = (MyApplication)service.getApplication();

			// Registers ExtensionFactory as the provider for SocketConnector.HostResolver, so the
			// connector's host lookups go through it.
			UniversalFactory.setSpi(SocketConnector.HostResolver.class.getName(), new ExtensionFactory(this));
		}

		@Override
		public void run() {
			Log.e("tag", "...XmppTread...run()...");
			while (running) {
				// 检测登录状态变化-登录或退出
				try {
					// Logs in only when disconnected with no login pending. The gag check needs a
					// non-null value of exactly 0, so a user whose gag is unset or non-zero never
					// logs in.
					if (app.xmppState == -1 && !loginInProgress) {
						if (!connection.isConnected() && app.getCurrentUser() != null && app.getCurrentUser().getGag() != null && app.getCurrentUser().getGag() == 0) {
							// userSettings is first assigned here, per user id. showNotification,
							// playAlert and isInDenyTime read it, so they need this step to have
							// run first.
							userSettings = new PrefsHelper(app.getApplicationContext(), "setting" + app.getCurrentUser().getUid().toString());
							// Requests the server address at most once every 120,000 ms, while the
							// login below runs on every qualifying pass.
							if (System.currentTimeMillis() - lastIpFetchTime > 1000 * 120) {
								lastIpFetchTime = System.currentTimeMillis();
								apiClient.fetchIp(ipCallback);
							}
							login();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// Sends only while connected. Otherwise the pass sleeps 10 s, which also paces
					// the login checks above.
					if (app.xmppState == 1 && connection.isConnected() && app.apiClient != null && app.getCurrentUser() != null) {
						// Waits at most 5 s, so an empty queue still lets the loop recheck running
						// and the connection state.
						ImMessage message = messageQueue.poll(5, TimeUnit.SECONDS);
						if (message != null) {
							try {
								connection.send(MessageFactory.toXmppPacket(message));
							} catch (Exception e) {
								e.printStackTrace();
								// A failed send puts the message back at the tail, so queued
								// messages can change order. The 2 s pause keeps a broken
								// connection from being retried in a tight loop.
								if (message != null)
									messageQueue.put(message);
								Thread.sleep(2000);
							}
							Log.i("mess", message.getFromId() + "---->" + message.getToId() + "" + "   " + message.getSecret());
						}
						continue;
					}
					try {
						Thread.sleep(10000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("mess", "" + e.getMessage());
				}
			}
			// Stopped with the service: its connection closes here, off the main thread.
			connect();
		}

		/**
		 * If the waiting thread is interrupted while the queue is full, the message is dropped and
		 * only logged.
		 */
		public void enqueueMessage(ImMessage message) {
			try {
				messageQueue.put(message);
			} catch (InterruptedException e) {

				Log.e("mess", "" + e.getMessage());
			}
		}

		/**
		 * Closes the connection rather than opening one, and clears loginInProgress so the run
		 * loop may log in again. ReconnectTask calls it, and so does the end of run.
		 */
		public void connect() {
			try {
				connection.disconnect(true);
				loginInProgress = false;
			} catch (ClientException e) {
				e.printStackTrace();
			}
		}

		public XmppClient getConnection() {
			return connection;
		}

		public void setConnection(XmppClient connection) {
			this.connection = connection;
		}

		/**
		 * Needs a current user with an XMPP server. Otherwise a NullPointerException escapes, and
		 * only run catches it. A live connection is closed first, and the thread waits one second
		 * before the new credentials and server address go into the session.
		 */
		public void login() {
			Log.e("tag", "xmppLogin()...");
			try {
				if (connection != null && connection.isConnected()) {
					Log.d("xmpp", connection.getSession().getAttribute("userBareJid") + " is login,disconnect it.");
					connection.disconnect();
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
				String login = app.getCurrentUser().getUid() + "@xmpp.messenger.example";
				String pwd = app.getCurrentUser().getPassword();
				XmppIpPort server = app.getCurrentUser().getXmppServer();
				connection.getSession().setAttribute("userBareJid", BareJid.parse(login));
				connection.getSession().setAttribute("password", pwd);
				connection.getSession().setAttribute("socket#ServerHost", server.getIp());
				connection.getSession().setAttribute("socket#ServerPort", server.getPort());

				// State 0 marks a login in progress. loginInProgress is set before login so the
				// run loop skips further logins until an event or connect() clears it.
				app.xmppState = 0;
				Intent intent = new Intent(MainActivity.class.getName());
				intent.putExtra("xmpp_state", 0);
				MyApplication.getInstance().sendBroadcast(intent);
				loginInProgress = true;
				Log.d("xmpp", login + " " + server.getIp() + ":" + server.getPort() + " Loging in...");
				connection.login(true);
			} catch (ClientException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Example with ipFetchIntervalMs at 10000: messages 3 s and 6 s after a connect give one
		 * alert, at the first. Messages more than 10 s after give an alert every time.
		 */
		final void alertIfNeeded() {
			if (System.currentTimeMillis() - lastConnectTime > ipFetchIntervalMs) {
				playAlert();
			} else if (!reconnectScheduled) {
				playAlert();
				reconnectScheduled = true;
			}

		}

		/**
		 * Rebuilds a User from the message's fields so the notification opens ChatActivity for
		 * that sender.
		 */
		public void showNotification(ImMessage startmsg) {
			User user = new User();
			user.setGender(startmsg.getPriority());
			user.setPhoto(startmsg.getExtraInfo());
			user.setNick(startmsg.getTitle());
			user.setUid(startmsg.getFromIdNumber());
			Intent ii = ActivityNavigator.createIntent("user", user);
			ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ii.setClass(service.getBaseContext(), ChatActivity.class);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
			// extras, so the notification opens the latest sender's chat.
			PendingIntent notificationIntent = PendingIntent.getActivity(service.getBaseContext(), 0, ii,
					PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationManager mNotificationManager = (NotificationManager)service.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification = new Notification();
			notification.icon = R.drawable.ic_launcher;
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			boolean alarm = userSettings.getBoolean("sound", false);
			boolean shake = userSettings.getBoolean("shake", false);
			// The sound comes from soundPool, not the notification, and plays right away when
			// sound is on and it is outside the deny window.
			if (alarm && !isInDenyTime()) {
				if (soundPool == null) {
					soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
					soundPool.load(getApplicationContext(), R.raw.ms, 1);
				}
				soundPool.play(1, 1, 1, 0, 0, 1);
			} else {
				notification.sound = null;
			}

			if (!isInDenyTime() && shake) {

				notification.defaults |= Notification.DEFAULT_VIBRATE;
			} else {
				notification.vibrate = null;
			}

			String ticker = user.getNick() + "：" + ImMessage.buildPreview(startmsg.getNonce(), startmsg.getStatus(), startmsg.getSecret());
			notification.tickerText = ticker;

			notification.setLatestEventInfo(service.getBaseContext(), ticker, ImMessage.buildPreview(startmsg.getNonce(), startmsg.getStatus(),
					startmsg.getSecret()), notificationIntent);

			// The fixed id 1 makes each new notification replace the previous one.
			mNotificationManager.notify(1, notification);
		}

		public void playAlert() {
			boolean alarm = userSettings.getBoolean("sound", false);
			boolean shake = userSettings.getBoolean("shake", false);

			// No sound or vibration while ChatActivity is on the activity stack.
			boolean inChat = ActivityStack.getInstance().contains(ChatActivity.class);
			if (!inChat && alarm && !isInDenyTime()) {
				if (soundPool == null) {
					soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
					soundPool.load(getApplicationContext(), R.raw.ms, 1);
				}
				soundPool.play(1, 1, 1, 0, 0, 1);
			}
			if (!inChat && shake && !isInDenyTime()) {
				Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
				long[] pattern = { 100, 400, 100, 400 }; // OFF/ON/OFF/ON...
				// A repeat index of -1 plays the pattern once.
				vibrator.vibrate(pattern, -1);
			}
		}

		/**
		 * True only when denytime is on and now falls in the window built from today's date.
		 * Example: for 22:00 to 07:00, the end hour is not after the begin hour, so the window is
		 * today 22:00 to tomorrow 07:00. At 03:00 that fails, but the window shifted back a day,
		 * yesterday 22:00 to today 07:00, contains it. A parse failure counts as false.
		 */
		boolean isInDenyTime() {
			boolean denytime = userSettings.getBoolean("denytime", false);
			if (denytime) {
				String denytime_begin_hour = StringUtils.pad(String.valueOf(userSettings.getInt("denytime_begin_hour", 0)), 2, 2);
				String denytime_begin_minute = StringUtils.pad(String.valueOf(userSettings.getInt("denytime_begin_minute", 0)), 2, 2);

				String denytime_end_hour = StringUtils.pad(String.valueOf(userSettings.getInt("denytime_end_hour", 0)), 2, 2);

				String denytime_end_minute = StringUtils.pad(String.valueOf(userSettings.getInt("denytime_end_minute", 0)), 2, 2);

				Date now = new Date();

				String month = StringUtils.pad(String.valueOf(now.getMonth() + 1), 2, 2);
				String day = StringUtils.pad(String.valueOf(now.getDate()), 2, 2);

				String end_date;

				// the deny window ends on the next day unless the end hour is after the begin hour
				if (Integer.valueOf(denytime_end_hour) > Integer.valueOf(denytime_begin_hour)) {
					end_date = StringUtils.pad(String.valueOf(now.getDate()), 2, 2);
				} else {
					end_date = StringUtils.pad(String.valueOf(now.getDate() + 1), 2, 2);
				}

				try {
					Date begin_time = DateUtils.parse(String.valueOf(now.getYear() + 1900) + "-" + month + "-" + day + " " + denytime_begin_hour + ":"
							+ denytime_begin_minute + ":00", "yyyy-MM-dd HH:mm:00");
					Date end_time = DateUtils.parse(String.valueOf(now.getYear() + 1900) + "-" + month + "-" + end_date + " " + denytime_end_hour + ":"
							+ denytime_end_minute + ":00", "yyyy-MM-dd HH:mm:00");

					long oneDay = 24L * 60 * 60 * 1000;
					if ((now.getTime() >= begin_time.getTime() && now.getTime() <= end_time.getTime())
							|| (now.getTime() >= begin_time.getTime() - oneDay && now.getTime() <= end_time.getTime() - oneDay)) {
						// 免打扰时间
						return true;
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}

			return false;
		}

		/**
		 * State 2 carries a received message as a serializable extra, and setPackage keeps
		 * delivery within this app.
		 */
		public void broadcastMessage(Message2 message) {
			Intent intent = new Intent(MainActivity.class.getName());
			Bundle bundle = new Bundle();
			intent.putExtra("xmpp_state", 2);
			bundle.putSerializable("xmpp_message", message);
			intent.putExtras(bundle);
			intent.setPackage(getPackageName());
			MyApplication.getInstance().sendBroadcast(intent);
		}

		/**
		 * Downloads the audio file for a message whose extra is sound, records its local path,
		 * then broadcasts the message. A message with any other non-null extra is broadcast
		 * unchanged.
		 */
		class MediaDownloadThread extends Thread {
			Message2 message;

			public MediaDownloadThread(Message2 message) {
				this.message = message;
			}

			@Override
			public void run() {
				super.run();

				try {

					if (message != null && message.getExtra() != null) {
						if ("sound".equalsIgnoreCase(message.getExtra())) {

							String saveName = message.getContent();
							// The local name is the current time in ms plus the server name's part
							// from its first dot. For example, a.amr gives messageFileDir plus the
							// millis plus .amr. A name with no dot throws in substring, and the
							// catch below abandons the download.
							String localFileBase = DictionaryConfig.messageFileDir + System.currentTimeMillis();
							String localFilePath = localFileBase + saveName.substring(saveName.indexOf("."), saveName.length());
							// The resolved file must share the base path's parent directory, so an
							// extension part that climbs out with separators or .. is refused
							// before any download.
							File localParent = new File(localFilePath).getCanonicalFile().getParentFile();
							File baseParent = new File(localFileBase).getCanonicalFile().getParentFile();
							if (localParent == null || !localParent.equals(baseParent)) {
								throw new IOException("Invalid file name: " + saveName);
							}
							URL url = new URL("http://message.messenger.example/" + saveName);
							HttpURLConnection conn = (HttpURLConnection)url.openConnection();
							conn.setDoInput(true);
							conn.connect();
							InputStream ins = conn.getInputStream();
							FileHelper.write(localFilePath, ins);

							// The database row is updated first, then the in-memory copy's title
							// carries the local path in the broadcast.
							app.getContentDao().updateMessage(message.getId(), true, localFilePath);
							message.setTitle(localFilePath);
						}

						broadcastMessage(message);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	private LocalBinder binder = new LocalBinder();

	XmppThread xmppThread;
	int pollIntervalMs = 60000;
	public PrefsHelper settings = null;

	/**
	 * True only when a process named after this package reports foreground importance. Needs
	 * activityManager from onStartCommand.
	 */
	final boolean isAppInForeground() {
		Boolean ret = false;

		List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();

		if (runningAppProcesses != null) {
			for (ActivityManager.RunningAppProcessInfo p : runningAppProcesses) {
				if (p.processName.equals(packageName) && p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					ret = true;

					break;
				}
			}
		}

		return ret;
	}
}
