/*
 * Builds and runs a two-tier start menu in which the player swipes across swaying cake sprites to
 * pick an action. initLayout creates every sprite, action template and emitter, puts the second
 * tier below the screen and starts the intro. After that, the touch callbacks draw a streak and
 * test each move against every cake. A cut replaces the cake with flash, star and liquid effects.
 * Once the extra flash has faded, the code reads level and lastSpriteType to start a mode, go
 * back, or hand the cut to StartLayerNextSceneCallback. enterGameSelect and back move the tiers by
 * shifting sprites vertically by the window width, and each cake's PhoneVo.canCut flag controls
 * which cakes respond.
 */
package com.lanvara.chickens.layer;

import android.util.Log;
import android.view.MotionEvent;
import android.widget.Toast;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.PhoneVo;
import com.lanvara.chickens.R;
import com.lanvara.chickens.scence.GameScence;
import com.lanvara.chickens.util1.Constance;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.MoveBy;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.ZwoptexManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Start menu driven by swiping across cake sprites. cakeButtons, cakeSprites, shadowSprites and
 * labelSprites are parallel lists: the init methods add one entry to each per item, so index i
 * names the same item in all four. Indices 0–3 form the first tier and 4–7 the second.
 */
public class StartLayer extends Layer {
	/**
	 * Item types stored in PhoneVo.sprite_type by addCakeButton; when level is 2, wyTouchesMoved
	 * switches on the mode values and BACK.
	 */
	public final static int MOREGAME = 0;
	public final static int ENTER = 1;
	public final static int EXIT = 2;
	public final static int SHOP = 3;
	public final static int BACK = 4;

	/**
	 * Values 5–8 are passed to startGame, which stores them in activity.mode.
	 */
	public final static int JIEJIMODE = 5;
	public final static int TIMEMODE = 6;
	public final static int WUXIANMODE = 7;
	public final static int CHALLENGEMODE = 8;

	/**
	 * Sprite-sheet frame names. initLayout sets entries without "png" to null and getRandom skips
	 * them, so each index still names the same frame as in the sheet.
	 */
	private String[] frameNames;

	Random random;
	/**
	 * Swipe trail whose texture depends on the stored WEAPONTYPE; changeWeapon replaces it.
	 */
	public MotionStreak cutStreak;

	List cakeButtons;
	List shadowSprites;
	List cakeSprites;
	List labelSprites;

	Sprite cakeFirstTop;
	Sprite cakeThirdSprite;
	Sprite cakeFourthSprite;
	Sprite cakeFifthSprite;
	Sprite cakeSixthSprite;
	Sprite cakeSeventhSprite;
	Sprite cakeEighthSprite;
	/**
	 * Second first-tier button; startAction places the hand hint relative to it.
	 */
	Sprite hintTarget;
	/**
	 * Hand sprite that demonstrates a swipe. It is anchored at its bottom-right corner, drawn
	 * above everything at z 200, and hidden by the callback of each slide.
	 */
	Sprite overlaySprite;
	Sprite hintSprite;

	WYSize windowSize;

	/**
	 * Final scale of the large cakes; bigPulseSequence overshoots to 1.2 times this value (0.96)
	 * and then settles on it (0.8).
	 */
	public float cakeScale = .8f;

	public boolean isPlayMusic = true;

	/**
	 * These are templates only: every use runs a copy, so the template itself is never bound to a
	 * sprite.
	 */
	Sequence bigPulseSequence;
	Sequence smallPulseSequence;
	Sequence pulseSequence;
	RepeatForever swayForever;
	RepeatForever rotateForever;

	/**
	 * Despite the names, both move along y by the window width over 0.8 s: hideLeftMove moves down
	 * and hideRightMove moves up.
	 */
	MoveBy hideRightMove;
	MoveBy hideLeftMove;

	/**
	 * 1 while the first tier is shown and 2 after enterGameSelect; it is read when a cut's fade
	 * ends.
	 */
	public int level = 1;

	String unusedText;
	Sprite unusedSprite;
	MainActivity activity;

	/**
	 * One entry is picked at random for each cut.
	 */
	private int[] soundRids = Constance.soundRids;

	/**
	 * Weapon particles that follow the finger; they are parked at (2·width, width) and stay hidden
	 * until the first move.
	 */
	public ParticleSystem cutEmitter;
	private int[] weaponEmitterRids = Constance.weaponEmtRids;
	private int[] weaponStreakRids = Constance.weaponRids;

	/**
	 * Hand-hint slides of 100 dp on both axes over 0.8 s, one up-right and one down-left.
	 */
	MoveBy hintMoveUp;
	MoveBy hintMoveDown;

	/**
	 * Five-frame flash; each cut runs a copy of it on cutEffectSprite.
	 */
	private Animate flashAnimate;
	private Animate cutAnimate;
	/**
	 * Flash sprite of the latest cut. A new cut hides the previous one before replacing it.
	 */
	Sprite cutEffectSprite;
	/**
	 * Second flash, kept under the cake at z 80; the end callback of its fade is what acts on the
	 * cut.
	 */
	Sprite cutEffectExtraSprite;
	Sprite hiddenCakeSprite;
	Action.Callback cutCallback;
	Button secondButton;
	Button menuButton;
	Node pendingNode;

	/**
	 * Starts the intro. After 0.3 s, firstLayerAction grows the first tier in. Meanwhile the hand
	 * hint appears up-right of hintTarget and, after 0.6 s, slides 100 dp down-left across it over
	 * 0.8 s before hiding.
	 */
	public void startAction() {
		DelayTime ft = DelayTime.make(0.3f);
		ft.autoRelease();
		ft.setCallback(new Action.Callback() {

			public void onCallback(Node target) {
				firstLayerAction();
			}
		});
		runAction(ft);

		overlaySprite.setVisible(true);
		overlaySprite.stopAllActions();
		overlaySprite.setPosition(
				hintTarget.getPositionX() + p2d(60),
				hintTarget.getPositionY() + p2d(40));
		overlaySprite.setVisible(true);

		MoveBy m1 = (MoveBy) hintMoveDown.copy().autoRelease();
		m1.setCallback(new Action.Callback() {

			public void onCallback(Node target) {
				overlaySprite.setVisible(false);
			}
		});

		DelayTime dt = DelayTime.make(0.6f);
		dt.autoRelease();
		Sequence hintSequence = Sequence.make(dt, m1);
		hintSequence.autoRelease();

		overlaySprite.runAction(hintSequence);

	}

