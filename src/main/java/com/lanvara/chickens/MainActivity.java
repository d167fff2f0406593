/*
 * Hosts the game: a static block loads the native engine libraries when the class initializes,
 * then onCreate makes the window fullscreen, attaches the engine Director to a GL surface, seeds
 * default settings, runs LoadingScence and overlays a banner ad. Other code reaches the activity
 * through the static instance set there. Lifecycle callbacks forward pause, resume and destroy to
 * the Director, and the ad and director listener methods are empty.
 */
package com.lanvara.chickens;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout.LayoutParams;

import com.lanvara.chickens.scence.GameScence;
import com.lanvara.chickens.scence.LoadingScence;
import com.lanvara.chickens.scence.StartScence;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.BitmapFont;

import java.util.Random;

public class MainActivity extends Activity implements AdListener,
		Director.IDirectorLifecycleListener {
	private WYGLSurfaceView surfaceView;
	/**
	 * Assigned in onCreate, so it is null before the first activity is created.
	 */
	static MainActivity instance;
	/**
	 * Set to false in onCreate just before AdCatalogUtils.createAdRequest reads it.
	 */
	public static boolean isADTestMode; // 为true时只在模拟器中请求测试广告
	public WYSize windowSize;
	public Vibrator vibrator;// 振动器
	public AdView adViewSmartBanner;
	public SharedPreferences.Editor editor;
	public boolean isChinese;
	public SharedPreferences sharedPreferences;
	public StartScence startScence;
	public GameScence gameScence;
	DisplayMetrics displayMetrics;
	public String shareImageUrl;
	public String payString;
	public String table;
	public int page;
	public int level;
	public BitmapFont font;
	public int mode;
	public float jinbi = 0;// 金币
	public int layerType = 1;
	public String fromFirstLogin = "FROM_FIRST_LOGIN";// 首次启动的记录键
	Random random;// 供本地使用的 随机数发生器
	/**
	 * Field initializer, so it exists before onCreate; it uses the Const.PREFER_FILENAME file, not
	 * the rzqtp file held by sharedPreferences.
	 */
	public GamePreference prefer = new GamePreference(this);
	boolean randomFlag;// 启动时随机得到的真假值
	static {
		/** load our core library! */
		System.loadLibrary("wiskia");
		System.loadLibrary("xml2");
		System.loadLibrary("wiengine");

		System.loadLibrary("wiengine_binding");

		System.loadLibrary("wisound");

	}
	Context activityContext;

	/**
	 * Whether the GL surface is created transparent; subclasses may override.
	 */
	protected boolean isTransparentSurface() {
		// Called during onCreate to build the surface, so an override cannot rely on fields set
		// later there.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏状态条
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Android requires requestWindowFeature before setContentView, which follows below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		surfaceView = new WYGLSurfaceView(this, isTransparentSurface());
		instance = this;
		setContentView(surfaceView);
		Director.getInstance().addLifecycleListener(this);
		Director.getInstance().setAllowBackgroundRunning(true);
		activityContext = this;
		isChinese = false;
		Director.getInstance().attachInView(surfaceView);
		windowSize = Director.getInstance().getWindowSize();
		sharedPreferences = this.getSharedPreferences("rzqtp",
				Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
		// 武器是启用的还是禁止的，这里会初始化为3个武器
		for (int i = 0; i < 3; i++) {
			// A missing key and a stored false both read false, so WEAPON0 to WEAPON2 end up true
			// after every onCreate; OPENBG0 and OPENBG1 below work the same way.
			if (!sharedPreferences.getBoolean("WEAPON" + i, false)) {
				editor.putBoolean("WEAPON" + i, true);
				editor.commit();
			}
		}
		// 背景是隐藏还是显示，这里会初始化为显示
		for (int i = 0; i < 2; i++) {
			if (!sharedPreferences.getBoolean("OPENBG" + i, false)) {
				editor.putBoolean("OPENBG" + i, true);
				editor.commit();
			}
		}

		// 记录当前开启的武器，这里初始化开启是武器，选择为0
		int weaponType = sharedPreferences.getInt("WEAPONTYPE", -1);
		// -1 marks an absent key; an existing selection is kept untouched.
		if (weaponType == -1) {
			editor.putInt("WEAPONTYPE", 0);
			editor.commit();
		}
		// 记录开启的是那种地图背景颜色，从0开始
		int bgType = sharedPreferences.getInt("BG", -1);
		if (bgType == -1) {
			editor.putInt("BG", 0);
			editor.commit();
		}
		// 字模
		font = BitmapFont.loadFont(2130968594, 1);// 返回一个bitmapFont对象
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		vibrator = (Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE);
		// 发送一个空消息来调用handler
		_handler.sendEmptyMessage(1);
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		random = new Random();
		// Chosen once per onCreate.
		randomFlag = random.nextBoolean();
		Director.getInstance().runWithScene(new LoadingScence(this));
		isADTestMode = false;
		// Create an ad.
		AdRequest adRequest = AdCatalogUtils.createAdRequest();

		adViewSmartBanner = new AdView(this, AdSize.SMART_BANNER,
				"YOUR_AD_UNIT_ID");
		adViewSmartBanner.setAdListener(this);
		adViewSmartBanner.loadAd(adRequest);
		adViewSmartBanner.setVisibility(View.VISIBLE);

		LayoutParams layoutManagerParamsFL = new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// addContentView layers the banner over the GL surface instead of replacing it; gravity
		// anchors it to the top.
		layoutManagerParamsFL.gravity = Gravity.TOP | Gravity.RIGHT;// 右上角对齐

		addContentView(adViewSmartBanner, layoutManagerParamsFL);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int dpi = dm.densityDpi;

	}

	Handler uiHandler = new MainActivityHandler(this);

	public Handler _handler = new MainActivityBackupHandler(this);

	@Override
	protected void onDestroy() {
		// The null check covers an onCreate that stopped before the banner was created.
		if (adViewSmartBanner != null) {
			adViewSmartBanner.destroy();
		}
		super.onDestroy();
		Director.getInstance().end();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Director pauses and resumes with the activity; see onResume.
		Director.getInstance().pause();
	}

	/**
	 * Ad callbacks are required by AdListener and ignore every event.
	 */
	@Override
	public void onPresentScreen(Ad arg0) {
	}

	@Override
	public void onDismissScreen(Ad arg0) {
	}

	@Override
	public void onLeaveApplication(Ad arg0) {
	}

	@Override
	public void onReceiveAd(Ad arg0) {// 接收到广告时执行的操作
	}

	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode errorCode) {

	}

	/**
	 * Director lifecycle callbacks below are required by the listener registered in onCreate and
	 * do nothing.
	 */
	@Override
	public void onDirectorEnded() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
	}

	@Override
	protected void onStop() {
		// Stops any running vibration once the activity is no longer visible; getSystemService can
		// return null.
		if (vibrator != null) {
			vibrator.cancel();
		}
		super.onStop();
	}

	@Override
	public void onDirectorPaused() {

	}

	@Override
	public void onDirectorResumed() {

	}

	@Override
	public void onDirectorScreenCaptured(String filePath) {

	}

	@Override
	public void onSurfaceChanged(int width, int height) {

	}

	@Override
	public void onSurfaceCreated() {
	}

	@Override
	public void onSurfaceDestroyed() {
	}
}
