package com.ixvimex.robot.household;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.multidex.MultiDex;

import com.ixvimex.robot.household.utils.BindingComponent;
import com.ixvimex.robot.household.utils.CommonUtils;
import com.ixvimex.robot.household.utils.DomainNameUtils;
import com.ixvimex.robot.household.videoCall.AgoraService;
import com.ixvimex.robot.household.videoCall.ChatViewExtra;
import com.ixvimex.robot.household.videoCall.VideoChatViewAcceptedActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Runs process-wide setup once: the domain check, crash reporting, push, logging, the default
 * binding component and the call service. An incoming call, posted by AgoraService as a sticky
 * ChatViewExtra, opens the accept screen.
 */
public class MyApplication extends Application{

	private static WeakReference<Context> mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		//检查域名
		DomainNameUtils.checkSeverURL(this,null);
		//上传崩溃日志
		CrashReport.UserStrategy strategy =
				new CrashReport.UserStrategy(getApplicationContext());
		// The version joins name and code with a dash; name 1.2 and code 5 give "1.2-5".
		strategy.setAppVersion(CommonUtils.getVersionName(getApplicationContext()) + "-" + CommonUtils.getVersionCode(getApplicationContext()));
		CrashReport.initCrashReport(this,  strategy);
		CrashReport.setUserId(this, CommonUtils.getIMEI(getApplicationContext()));
		XGPushConfig.enableDebug(this,false);
		//log
		PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
				.methodCount(4)         // How many method lines to show
				.showThreadInfo(true)  // Whether to show thread info or not
				.tag("PRETTY_LOGGER")   // Global tag for every log
				.build();
		// isLoggable always returns false, so this adapter prints nothing at any priority.
		Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
			@Override public boolean isLoggable(int priority, String tag) {
				return false;
			}
		});
		//BindingComponent
		DataBindingUtil.setDefaultComponent(new BindingComponent());
		//视频通话
		startService(new Intent(this, AgoraService.class));
		EventBus.getDefault().register(this);
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onCallInvited(ChatViewExtra extra) {
		VideoChatViewAcceptedActivity.start(this, extra.channelID, extra.account, extra.NAME);
	}


	public static Context getContext() {
		return mContext.get();
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Set before onCreate runs. getContext reads it and returns null once the referent is
		// collected.
		mContext = new WeakReference<Context>(base);
		// MultiDex.install belongs in attachBaseContext, before any class from a secondary dex
		// file is loaded.
		MultiDex.install(base);
	}
}