	/**
	 * Sets things up in this order: music and touch first, then first-launch defaults on the UI
	 * thread, then the whole layout through initLayout.
	 */
	public StartLayer(MainActivity activity) {
		this.activity = activity;
		activity.layerType = 1;
		playMusic();
		activity._handler.sendEmptyMessage(1);

		setTouchEnabled(true);

		// Seeds saved progress on the first launch only; later launches find fromFirstLogin
		// already true. If the constructor is not on the UI thread, this write is queued and can
		// land after initLayout reads WEAPONTYPE, whose read also defaults to 0.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (!activity.sharedPreferences
						.getBoolean(activity.fromFirstLogin, false)) {
					activity.editor.putBoolean(activity.fromFirstLogin, true);

					activity.editor.putInt("MAXLEVEL", 1);// 第一次启动游戏,默认设置为第一关
					activity.editor.putInt("SWEET_CRISS", 5);// 第一次启动游戏,默认5蛋糕
					activity.editor.putInt("CURSCORE",150);
					
					activity.editor.putInt("WEAPONTYPE",0);

					activity.editor.commit();
				}
			}
		});

		initLayout();
		autoRelease(true);
	}

	/**
	 * Toast needs the UI thread, hence runOnUiThread; enterGameSelect calls this only while the
	 * login flag is unset.
	 */
	private void showLoginTip() {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(activity, R.string.loginSuccess,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Builds everything in an order the later steps rely on. The lists and frameNames must exist
	 * before the init button methods fill them, and the action templates before those methods copy
	 * them. overlaySprite, hintMoveDown and hintTarget must exist before startAction uses them.
	 */
	private void initLayout() {
		windowSize = Director.getInstance().getWindowSize();
		random = new Random();

		cakeButtons = new ArrayList();
		shadowSprites = new ArrayList();
		cakeSprites = new ArrayList();
		labelSprites = new ArrayList();

		ZwoptexManager.addZwoptex("chickens", R.raw.chickens,
				Texture2D.makePNG(R.drawable.chickens));
		frameNames = ZwoptexManager.getFrameNames("chickens");
		// Keeps only png frames. Indices are not compacted, so a kept index still names its frame
		// in the sheet.
		for (int i = 0; i < frameNames.length; i++) {
			if (!frameNames[i].contains("png")) {
				frameNames[i] = null;
			}
		}

		usedRandoms = new ArrayList();

		cutStreak = MotionStreak.make(
				0.01f,
				Texture2D.makePNG(weaponStreakRids[activity.sharedPreferences
						.getInt("WEAPONTYPE", 0)]),
				new WYColor4B(255, 255, 255, 255), 2);
		cutStreak.setZOrder(100);
		addChild(cutStreak);

		// Pop-in from scale 0 to 1.2 in 0.2 s, then down to 1 in 0.1 s; used for buttons, shadows
		// and labels.
		pulseSequence = Sequence.make((ScaleTo) ScaleTo.make(0.2f, 0f, 1.2f)
				.autoRelease(), (ScaleTo) ScaleTo.make(0.1f, 1.2f, 1f)
				.autoRelease());
		Sprite backgroundSprite = Sprite.make(Texture2D
				.makeJPG(R.drawable.nativem));
		// Only windows wider than 800 px stretch the background to fill them, on each axis
		// separately; smaller windows show it at its own size, centred.
		if (windowSize.width > 800) {
			backgroundSprite.setScaleX(windowSize.width
					/ backgroundSprite.getWidth());
			backgroundSprite.setScaleY(windowSize.height
					/ backgroundSprite.getHeight());
		}
		backgroundSprite.setPosition(windowSize.width / 2,
				windowSize.height / 2);
		addChild(backgroundSprite);

		// Buttons make a full turn every 8 s; cakes sway 60° one way and then back over 10 s.
		rotateForever = RepeatForever.make((RotateBy) RotateBy
				.make(8f, 360f).autoRelease());
		swayForever = RepeatForever.make((Sequence) Sequence.make(
				(RotateBy) RotateBy.make(5f, -60f).autoRelease(),
				(RotateBy) RotateBy.make(5f, 60f).autoRelease()).autoRelease());
		bigPulseSequence = Sequence.make((ScaleTo) ScaleTo.make(
				0.3f, 0f, cakeScale * 1.2f).autoRelease(), (ScaleTo) ScaleTo.make(0.2f,
				cakeScale * 1.2f, cakeScale).autoRelease());
		// Smaller pulse for the cakes at indices 3 and 5, ending at scale 0.6.
		smallPulseSequence = Sequence.make((ScaleTo) ScaleTo.make(
				0.3f, 0f, 0.72f).autoRelease(), (ScaleTo) ScaleTo.make(0.2f,
				0.72f, 0.6f).autoRelease());
		hideLeftMove = MoveBy.make(0.8f, 0, -windowSize.width);
		hideRightMove = MoveBy.make(0.8f, 0, windowSize.width);

		initCutEmitter();
		initFirstLayerButton();
		initSecondLayerButton();

		overlaySprite = Sprite.make(Texture2D.makePNG(R.drawable.shou));
		overlaySprite.setVisible(false);
		overlaySprite.setAnchor(1f, 0f);
		overlaySprite.setZOrder(200);
		addChild(overlaySprite);

		hintMoveUp = MoveBy.make(0.8f, p2d(100), p2d(100));
		hintMoveDown = MoveBy.make(0.8f, p2d(-100), p2d(-100));
		flashAnimate = Animate
				.make((Animation) new Animation(
						0, 0.05f,
						new int[] { R.drawable.light01003,
								R.drawable.light01004, R.drawable.light01005,
								R.drawable.light01006, R.drawable.light01007 })
						.autoRelease());

		// Every item starts at scale 0 so that the pulse sequences, which all start from 0, grow
		// it into view; second-tier items also stay off screen until showSecondLayMenus.
		for (int i = 0; i < cakeButtons.size(); i++) {
			((Sprite) cakeButtons.get(i)).setScale(0);
			((Sprite) cakeSprites.get(i)).setScale(0);
			((Sprite) shadowSprites.get(i)).setScale(0);
			((Sprite) labelSprites.get(i)).setScale(0);

		}
		startAction();
	}

	/**
	 * Converts a dp length to pixels for this screen through ResolutionIndependent; the layout
	 * offsets go through it.
	 */
	public float p2d(float dp) {

		return ResolutionIndependent.resolveDp(dp);
	}

	/**
	 * Latest touch in GL coordinates, shared by the touch callbacks.
	 */
	WYPoint touchPoint;
	/**
	 * sprite_type of the last cut cake; read when that cut's fade ends, 1 s after the cut.
	 */
	int lastSpriteType;

	/**
	 * Returns to the first tier. On level 1 a later cut acts on the cut cake's type.
	 */
	public void back() {
		level = 1;

		// hideSecondLayerMenus clears every cut flag, and firstLayerAction, reached through
		// showFirstLayMenus, sets them all again 0.8 s later.
		hideSecondLayerMenus();
		showFirstLayMenus();
	}

	/**
	 * Pulses the four first-tier items in. 0.8 s later, after the 0.3 s and 0.5 s pulses have
	 * ended, it makes every cake cuttable, including the second tier off screen.
	 */
	public void firstLayerAction() {
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i < 4) {
				((Sprite) cakeButtons.get(i)).runAction((Action) pulseSequence
						.copy().autoRelease());
				((Sprite) shadowSprites.get(i)).runAction((Action) pulseSequence
						.copy().autoRelease());
				((Sprite) labelSprites.get(i)).runAction((Action) pulseSequence
						.copy().autoRelease());
				// Index 3 is the smaller cake and ends at 0.6 instead of 0.8.
				if (i == 3) {
					((Sprite) cakeSprites.get(i)).runAction((Action) smallPulseSequence
							.copy().autoRelease());
				} else {
					((Sprite) cakeSprites.get(i)).runAction((Action) bigPulseSequence
							.copy().autoRelease());
				}
			}
		}
		DelayTime enableCut = (DelayTime) DelayTime.make(0.8f).autoRelease();
		enableCut.setCallback(new Action.Callback() {
					public void onCallback(Node target) {
						for (int i = 0; i < cakeSprites.size(); i++) {
							((PhoneVo) ((Sprite) cakeSprites.get(i))
									.getUserData()).canCut = true;
						}
					}
				});
		runAction(enableCut);
	}

	/**
	 * Leaves the director's current scene and closes the activity.
	 */
	public void sureClicked() {
		Director.getInstance().popScene();
		activity.finish();
	}

	/**
	 * Counts presses that land on a cuttable cake. Every cut resets it, and so does every second
	 * such press, which shows the hint.
	 */
	int cutCount;

	
	
	
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		// While the UI is paused, the event is consumed and nothing is drawn or tested.
		if (!Director.getInstance().isUIPaused()) {
			touchPoint = Director.getInstance().convertToGL(event.getX(0),
					event.getY(0));
			for (int i = 0; i < cakeSprites.size(); i++) {
				if (cakeSprites.get(i) != null
						&& ((PhoneVo) ((Sprite) cakeSprites.get(i))
								.getUserData()).canCut
						&& ((Sprite) cakeSprites.get(i))
								.getBoundingBoxRelativeToParent()
								.containsPoint(touchPoint)) {
					// The count is shared across all cakes, so two presses on cakes with no cut
					// between them show the hand hint at the second cake; a cut in between starts
					// the count again from 0.
					cutCount++;
					if (cutCount > 1) {
						cutCount = 0;
						// A random 0 or 1 picks the direction. With 0 the hint starts down-left of
						// the cake and slides up-right; with 1 it starts up-right and slides
						// down-left.
						int dir = random.nextInt(2);
						switch (dir) {
						case 0:
							// up
							overlaySprite.stopAllActions();
							overlaySprite.setPosition(
									((Sprite) cakeSprites.get(i))
											.getPositionX()
											- p2d(40),
									((Sprite) cakeSprites.get(i))
											.getPositionY()
											- p2d(50));
							overlaySprite.setVisible(true);

							MoveBy m = (MoveBy) hintMoveUp.copy().autoRelease();

							m.setCallback(new Action.Callback() {

								public void onCallback(Node target) {
									overlaySprite.setVisible(false);
								}
							});
							overlaySprite.runAction(m);
							break;
						case 1:
							overlaySprite.stopAllActions();
							overlaySprite.setPosition(
									((Sprite) cakeSprites.get(i)).getPositionX()
											+ p2d(60),
									((Sprite) cakeSprites.get(i)).getPositionY()
											+ p2d(50));
							overlaySprite.setVisible(true);

							MoveBy m1 = (MoveBy) hintMoveDown.copy()
									.autoRelease();
							m1.setCallback(new Action.Callback() {

								public void onCallback(Node target) {
									overlaySprite.setVisible(false);
								}
							});
							overlaySprite.runAction(m1);
							break;

						}
					}
				}
			}
			// The streak starts at the press point. firstTouchPoint is set only once
			// wyTouchesEnded has cleared it, so the first move of a drag is compared with where
			// the finger came down.
			cutStreak.addPoint(touchPoint.x, touchPoint.y, true);
			if (firstTouchPoint == null) {
				firstTouchPoint = touchPoint;
			}
			return true;
		}
		return true;
	}

	/**
	 * Distinct frame indices that getRandom has handed out.
	 */
	List usedRandoms;
	/**
	 * Previous touch sample of the current drag, or null between drags.
	 */
	WYPoint firstTouchPoint;

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		// The emitter is parked at the same off-screen spot as in initCutEmitter but stays
		// visible, so the next move only has to reposition it.
		if (!Director.getInstance().isUIPaused() && cutEmitter.isVisible()) {
			cutEmitter.setPosition(2 * windowSize.width, windowSize.width);
		}
		firstTouchPoint = null;

		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (!Director.getInstance().isUIPaused()) {
			touchPoint = Director.getInstance().convertToGL(event.getX(0),
					event.getY(0));
			cutStreak.addPoint(touchPoint.x, touchPoint.y);

			if (!cutEmitter.isVisible()) {
				cutEmitter.setVisible(true);
			}
			cutEmitter.setPosition(touchPoint.x, touchPoint.y);

			// A cut needs all of these: the cake is cuttable, the current sample is inside its
			// box, the previous sample exists and lies outside the box, and the step between the
			// two is longer than 8 dp. A finger resting inside a cake never cuts, and a finger
			// crossing the edge in a step of 8 dp or less doesn't either.
			for (int i = 0; i < cakeSprites.size(); i++) {
				if (cakeSprites.get(i) != null
						&& ((PhoneVo) ((Sprite) cakeSprites.get(i))
								.getUserData()).canCut
						&& ((Sprite) cakeSprites.get(i))
								.getBoundingBoxRelativeToParent()
								.containsPoint(touchPoint)
						&& firstTouchPoint != null
						&& !((Sprite) cakeSprites.get(i))
								.getBoundingBoxRelativeToParent()
								.containsPoint(firstTouchPoint)
						&& firstTouchPoint != null
						&& !(Math.abs(WYPoint.distance(firstTouchPoint,
								touchPoint)) <= p2d(8))) {
					// Every sprite is disabled, so one swipe triggers at most one cut. Cutting
					// resumes when the cut cake shows again.
					for (int j = 0; j < cakeSprites.size(); j++) {
						((PhoneVo) ((Sprite) cakeSprites.get(j)).getUserData()).canCut = false;
					}
					cutCount = 0;
					AudioManager.playEffect(soundRids[random
							.nextInt(soundRids.length)]);
					// Saved now because the fade callback runs later and needs to know what was
					// cut.
					lastSpriteType = ((PhoneVo) ((Sprite) cakeSprites
							.get(i)).getUserData()).sprite_type;

					// isCommonSweet holds the frame index from getRandom, so the liquid texture
					// follows the cake's picture; -1 in liquedRids means that picture has no
					// liquid effect.
					if (Constance.liquedRids[((PhoneVo) ((Sprite) cakeSprites
							.get(i)).getUserData()).isCommonSweet] != -1) {
						QuadParticleSystem liquidEmitter = ParticleLoader
								.load(R.raw.juzi);
						liquidEmitter.setBlendAdditive(false);
						liquidEmitter.setTexture(Texture2D
								.makePNG(Constance.liquedRids[((PhoneVo) ((Sprite) cakeSprites
												.get(i)).getUserData()).isCommonSweet]));
						liquidEmitter.autoRelease();
						liquidEmitter.setPosition(((Sprite) cakeSprites.get(i))
								.getPositionX(), ((Sprite) cakeSprites.get(i))
								.getPositionY());
						liquidEmitter.setZOrder(130);
						liquidEmitter.setScale(((Sprite) cakeSprites.get(i))
								.getScale());
						addChild(liquidEmitter);
					}

					// The end callback hides whatever sprite the field holds, so an earlier flash
					// that is still playing is hidden here before the field is reused.
					if (cutEffectSprite != null) {
						cutEffectSprite.setVisible(false);
					}

					cutEffectSprite = Sprite
							.make(Texture2D
									.makePNG(R.drawable.light01003));
					cutEffectSprite
							.setPosition(
									((Sprite) cakeSprites.get(i)).getPositionX(),
									((Sprite) cakeSprites.get(i)).getPositionY());
					cutEffectSprite.setRotation(((Sprite) cakeSprites.get(i))
							.getRotation());
					cutEffectSprite.autoRelease();
					cutAnimate = (Animate) flashAnimate.copy()
							.autoRelease();
					// The callback reads the field when it fires, so it hides the newest flash
					// sprite.
					cutCallback = new Action.Callback() {

						public void onCallback(Node target) {
							cutEffectSprite.setVisible(false);
						}
					};
					cutAnimate.setCallback(cutCallback);

					cutEffectSprite.setZOrder(100);
					addChild(cutEffectSprite);
					cutEffectSprite.setVisible(true);
					cutEffectSprite.runAction(cutAnimate);

					// Star burst drawn at z 130, above the cakes at 99 and the streak at 100.
					QuadParticleSystem emitter = ParticleLoader
							.load(R.raw.mi);
					emitter.setTexture(Texture2D
							.makePNG(R.drawable.c2_stars));
					emitter.setBlendAdditive(false);
					emitter.autoRelease();
					emitter.setPosition(((Sprite) cakeSprites.get(i)).getPositionX(),
							((Sprite) cakeSprites.get(i)).getPositionY());
					emitter.setZOrder(130);
					addChild(emitter);

					hiddenCakeSprite = (Sprite) cakeSprites.get(i);

					hiddenCakeSprite.setVisible(false);

					// After 1.5 s the cut cake shows again and every cake can be cut again.
					DelayTime delay = DelayTime.make(1.5f);
					delay.autoRelease();
					delay.setCallback(new StartLayerShowHiddenCakeCallback(StartLayer.this));

					((Sprite) cakeSprites.get(i)).runAction(delay);

					// This flash stays at z 80, under the cake, and is not animated; it fades out
					// below, and its visibility decides the outcome.
					cutEffectExtraSprite = Sprite
							.make(Texture2D
									.makePNG(R.drawable.light01003));
					if (cutEffectExtraSprite != null) {
						cutEffectExtraSprite.setPosition(
								((Sprite) cakeSprites.get(i)).getPositionX(),
								((Sprite) cakeSprites.get(i)).getPositionY());
						cutEffectExtraSprite.setRotation(((Sprite) cakeSprites
								.get(i)).getRotation());
						cutEffectExtraSprite.setZOrder(80);
						// Indices 3 and 5 are the small cakes at scale 0.6, so their flash is
						// scaled to match.
						if (i == 3 || i == 5) {
							cutEffectExtraSprite.setScale(0.6f);
						}
						addChild(cutEffectExtraSprite);
					}

					// The extra flash waits 0.5 s and then fades for 0.5 s, so the outcome runs
					// 1.0 s after the cut, 0.5 s before the 1.5 s delay on the cake ends.
					DelayTime delayCake = (DelayTime) DelayTime.make(0.5f)
							.autoRelease();

					FadeTo fadeEffect = FadeTo.make(0.5f, 255, 0);
					fadeEffect.autoRelease();
					fadeEffect.setCallback(new Action.Callback() {

						public void onCallback(Node target) {
							// If the extra flash has been hidden by then, the cut falls back to
							// the first tier instead of acting on its type.
							if (cutEffectExtraSprite != null
									&& cutEffectExtraSprite.isVisible()) {
								// On level 1, the cut cake's type picks the mode, exit or back.
								if (level == 1) {
									new StartLayerNextSceneCallback(StartLayer.this).onStop(0);
								} else if (level == 2) {
									// Here sprite_type must equal one of the mode constants (5–8)
									// to start that mode, or BACK to go back. Any other type
									// matches no case and starts nothing.
									switch (lastSpriteType) {
									case JIEJIMODE:
										startGame(JIEJIMODE);
										break;
									case TIMEMODE:
										startGame(TIMEMODE);
										break;
									case WUXIANMODE:
										startGame(WUXIANMODE);
										break;
									case CHALLENGEMODE:
										startGame(CHALLENGEMODE);
										break;
									case BACK:
										back();
										break;
									}
								}
							} else {
								back();
							}
						}
					});
					if (cutEffectExtraSprite != null) {
						cutEffectExtraSprite.runAction((Sequence) Sequence
								.make(delayCake, fadeEffect).autoRelease());
					} else {
						back();
					}

				}
			}
			// This is saved after the checks, so on the next move firstTouchPoint holds the
			// previous sample. wyTouchesEnded clears it, so wyTouchesBegan sets a new drag's
			// first point.
			firstTouchPoint = touchPoint;
			return true;
		} else {

			return true;
		}
	}

	/**
	 * Slides the first tier down by the window width over 0.8 s and blocks every cut;
	 * showFirstLayMenus undoes the offset by setting the positions back directly.
	 */
	public void hideFirstLayerMenus() {
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i < 4) {
				((Sprite) cakeButtons.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) cakeSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) shadowSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) labelSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
			}

		}
		for (int i = 0; i < cakeSprites.size(); i++) {
			((PhoneVo) ((Sprite) cakeSprites.get(i)).getUserData()).canCut = false;
		}

	}

	// Moves a second-layer sprite off screen: indices up to 7 go down, the rest go up
	public void hideSceondButtons(Sprite sp, int index) {
		// initSecondLayerButton passes only indices 4–7, so each of them is shifted down by the
		// window width; as a plain setPosition, this takes effect at once.
		if (index <= 7) {
			sp.setPosition(sp.getPositionX(), sp.getPositionY() - windowSize.width);
		} else {
			sp.setPosition(sp.getPositionX(), sp.getPositionY() + windowSize.width);
		}
	}

	/**
	 * Slides indices 4–7 down and indices 0–3 up by the window width, each over 0.8 s, and clears
	 * every cut flag.
	 */
	public void hideSecondLayerMenus() {
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i > 3 && i <= 7) {
				((Sprite) cakeButtons.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) cakeSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) labelSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
				((Sprite) shadowSprites.get(i)).runAction((Action) hideLeftMove
						.copy().autoRelease());
			} else {
				((Sprite) cakeButtons.get(i)).runAction((Action) hideRightMove
						.copy().autoRelease());
				((Sprite) cakeSprites.get(i)).runAction((Action) hideRightMove
						.copy().autoRelease());
				((Sprite) labelSprites.get(i)).runAction((Action) hideRightMove
						.copy().autoRelease());
				((Sprite) shadowSprites.get(i)).runAction((Action) hideRightMove
						.copy().autoRelease());
			}

			((PhoneVo) ((Sprite) cakeSprites.get(i)).getUserData()).canCut = false;

		}

	}

	/**
	 * Undoes the downward shift of hideFirstLayerMenus in a single step, with no animation.
	 */
	public void showFirstButtons(Sprite sp) {
		sp.setPosition(sp.getPositionX(), sp.getPositionY() + windowSize.width);
		sp.setVisible(true);
	}

	/**
	 * Repositions the first tier, then reuses the intro pulse, which also makes the cakes cuttable
	 * again after 0.8 s.
	 */
	public void showFirstLayMenus() {
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i < 4) {
				showFirstButtons((Sprite) cakeButtons.get(i));
				showFirstButtons((Sprite) cakeSprites.get(i));
				showFirstButtons((Sprite) shadowSprites.get(i));
				showFirstButtons((Sprite) labelSprites.get(i));
			}

		}
		firstLayerAction();
	}

	public void showSecondLayMenus() {
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i > 3 && i <= 7) {
				float w = windowSize.width;
				float x = ((Sprite) cakeButtons.get(i)).getPositionX();
				// Adding the width undoes the downward shift. If the result is over 200, the
				// sprite is taken to be on screen already and keeps its y. With a width of 800, a
				// hidden y of -740 becomes 60 and is used, while a y of 60 would become 860, so 60
				// is kept.
				float y = ((Sprite) cakeButtons.get(i)).getPositionY() + w;
				if (y > 200) {
					y = ((Sprite) cakeButtons.get(i)).getPositionY();
					Log.d("caiguo", "异常1 " + y);
				}
				((Sprite) cakeButtons.get(i)).setPosition(x, y);
				((Sprite) cakeButtons.get(i)).setVisible(true);
				((Sprite) cakeButtons.get(i))
						.runAction((Action) pulseSequence.copy().autoRelease());

				x = ((Sprite) cakeSprites.get(i)).getPositionX();
				y = ((Sprite) cakeSprites.get(i)).getPositionY() + w;
				if (y > 200) {
					y = ((Sprite) cakeSprites.get(i)).getPositionY();
					Log.d("caiguo", "异常2 " + y);
				}
				((Sprite) cakeSprites.get(i)).setPosition(x, y);
				((Sprite) cakeSprites.get(i)).setVisible(true);
				((Sprite) labelSprites.get(i)).setPosition(
						((Sprite) labelSprites.get(i)).getPositionX(),
						((Sprite) labelSprites.get(i)).getPositionY()
								+ windowSize.width);
				((Sprite) labelSprites.get(i)).setVisible(true);
				((Sprite) labelSprites.get(i))
						.runAction((Action) pulseSequence.copy().autoRelease());

				x = ((Sprite) shadowSprites.get(i)).getPositionX();
				y = ((Sprite) shadowSprites.get(i)).getPositionY() + w;
				if (y > 200) {
					y = ((Sprite) shadowSprites.get(i)).getPositionY();
					Log.d("caiguo", "异常3 " + y);
				}
				((Sprite) shadowSprites.get(i)).setPosition(x, y);
				((Sprite) shadowSprites.get(i)).setVisible(true);
				((Sprite) shadowSprites.get(i))
						.runAction((Action) pulseSequence.copy().autoRelease());

				// Index 5, the BACK cake, is the small one.
				if (i == 5) {
					((Sprite) cakeSprites.get(i)).runAction((Action) smallPulseSequence
							.copy().autoRelease());
				} else {
					((Sprite) cakeSprites.get(i)).runAction((Action) bigPulseSequence
							.copy().autoRelease());
				}
			}

		}
		DelayTime enableCut = (DelayTime) DelayTime.make(0.8f).autoRelease();
		enableCut.setCallback(new Action.Callback() {
					public void onCallback(Node target) {
						for (int i = 0; i < cakeSprites.size(); i++) {
							// Indices 0 and 1 stay uncuttable; indices 2 through 7 become cuttable
							// after 0.8 s.
							if (!(i < 2)) {
								((PhoneVo) ((Sprite) cakeSprites.get(i))
										.getUserData()).canCut = true;
							}
						}
					}
				});
		runAction(enableCut);
	}

	/**
	 * Rebuilds the emitter and streak from WEAPONTYPE as it is read now, so it picks up a weapon
	 * change only when called after that change is saved. The old pair is removed first, and the
	 * new emitter gets the same setup as in initCutEmitter: z 53, under the streak at 100.
	 */
	public void changeWeapon() {
		removeChild(cutEmitter, true);
		removeChild(cutStreak, true);
		cutEmitter = ParticleLoader
				.load(weaponEmitterRids[activity.sharedPreferences.getInt(
						"WEAPONTYPE", 0)]);
		if (Constance.weaponEmTexTRids[activity.sharedPreferences.getInt(
				"WEAPONTYPE", 0)] != -1) {
			cutEmitter.setTexture(Texture2D.makePNG(Constance.weaponEmTexTRids[activity.sharedPreferences.getInt(
					"WEAPONTYPE", 0)]));
		}
		cutEmitter.autoRelease();
		cutEmitter.setPosition(2 * windowSize.width, windowSize.width);
		cutEmitter.setZOrder(53);
		cutEmitter.setBlendAdditive(true);
		cutEmitter.setVisible(false);

		addChild(cutEmitter);

		cutStreak = MotionStreak.make(
				0.01f,
				Texture2D.makePNG(weaponStreakRids[activity.sharedPreferences
						.getInt("WEAPONTYPE", 0)]),
				new WYColor4B(255, 255, 255, 255), 2);
		cutStreak.setZOrder(100);
		addChild(cutStreak);
	}

	/**
	 * Plays only while isPlayMusic is true; startGame stops the music.
	 */
	public void playMusic() {

		if (isPlayMusic) {
			AudioManager.playBackgroundMusic(R.raw.bg, 1, -1);
		}
	}

	public void about() {

	}

	/**
	 * Offsets the shadow 5 dp right and 8 dp down at z 3, beneath the buttons (5 or 10) and the
	 * cakes (99). It appends to shadowSprites, so it must run exactly once per item, in the same
	 * order as the other three lists.
	 */
	public void addShadow(Sprite sprite, Sprite shadowSprite) {
		shadowSprite.setPosition(sprite.getPositionX() + p2d(5),
				sprite.getPositionY() - p2d(8));
		shadowSprite.setZOrder(3);
		addChild(shadowSprite);
		shadowSprites.add(shadowSprite);
	}

	// 增加一个按钮，第一个int参数为sprite类型，后两个为sprite位置的x，y值
	public void addCakeButton(int type, float x, float y) {
		int frameIndex = getRandom();
		Sprite cakeSprite = ZwoptexManager.makeSprite(frameNames[frameIndex]);
		cakeSprite.setPosition(x, y);
		// Every cake starts tilted 30° at z 99, above its button and shadow.
		cakeSprite.setRotation(30);
		cakeSprite.setZOrder(99);

		PhoneVo phoneVo = new PhoneVo();
		phoneVo.sprite_type = type;
		// The frame index is kept so that a cut can pick the matching liquid texture.
		phoneVo.isCommonSweet = frameIndex;
		phoneVo.canCut = true;
		cakeSprite.setUserData(phoneVo);
		addChild(cakeSprite);
		cakeSprite.autoRelease();

		// Appending here keeps cakeSprites aligned by index with cakeButtons, which the caller
		// appends to just before.
		cakeSprites.add(cakeSprite);
	}

	/**
	 * Returns the index of a png frame in [0, frameNames.length), and repeats are possible.
	 * usedRandoms records each distinct value once. An empty frameNames makes nextInt throw
	 * IllegalArgumentException.
	 */
	public int getRandom() {
		int ranInt = random.nextInt(frameNames.length);
		// Redraws until it hits a non-null name, so at least one frame name must contain png.
		while (frameNames[ranInt] == null) {
			ranInt = random.nextInt(frameNames.length);
		}
		if (!usedRandoms.contains(ranInt)) {
			usedRandoms.add(ranInt);
		}

		return ranInt;
	}

	/**
	 * Loads the weapon's particle file; -1 in weaponEmTexTRids keeps the file's own texture,
	 * otherwise a png replaces it. The blending is additive, unlike the star and liquid effects of
	 * a cut.
	 */
	public void initCutEmitter() {

		cutEmitter = ParticleLoader
				.load(weaponEmitterRids[activity.sharedPreferences.getInt(
						"WEAPONTYPE", 0)]);
		if (Constance.weaponEmTexTRids[activity.sharedPreferences.getInt(
				"WEAPONTYPE", 0)] != -1) {
			cutEmitter.setTexture(Texture2D.makePNG(Constance.weaponEmTexTRids[activity.sharedPreferences.getInt(
					"WEAPONTYPE", 0)]));
		}
		cutEmitter.setBlendAdditive(true);
		cutEmitter.autoRelease();
		cutEmitter.setPosition(2 * windowSize.width, windowSize.width);
		cutEmitter.setZOrder(53);
		cutEmitter.setVisible(false);

		addChild(cutEmitter);
	}

	/**
	 * Builds the first tier around the screen centre. Each item is a label near the bottom, a
	 * button above it, a cake on the button and a shadow, appended to the lists in that order. The
	 * types by index are 0, 1, 3 and 2, the values of MOREGAME, ENTER, SHOP and EXIT.
	 */
	public void initFirstLayerButton() {
		Sprite firstLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837590 : 2130837591));
		firstLabel.setPosition(windowSize.width / 2 - p2d(10), p2d(20));
		firstLabel.getPositionX();
		firstLabel.getPositionY();
		addChild(firstLabel);
		labelSprites.add(firstLabel);
		cakeFirstTop = Sprite.make(Texture2D.makePNG(2130837578));
		// The button's centre sits half its height plus 20 dp above the label's y.
		cakeFirstTop.setPosition(firstLabel.getPositionX(),
				firstLabel.getPositionY() + cakeFirstTop.getHeight() / 2f
						+ p2d(20));
		cakeFirstTop.getPositionX();
		cakeFirstTop.getPositionY();
		cakeFirstTop.setZOrder(5);
		addChild(cakeFirstTop);
		cakeButtons.add(cakeFirstTop);
		addCakeButton(0, cakeFirstTop.getPositionX(),
				cakeFirstTop.getPositionY());
		Sprite firstShadow = Sprite.make(Texture2D.makePNG(2130837579));
		addShadow(cakeFirstTop, firstShadow);

		Sprite secondLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837512 : 2130837513));
		secondLabel.setPosition(
				firstLabel.getPositionX() - secondLabel.getWidth(), p2d(15));
		secondLabel.getPositionX();
		secondLabel.getPositionY();
		addChild(secondLabel);
		labelSprites.add(secondLabel);
		hintTarget = Sprite.make(Texture2D.makePNG(2130837559));
		hintTarget.setPosition(secondLabel.getPositionX(),
				secondLabel.getPositionY() + hintTarget.getHeight() / 2f
						+ p2d(20));
		hintTarget.getPositionX();
		hintTarget.getPositionY();
		hintTarget.setZOrder(10);
		addChild(hintTarget);
		cakeButtons.add(hintTarget);
		addCakeButton(1, hintTarget.getPositionX(), hintTarget.getPositionY());
		Sprite secondShadow = Sprite.make(Texture2D.makePNG(2130837560));
		addShadow(hintTarget, secondShadow);

		Sprite thirdLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837619 : 2130837620));
		thirdLabel.setPosition(
				windowSize.width / 2 + 0.9f * thirdLabel.getWidth(), p2d(20));
		thirdLabel.getPositionX();
		thirdLabel.getPositionY();
		addChild(thirdLabel);
		labelSprites.add(thirdLabel);
		cakeThirdSprite = Sprite.make(Texture2D.makePNG(2130837578));
		cakeThirdSprite.setPosition(thirdLabel.getPositionX(),
				thirdLabel.getPositionY() + cakeThirdSprite.getHeight() / 2f
						+ p2d(20));
		cakeThirdSprite.getPositionX();
		cakeThirdSprite.getPositionY();
		cakeThirdSprite.setZOrder(5);
		addChild(cakeThirdSprite);
		cakeButtons.add(cakeThirdSprite);
		addCakeButton(3, cakeThirdSprite.getPositionX(),
				cakeThirdSprite.getPositionY());
		Sprite thirdShadow = Sprite.make(Texture2D.makePNG(2130837579));
		addShadow(cakeThirdSprite, thirdShadow);

		Sprite fourthLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837524 : 2130837525));
		fourthLabel.setPosition(
				thirdLabel.getPositionX() + 1.3f * fourthLabel.getWidth(),
				p2d(20));
		fourthLabel.getPositionX();
		fourthLabel.getPositionY();
		addChild(fourthLabel);
		labelSprites.add(fourthLabel);
		cakeFourthSprite = Sprite.make(Texture2D.makePNG(2130837521));
		cakeFourthSprite.setPosition(fourthLabel.getPositionX(),
				fourthLabel.getPositionY() + cakeFourthSprite.getHeight() / 2f
						+ p2d(10));
		cakeFourthSprite.getPositionX();
		cakeFourthSprite.getPositionY();
		cakeFourthSprite.setZOrder(5);
		addChild(cakeFourthSprite);
		cakeButtons.add(cakeFourthSprite);
		addCakeButton(2, cakeFourthSprite.getPositionX(),
				cakeFourthSprite.getPositionY());
		Sprite fourthShadow = Sprite.make(Texture2D.makePNG(2130837522));
		addShadow(cakeFourthSprite, fourthShadow);
	}

	/**
	 * Builds the second tier the same way, with types TIMEMODE, BACK, JIEJIMODE and WUXIANMODE at
	 * indices 4–7, then pushes it below the screen.
	 */
	public void initSecondLayerButton() {
		Sprite fifthLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837590 : 2130837591));
		fifthLabel.setPosition(
				windowSize.width / 2 - fifthLabel.getWidth() * 2f / 3f,
				p2d(30));
		fifthLabel.getPositionX();
		fifthLabel.getPositionY();
		addChild(fifthLabel);
		labelSprites.add(fifthLabel);
		cakeFifthSprite = Sprite.make(Texture2D.makePNG(2130837578));
		cakeFifthSprite.setPosition(fifthLabel.getPositionX(),
				fifthLabel.getPositionY() + cakeFifthSprite.getHeight() / 2f
						+ p2d(10));
		cakeFifthSprite.getPositionX();
		cakeFifthSprite.getPositionY();
		cakeFifthSprite.setZOrder(5);
		addChild(cakeFifthSprite);
		cakeButtons.add(cakeFifthSprite);
		addCakeButton(TIMEMODE, cakeFifthSprite.getPositionX(),
				cakeFifthSprite.getPositionY());
		Sprite fifthShadow = Sprite.make(Texture2D.makePNG(2130837579));
		addShadow(cakeFifthSprite, fifthShadow);

		Sprite sixthLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837527 : 2130837528));
		sixthLabel.setPosition(
				fifthLabel.getPositionX() - 0.9f * sixthLabel.getWidth(),
				p2d(40));
		sixthLabel.getPositionX();
		sixthLabel.getPositionY();
		addChild(sixthLabel);
		labelSprites.add(sixthLabel);
		cakeSixthSprite = Sprite.make(Texture2D.makePNG(2130837521));
		cakeSixthSprite.setPosition(sixthLabel.getPositionX(),
				sixthLabel.getPositionY() + cakeSixthSprite.getHeight() / 2f
						+ p2d(10));
		cakeSixthSprite.getPositionX();
		cakeSixthSprite.getPositionY();
		cakeSixthSprite.setZOrder(5);
		addChild(cakeSixthSprite);
		cakeButtons.add(cakeSixthSprite);
		addCakeButton(BACK, cakeSixthSprite.getPositionX(),
				cakeSixthSprite.getPositionY());
		Sprite sixthShadow = Sprite.make(Texture2D.makePNG(2130837522));
		addShadow(cakeSixthSprite, sixthShadow);

		Sprite seventhLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837512 : 2130837513));
		seventhLabel.setPosition(
				windowSize.width / 2 + seventhLabel.getWidth() / 3f, p2d(50));
		seventhLabel.getPositionX();
		seventhLabel.getPositionY();
		addChild(seventhLabel);
		labelSprites.add(seventhLabel);
		cakeSeventhSprite = Sprite.make(Texture2D.makePNG(2130837559));
		cakeSeventhSprite.setPosition(seventhLabel.getPositionX(),
				seventhLabel.getPositionY() + cakeSeventhSprite.getHeight()
						/ 2f + p2d(10));
		cakeSeventhSprite.getPositionX();
		cakeSeventhSprite.getPositionY();
		cakeSeventhSprite.setZOrder(10);
		addChild(cakeSeventhSprite);
		cakeButtons.add(cakeSeventhSprite);
		addCakeButton(JIEJIMODE, cakeSeventhSprite.getPositionX(),
				cakeSeventhSprite.getPositionY());
		Sprite seventhShadow = Sprite.make(Texture2D.makePNG(2130837560));
		addShadow(cakeSeventhSprite, seventhShadow);

		Sprite eighthLabel = Sprite.make(Texture2D
				.makePNG(activity.isChinese ? 2130837619 : 2130837620));
		eighthLabel.setPosition(
				seventhLabel.getPositionX() + eighthLabel.getWidth(), p2d(40));
		eighthLabel.getPositionX();
		eighthLabel.getPositionY();
		addChild(eighthLabel);
		labelSprites.add(eighthLabel);
		cakeEighthSprite = Sprite.make(Texture2D.makePNG(2130837578));
		cakeEighthSprite.setPosition(eighthLabel.getPositionX(),
				eighthLabel.getPositionY() + cakeEighthSprite.getHeight() / 2f
						+ p2d(10));
		cakeEighthSprite.getPositionX();
		cakeEighthSprite.getPositionY();
		cakeEighthSprite.setZOrder(5);
		addChild(cakeEighthSprite);
		cakeButtons.add(cakeEighthSprite);
		addCakeButton(WUXIANMODE, cakeEighthSprite.getPositionX(),
				cakeEighthSprite.getPositionY());
		Sprite eighthShadow = Sprite.make(Texture2D.makePNG(2130837579));
		addShadow(cakeEighthSprite, eighthShadow);

		// Moved at once rather than animated, since this runs during setup before anything is
		// shown.
		for (int i = 0; i < cakeButtons.size(); i++) {
			if (i > 3) {
				hideSceondButtons((Sprite) cakeButtons.get(i), i);
				hideSceondButtons((Sprite) cakeSprites.get(i), i);
				hideSceondButtons((Sprite) shadowSprites.get(i), i);
				hideSceondButtons((Sprite) labelSprites.get(i), i);
			}
		}
		// Covers both tiers, since both have been added by now: every button spins and every cake
		// sways.
		for (int i = 0; i < cakeButtons.size(); i++) {
			((Sprite) cakeButtons.get(i)).runAction((Action) rotateForever
					.copy().autoRelease());
			((Sprite) cakeSprites.get(i)).runAction((Action) swayForever
					.copy().autoRelease());
		}
	}

	/**
	 * Stores the mode on the activity before GameScence is constructed with that activity, then
	 * pushes the new scene over this one.
	 */
	public void startGame(int mode) {
		activity.mode = mode;
		AudioManager.stopBackgroundMusic();
		activity.gameScence = new GameScence(activity);
		Director.getInstance().pushScene(activity.gameScence);

		// The cut cake was hidden; making every cake visible restores it for when this scene comes
		// back.
		for (int i = 0; i < cakeSprites.size(); i++) {
			((Sprite) cakeSprites.get(i))
					.setVisible(true);
		}
	}

	/**
	 * Re-enables every button and resumes the UI; each touch callback checks isUIPaused first, so
	 * touches act again after this.
	 */
	public void cancelClicked() {
		hintSprite.setVisible(false);
		for (int i = 0; i < cakeButtons.size(); i++) {
			((Sprite) cakeButtons.get(i)).setEnabled(true);
		}
		Director.getInstance().resumeUI();
	}

	/**
	 * level is set to 2 before the tiers move, so the next cut's fade uses the mode switch.
	 */
	public void enterGameSelect() {
		level = 2;
		hideFirstLayerMenus();
		showSecondLayMenus();
		// The login toast shows once, because the flag is saved right after it.
		if(!activity.sharedPreferences.getBoolean("login", false)){
			showLoginTip();
			activity.editor.putBoolean("login", true);
			activity.editor.commit();
		}
	}

	/**
	 * Saves a screenshot named by the current time in milliseconds and confirms it with a toast on
	 * the UI thread.
	 */
	public void onMakeScreenshot() {
		Director.getInstance().makeScreenshot(
				"/sdcard/rzqtp/" + System.currentTimeMillis() + ".jpg");
		activity.runOnUiThread(new Runnable() {

			public void run() {
				Toast.makeText(activity, R.string.screenshot, Toast.LENGTH_LONG)
						.show();
			}
		});
	}

}
