/*
 * Runs one round of a swipe-to-cut game: it builds the background, a mode-dependent HUD (countdown
 * digits and an animated clock in TIMEMODE, a life bar in JIEJIMODE), score digits, the weapon
 * trail, the pause panel, and then starts the timers. The scheduled update(float) culls sprites
 * that have left the screen, rerolls spawn settings every tenth tick and tops up the sweets list.
 * wyTouchesMoved tests each swipe segment against the sprites in sweets. A hit spawns debris and
 * effects, updates the combo and score, and dispatches special items by the sprite_type in their
 * PhoneVo. The sweets and debrisSprites lists, score, timeLeft and the flags are shared by all
 * paths; finishGame clears them before gameOver or a reset, and startGame reschedules the timers.
 */
package com.lanvara.chickens.layer;

import android.util.Log;
import android.view.MotionEvent;

import com.lanvara.chickens.MainActivity;
import com.lanvara.chickens.PhoneVo;
import com.lanvara.chickens.ShowSprite;
import com.lanvara.chickens.util1.Constance;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.Animate;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.FiniteTimeAction;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Shake;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.grid.Ripple3D;
import com.wiyun.engine.actions.grid.StopGrid;
import com.wiyun.engine.actions.grid.Twirl;
import com.wiyun.engine.nodes.Animation;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.MotionStreak;
import com.wiyun.engine.nodes.PageControl.IPageControlCallback;
import com.wiyun.engine.nodes.ProgressTimer;
import com.wiyun.engine.nodes.Scheduler;
import com.wiyun.engine.nodes.ScrollableLayer.IScrollableLayerCallback;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.nodes.Timer;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleLoader;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYGridSize;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;
import com.wiyun.engine.utils.ZwoptexManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameLayer extends Layer implements IPageControlCallback, IScrollableLayerCallback {
	public long[] pattern = { 100, 500 };
	/**
	 * Set to the touch point at the end of every unpaused move event. It stays null until the
	 * first move, so that first move can never count as a hit.
	 */
	WYPoint previousTouch;
	/**
	 * Created only in JIEJIMODE, so each use is guarded by a mode check. It starts at 100, loses
	 * 20 per missed sweet in update, gains 20 from BingQiLinEffect, and ends the round once it is
	 * 10 or lower.
	 */
	public ProgressTimer lifeProgressTimer;
	Sprite confirmPanel;
	Sprite spareSprite;
	Sprite gameOverPanel;
	Sprite pausePanel;
	Label gameOverLabel;
	/**
	 * Set by finishGame when sweets were cleared, and by a BOOB hit. While true, wyTouchesMoved
	 * skips the juice particles and leaves the hit sprite in place. startGame clears it.
	 */
	boolean gameEnded;
	ShowSprite hitShowSprite;
	public Button pauseButton;
	/**
	 * Chained-hit counter. wyTouchesEnded resets it to 0 and a non-chained hit resets it to 1.
	 */
	int comboCount;
	WYPoint touchPoint;
	Action clockAction;
	private String[] frameNames;
	/**
	 * Indexed by the "WEAPONTYPE" preference (default 0) to pick the streak texture.
	 */
	private int[] weaponTextureRids = Constance.weaponRids;
	/** 声音 */
	private int[] soundEffectRids = Constance.soundRids;
	/** 粒子效果资源 */
	private int[] weaponEmitterRids = Constance.weaponEmtRids;
	private ParticleSystem touchParticles;
	/**
	 * Particle definitions, one of which is picked at random for the rare burst on combos above 5.
	 */
	int[] comboParticleRids = new int[] { 2130968589, 2130968590,
			2130968591, 2130968592 };
	/**
	 * Round length in seconds for TIMEMODE. loadFrameNames sets it again and copies it into
	 * timeLeft.
	 */
	public int GAMETIME = 60;
	/**
	 * Seconds left in TIMEMODE. It starts at 0 here, but loadFrameNames sets it to GAMETIME before
	 * the constructor builds the time digits from it.
	 */
	int timeLeft = 0;
	Random random;
	MotionStreak touchStreak;

	/**
	 * Textures indexed by decimal digit value: timeLeft % 10 for the ones sprite and (timeLeft /
	 * 10) % 10 for the tens sprite.
	 */
	int[] timeDigitRids = new int[] { 2130837635, 2130837547,
			2130837615, 2130837611, 2130837533,
			2130837531, 2130837595, 2130837588,
			2130837520, 2130837546 };
	/**
	 * Textures indexed by the digit value of one decimal place of score, as used by showMark.
	 */
	int[] scoreDigitRids = new int[] { 2130837625, 2130837626,
			2130837627, 2130837628, 2130837629, 2130837630,
			2130837631, 2130837632, 2130837633, 2130837634 };
	/**
	 * Textures indexed by comboCount % 10, so a combo of 12 shows the texture at index 2.
	 */
	int[] comboDigitRids = new int[] { 2130837548, 2130837549,
			2130837550, 2130837551, 2130837552, 2130837553,
			2130837554, 2130837555, 2130837556, 2130837557 };
	private int[] backgroundRids = Constance.bjRids;
	public MainActivity mainActivity;
	/**
	 * Every live flying item, both common sweets and specials (BOOB, RAIN, BINGQILIN), stored as
	 * Sprite in a raw list. update and wyTouchesMoved index into it directly.
	 */
	List sweets;
	/**
	 * One sprite per decimal place of score. Index i shows the 10^i place, so index 0 is the
	 * rightmost (ones) digit and later entries sit further left.
	 */
	List scoreSprites;
	/**
	 * Debris pieces thrown out by hits. update removes them once they pass 100 dp outside the
	 * window, and finishGame removes the rest.
	 */
	List debrisSprites;
	Sprite timeOnesSprite, timeTensSprite, background, scoreIcon, clockSprite;
	Animate hitAnimate;
	public WYSize size;
	Timer timeTimer, updateTimer;
	/**
	 * Non-null only while an addMoreSweets burst is scheduled. finishGame unschedules it and sets
	 * it back to null, and update spawns no BINGQILIN while it is set.
	 */
	Timer sweetTimer;
	Sprite wineEffectSprite, bingqilinEffectSprite;
	Sprite hitEffectSprite;
	private Sprite cachedSprite;
	private boolean scratchFlag;
	private int scratchInt;
	private Sprite scratchSprite;
	int score;
	/**
	 * Counts update calls. Every tenth call rerolls maxSprites and the special-item chances, then
	 * restarts at 0.
	 */
	int tickCount;
	/**
	 * Cap on sweets.size(). update adds at most one common sweet per tick while the list is below
	 * it, and specials count toward the cap too.
	 */
	int maxSprites;
	int spawnKind;
	/**
	 * Incremented per addSweet call; its parity picks whether that sweet enters from the left or
	 * the right.
	 */
	int spawnCount;
	/**
	 * Index into frameNames. It is also stored as sprite_type for common sweets, so it later
	 * indexes Constance.liquedRids.
	 */
	int frameIndex;
	/**
	 * Read from the "BG" preference (default 0) and used to index backgroundRids when the
	 * background is built or rebuilt.
	 */
	public int bjIndex;
	/**
	 * While true, wyTouchesMoved registers no hits. resetClicked clears it.
	 */
	boolean inputBlocked;
	/**
	 * Special items use negative sprite_type values so they can't clash with frame indices, which
	 * are 0 or more. The effect methods overwrite a used item's type with -99 so the dispatch
	 * switch no longer matches it.
	 */
	public final int BOOB = -1;
	boolean boobActive;
	TargetSelector updateSelector, timeSelector;
	/**
	 * Position of the last BOOB item that was hit, recorded by BoobEffect.
	 */
	float boobX, boobY;
	public final int WINE = -2, RAIN = -3, BINGQILIN = -4;
	/**
	 * Limits the screen to one BINGQILIN item at a time. It is set when one spawns and cleared
	 * when it is hit, culled or swept by finishGame.
	 */
	boolean bingqilinActive;

	/**
	 * Together with lastHitTime, decides whether a hit extends the combo: it must hit a different
	 * list index within 500 ms of the previous hit.
	 */
	int lastHitIndex = -1;
	long lastHitTime;

	/**
	 * Order matters here. size must be known before any layout, loadFrameNames must run before the
	 * time digits read timeLeft, and initPauseButton must run before startGame because startGame
	 * enables pauseButton.
	 */
	public GameLayer(MainActivity ma) {
		super();
		ma.layerType = 2;
		AudioManager.playBackgroundMusic(2130968596, 1, -1);
		mainActivity = ma;
		mainActivity._handler.sendEmptyMessage(1);
		this.setTouchEnabled(true);
		random = new Random();
		sweets = new ArrayList();
		debrisSprites = new ArrayList();
		scoreSprites = new ArrayList();
		size = Director.getInstance().getWindowSize();
		// Indexes backgroundRids directly, so the stored value has to be a valid index.
		bjIndex = ma.sharedPreferences.getInt("BG", 0);
		background = Sprite.make(Texture2D.makeJPG(backgroundRids[bjIndex]));
		// Only windows wider than 800 get the background stretched to the exact window size, with
		// a separate X and Y scale, so the aspect ratio may change.
		if (size.width > 800) {
			background.setScaleX(size.width / background.getWidth());
			background.setScaleY(size.height / background.getHeight());
		}
		background.setPosition(size.width / 2, size.height / 2);
		this.addChild(background);
		loadFrameNames();
		// The { 0f } argument is a placeholder; the engine calls update(float) through this
		// selector with its own delta.
		updateSelector = new TargetSelector(this, "update(float)", new Object[] { 0f });
		updateTimer = new Timer(updateSelector, 5);
		if (mainActivity.mode == StartLayer.TIMEMODE) {
			timeSelector = new TargetSelector(
					this,
					"updateTime(float,int)",
					new Object[] { (float) 0, 1 });

			timeTimer = new Timer(timeSelector, 1.0f);
			// With timeLeft at 60 after loadFrameNames, the ones sprite shows digit 0 and the tens
			// sprite shows digit 6. The ones digit sits in the top-right corner, the tens digit
			// just left of it, and the clock left of that.
			timeOnesSprite = Sprite.make(Texture2D
					.makePNG(timeDigitRids[timeLeft % 10]));
			timeOnesSprite.setPosition(size.width - timeOnesSprite.getWidth(),
					size.height - timeOnesSprite.getHeight());
			timeOnesSprite.setZOrder(151);
			addChild(timeOnesSprite);
			timeTensSprite = Sprite.make(Texture2D
					.makePNG(timeDigitRids[(timeLeft / 10) % 10]));
			timeTensSprite.setPosition(
					timeOnesSprite.getPositionX() - timeTensSprite.getWidth(),
					size.height - timeTensSprite.getHeight());

			timeTensSprite.setZOrder(151);
			addChild(timeTensSprite);

			clockSprite = Sprite.make(Texture2D.makePNG(2130837515));
			clockSprite.setPosition(
					timeTensSprite.getPositionX() - clockSprite.getWidth(),
					timeTensSprite.getPositionY());
			clockSprite.setZOrder(151);
			addChild(clockSprite);
			int[] clockSpriteKeyFrameRids = new int[] { 2130837515,
					2130837516, 2130837517, 2130837518 };
			// Built here but not run; startGame runs it, so the clock animation restarts on every
			// round.
			clockAction = (Action) RepeatForever.make((Animate) Animate.make((Animation) new Animation(
					0, 1.0f, clockSpriteKeyFrameRids).autoRelease()).autoRelease()).autoRelease();
		} else if (mainActivity.mode == StartLayer.JIEJIMODE) {
			lifeProgressTimer = ProgressTimer.make(2130837541);
			// Placed against the top-right edge with a 10 dp margin, and lowered by 1.3 times its
			// own height.
			lifeProgressTimer.setPosition(
					size.width - lifeProgressTimer.getWidth() / 2
							- p2d(10), size.height
							- lifeProgressTimer.getHeight() * 1.3f);
			lifeProgressTimer.setStyle(3);
			lifeProgressTimer.setPercentage(100);

			lifeProgressTimer.setZOrder(151);
			addChild(lifeProgressTimer);
		}
		scoreIcon = Sprite.make(Texture2D.makePNG(2130837586));
		scoreIcon.setPosition(scoreIcon.getWidth() / 2 + p2d(13),
				size.height - scoreIcon.getHeight() / 2 - p2d(20));
		scoreIcon.setZOrder(151);
		addChild(scoreIcon);

		// Score is 0 here, so this first sprite shows digit 0 and becomes scoreSprites[0].
		// showMark adds higher places to its left.
		Sprite numSprite = Sprite.make(Texture2D
				.makePNG(scoreDigitRids[score % 10]));
		numSprite.setPosition(scoreIcon.getPositionX() + scoreIcon.getWidth()
				/ 2 + numSprite.getWidth() / 2, scoreIcon.getPositionY());
		numSprite.setZOrder(151);
		this.addChild(numSprite);
		scoreSprites.add(numSprite);

		int[] keyFrameRids = new int[] { 2130837603, 2130837604, 2130837605, 2130837606, 2130837607 };
		// A five-frame template at 0.05 s per frame. Each explosion runs its own copy() of it
		// rather than this instance.
		hitAnimate = Animate.make((Animation) new Animation(0, 0.05f, keyFrameRids).autoRelease());
		initWeaponEffects();
		initPauseButton();
		startGame();
		autoRelease(true);
	}

	// 初始化武器效果
		private void initWeaponEffects() {
			// 初始化游戏选中的武器类型
			touchStreak = MotionStreak.make(
					0.01f,
					Texture2D.makePNG(weaponTextureRids[mainActivity.sharedPreferences
							.getInt("WEAPONTYPE", 0)]), // 武器贴图
					new WYColor4B(255, 255, 255, 255), // 武器基色
					2); // 风格
			// Z 100 puts the trail above sweets, which use 99, and below the effect sprites, which
			// use 130 and up.
			touchStreak.setZOrder(100);
			this.addChild(touchStreak);

			// 初始化游戏选中的粒子效果
			touchParticles = ParticleLoader.load(weaponEmitterRids[mainActivity.sharedPreferences
					.getInt("WEAPONTYPE", 0)]);
			// 如果Constance.weaponEmTexTRids中指定了粒子效果的纹理，则加载并添加到粒子效果上
			if (Constance.weaponEmTexTRids[mainActivity.sharedPreferences.getInt(
					"WEAPONTYPE", 0)] != -1) {
				touchParticles.setTexture(Texture2D
						.makePNG(Constance.weaponEmTexTRids[mainActivity.sharedPreferences
								.getInt("WEAPONTYPE", 0)]));
			}
			// Parks the particles off screen, at (2 * width, width), until the first move shows
			// them; wyTouchesEnded parks them there again.
			touchParticles.setPosition(2 * size.width, size.width);
			touchParticles.setBlendAdditive(true); // 粒子效果采用叠加效果
			touchParticles.setZOrder(13);
			touchParticles.setVisible(false); // 默认为不可见
			addChild(touchParticles);
		}
	/**
	 * Launches from the bottom edge (y = 0). Case 0 starts in the band [w/6, w/6 + w/4) and moves
	 * right; case 1 mirrors it from the right edge and moves left. The upward speed and downward
	 * acceleration give a parabola.
	 */
	private void launchSprite(Sprite sprite) {
		if (sprite == null) {
			Log.d("gamelayer", "创造的downPhones为空");
			return;
		}
		switch (random.nextInt(2)) {
		case 0:
			sprite.setPosition(size.width / 6 + (size.width / 4)
					* random.nextFloat(), 0);
			sprite.setVelocity(p2d((80 + random.nextInt(100)) / 1.5f),
					p2d((480 + random.nextInt(100))
							/ 1.5f));
			break;
		case 1:
			sprite.setPosition(
					size.width - (size.width / 6 + (size.width / 4)
							* random.nextFloat()), 0);
			sprite.setVelocity(
					p2d((-80 - random.nextInt(100)) / 1.5f),
					p2d((480 + random.nextInt(100))
							/ 1.5f));
			break;
		default:
			break;
		}
		// For example, vertical speed is 320 to 386 dp/s and gravity is 300 to 366 dp/s². That
		// gives a peak height between 320²/(2·366) ≈ 140 dp and 386²/(2·300) ≈ 248 dp above the
		// start.
		sprite.setAccelerationY(p2d((-450 - random.nextInt(100))
				/ 1.5f));
	}
	
		/**
		 * Callers run finishGame first (update and updateTime both do), so timers are already
		 * stopped when the panel appears. The message text is two localized strings around the
		 * score, with a line break between them.
		 */
		final void gameOver() {
		mainActivity.runOnUiThread(new GameLayerShowAdRunnable(this));
		mainActivity._handler.sendEmptyMessage(2);
		StringBuffer sb = new StringBuffer();
		sb.append(mainActivity.getString(2131165194));
		sb.append(score);
		switch (mainActivity.mode){
		case StartLayer.TIMEMODE:
			// Only TIMEMODE has clockSprite; the other modes fall through, since clockSprite is
			// null there.
			clockSprite.pauseAllActions();
			break;
		default:
		}
		sb.append("\n");
		sb.append(mainActivity.getString(2131165195));
		pauseButton.setEnabled(false);
		AudioManager.pauseBackgroundMusic();
		// The panel is built lazily on the first game over. Later game overs only swap the label
		// text and show the panel again, which resetClicked and returnClicked had hidden.
		if (gameOverPanel == null) {
			gameOverPanel = Sprite
					.make(Texture2D.makePNG(2130837519));
			gameOverPanel.setAnchor(0.5f, 0.5f);
			gameOverPanel.setAutoFit(true);
			gameOverPanel.setContentSize(p2d(330),p2d(200));
			gameOverPanel.setPosition(size.width / 2, size.height / 2);
			gameOverPanel.setZOrder(140);
			addChild(gameOverPanel);

			gameOverLabel = Label.make(sb.toString(), 20.0f,
					1);
			gameOverLabel.setColor(WYColor3B.make(255, 255, 255));
			gameOverLabel.setPosition(gameOverPanel.getWidth() / 2,
					gameOverPanel.getHeight() * 3 / 5);
			gameOverPanel.addChild(gameOverLabel);

			Button resetButton = Button.make(2130837510,
					2130837510, this, "resetClicked");
			resetButton.setAnchor(0.5f, 0.5f);
			resetButton.setScale(0.8f);
			// The reset button sits one button width right of centre and the return button one
			// width left, both near the panel's bottom edge.
			resetButton.setPosition(gameOverPanel.getWidth() / 2 + resetButton.getWidth(),
					resetButton.getHeight() * 3 / 4);
			resetButton.setZOrder(140);
			gameOverPanel.addChild(resetButton);

			Button returnButton = Button.make(2130837614,
					2130837614, this, "returnClicked");
			returnButton.setAnchor(0.5f, 0.5f);
			returnButton.setPosition(gameOverPanel.getWidth() / 2 - returnButton.getWidth(),
					returnButton.getHeight() * 3 / 4);
			returnButton.setZOrder(140);
			returnButton.setScale(0.8f);
			gameOverPanel.addChild(returnButton);
		} else {
			gameOverLabel.setText(sb.toString());
			gameOverPanel.setVisible(true);
		}

	}

	private void launchSweet(Sprite sprite) {
		launchSprite(sprite);
	}

	/**
	 * Non-png names are set to null rather than removed, so the array indices stay stable. Those
	 * indices become sprite_type and index Constance.liquedRids. The spawn code retries once on a
	 * null entry and otherwise skips the spawn.
	 */
	private void loadFrameNames() {
		frameNames = ZwoptexManager.getFrameNames("chickens");

		/** drop every frame name that is not a png */
		for (int i = 0; i < frameNames.length; i++) {
			if (!frameNames[i].contains("png")) {
				frameNames[i] = null;
			}
		}
		GAMETIME = 60;
		timeLeft = GAMETIME;
	}

	/**
	 * Enters from just past the left edge, at a height between h/3 and h/3 + h/5. For example,
	 * horizontal speed is (500 to 699) / 1.5, which gives 333 to 466 dp/s, and its gravity is
	 * weaker than launchSprite's.
	 */
	private void dropFromLeft(Sprite sprite) {
		sprite.setPosition(
				-sprite.getWidth() / 2,
				size.height / 3 + random.nextFloat() * size.height / 5);
		sprite.setVelocity(
				p2d((500 + random.nextInt(200)) / 1.5f),
				p2d((150 + random.nextInt(80)) / 1.5f));
		sprite.setAccelerationY(p2d((-200 - random.nextInt(80))
				/ 1.5f));
	}

	/**
	 * Mirror image of dropFromLeft: it starts just past the right edge with a leftward velocity.
	 */
	private void dropFromRight(Sprite sprite) {
		sprite.setPosition(size.width + sprite.getWidth() / 2, size.height / 3
				+ random.nextFloat() * size.height / 5);
		sprite.setVelocity(
				p2d((-500 - random.nextInt(200)) / 1.5f),
				p2d((150 + random.nextInt(80)) / 1.5f));
		sprite.setAccelerationY(p2d((-200 - random.nextInt(80))
				/ 1.5f));
	}

	/**
	 * Enters from above the top edge, moving right and down. The Y acceleration is positive, 167
	 * to 200 dp/s², so it slows the fall. With an initial speed of -133 to -199 dp/s, the item
	 * stops descending after about 0.67 to 1.19 s and then rises.
	 */
	private void dropFromTop(Sprite sprite) {
		sprite.setPosition(
				size.width / 6 + (size.width / 4) * random.nextFloat(),
				size.height + sprite.getHeight() / 2);
		sprite.setVelocity(
				p2d((100 + random.nextInt(100)) / 1.5f),
				p2d((-200 - random.nextInt(100))
						/ 1.5f));
		sprite.setAccelerationY(p2d((300 - random.nextInt(50))
				/ 1.5f));
	}

	/**
	 * The reward depends on the mode. In JIEJIMODE the life bar gains 20 only when it is under 90
	 * (e.g. 70 becomes 90). In TIMEMODE 5 s are added only when under 60 (so 58 becomes 63). In
	 * WUXIANMODE score gains 100, which the caller then shows via showMark.
	 */
	public void BingQiLinEffect(Sprite thisSprite) {
		// Cleared first so update can spawn another one. Setting sprite_type to -99 stops a later
		// swipe from triggering this effect again.
		bingqilinActive = false;
		((PhoneVo) thisSprite.getUserData()).sprite_type = -99;
		AudioManager.playEffect(2130968585);
		thisSprite.setVisible(false);
		bingqilinEffectSprite = Sprite.make(Texture2D
				.makePNG(2130837603));
		bingqilinEffectSprite.setPosition(thisSprite.getPositionX(),
				thisSprite.getPositionY());
		bingqilinEffectSprite.setRotation(thisSprite.getRotation());
		bingqilinEffectSprite.autoRelease();
		// The copy's callback, rather than this method, handles removing bingqilinEffectSprite
		// once the explosion ends.
		Animate explodeAnimate = (Animate) hitAnimate.copy().autoRelease();
		explodeAnimate.setCallback(new GameLayerRemoveBingqilinEffectCallback(this));
		bingqilinEffectSprite.setZOrder(130);
		this.addChild(bingqilinEffectSprite);
		bingqilinEffectSprite.setVisible(true);
		bingqilinEffectSprite.runAction(explodeAnimate);
		QuadParticleSystem pS = ParticleLoader.load(2130968588);
		pS.setBlendAdditive(false);
		pS.setTexture(Texture2D.makePNG(2130837567));
		pS.autoRelease();
		pS.setPosition(thisSprite.getPositionX(), thisSprite.getPositionY());
		pS.setZOrder(130);
		pS.setScale(thisSprite.getScale());
		this.addChild(pS);
		if (mainActivity.mode == StartLayer.JIEJIMODE) {
			if (lifeProgressTimer.getPercentage() < 90) {
				lifeProgressTimer.setPercentage(lifeProgressTimer.getPercentage()
						+ 20);
				Sequence scaleSequence = Sequence
						.make((ScaleTo) ScaleTo.make(0.2f, 1.0f, 1.2f).autoRelease(),
								(ScaleTo) ScaleTo.make(0.1f, 1.2f, 1.0f).autoRelease());
				scaleSequence.autoRelease();
				lifeProgressTimer.runAction(scaleSequence);
			}
		} else if (mainActivity.mode == StartLayer.TIMEMODE) {
			if (timeLeft < 60)
				timeLeft += 5;
		} else if (mainActivity.mode == StartLayer.WUXIANMODE) {
			score += 100;
		}
	}

	/**
	 * Unscheduling updateTimer stops culling and spawning while the shake runs; what follows is
	 * left to the shake's callback. The caller sets gameEnded so this sprite stays on screen for
	 * the shake.
	 */
	public void BoobEffect(Sprite thisSprite) {
		boobActive = true;
		boobX = thisSprite.getPositionX();
		boobY = thisSprite.getPositionY();
		((PhoneVo) thisSprite.getUserData()).sprite_type = -99;
		Action shakeAction = (Action) Shake.make(1.0f, 2f).autoRelease();
		AudioManager.playEffect(2130968578);
		Scheduler.getInstance().unschedule(updateTimer);
		shakeAction.setCallback(new GameLayerHitEffectCallback(this));
		thisSprite.runAction(shakeAction);
	}

	public void RainEffect(Sprite thisSprite) {
		AudioManager.playEffect(2130968610);
		((PhoneVo) thisSprite.getUserData()).sprite_type = -99;
		QuadParticleSystem particleSystem = ParticleLoader.load(2130968624);
		particleSystem.setTexture(Texture2D.makePNG(2130837587));
		particleSystem.setBlendAdditive(true);
		particleSystem.autoRelease();
		particleSystem.setPosition(size.width / 2,
				size.height);
		particleSystem.setZOrder(130);
		this.addChild(particleSystem);
		thisSprite.setVisible(false);
		// Grid actions such as Ripple3D are only started when the framebuffer-object extension is
		// available. Otherwise only the particles and the sound play.
		if (Director.getInstance().isExtensionSupported("GL_OES_framebuffer_object")) {
			AudioManager.playEffect(2130968608);
			background.stopAllActions();
			// Ripple3D runs with randomized parameters, and then StopGrid puts the background back
			// to a plain sprite. The callback fires after both have finished.
			IntervalAction rippleAndStop = (IntervalAction) Sequence
					.make((IntervalAction) Ripple3D.make(
							random.nextInt(2) + 5, WYGridSize.make(12, 20),
							size.width / 2, size.height / 2, 0, 0,
							p2d(150 + random.nextInt(150)), 0,
							p2d(120 + random.nextInt(120)), -p2d(100+random.nextInt(100)),
							4f).autoRelease(), (FiniteTimeAction) StopGrid.make().autoRelease())
					.autoRelease();
			rippleAndStop.setCallback(new GameLayerPauseCallback(this));
			background.runAction(rippleAndStop);
		}
	}

	public void WineEffect(Sprite thisSprite) {
		AudioManager.playEffect(2130968577);
		((PhoneVo) thisSprite.getUserData()).sprite_type = -99;
		thisSprite.setVisible(false);
		wineEffectSprite = Sprite.make(Texture2D
				.makePNG(2130837603));
		wineEffectSprite.setPosition(thisSprite.getPositionX(),
				thisSprite.getPositionY());
		wineEffectSprite.setRotation(thisSprite.getRotation());
		wineEffectSprite.autoRelease();
		Animate explodeAnimate = (Animate) hitAnimate.copy().autoRelease();
		explodeAnimate.setCallback(new GameLayerRemoveWineEffectCallback(this));
		wineEffectSprite.setZOrder(130);
		this.addChild(wineEffectSprite);
		wineEffectSprite.setVisible(true);
		wineEffectSprite.runAction(explodeAnimate);
		QuadParticleSystem pS = ParticleLoader.load(2130968600);
		pS.setTexture(Texture2D.makePNG(2130837506));
		pS.setBlendAdditive(true);
		pS.autoRelease();
		pS.setPosition(thisSprite.getPositionX(), thisSprite.getPositionY());
		pS.setZOrder(130);
		this.addChild(pS);
		QuadParticleSystem pS1 = ParticleLoader.load(2130968599);
		pS1.setBlendAdditive(false);
		pS1.setTexture(Texture2D.makePNG(2130837573));
		pS1.autoRelease();
		pS1.setPosition(thisSprite.getPositionX(), thisSprite.getPositionY());
		pS1.setZOrder(130);
		this.addChild(pS1);
		
		for (int i = 0; i < 2; ++i) {
			Sprite debirs = null;
			debirs.setScale(0.8f);
			debirs.setRotation(thisSprite.getRotation());
			debirs.setVelocity(p2d((-300 + random.nextInt(600)) / 1.5f),
					p2d((300 - random.nextInt(200)) / 1.5f));
			debirs.setAccelerationY(p2d((-380 + random.nextInt(50)) / 1.5f));
			debirs.setPosition(thisSprite.getPositionX(),
					thisSprite.getPositionY());
			this.addChild(debirs);
			debrisSprites.add(debirs);
		}
		// Grid effects need GL_OES_framebuffer_object
		if (Director.getInstance()
				.isExtensionSupported("GL_OES_framebuffer_object")) {
			background.stopAllActions();
			// The background scales from 1.0 to 1.5 over 2 s and back again. Spawn runs this
			// together with a 4 s Twirl followed by StopGrid, and the callback fires when the
			// combined action ends.
			IntervalAction scaleTo = (IntervalAction) ScaleTo.make(2.0f, 1.0f, 1.5f).autoRelease();
			IntervalAction scaleAction = (IntervalAction) Sequence.make(
					scaleTo,
					(IntervalAction) scaleTo.reverse().autoRelease())
					.autoRelease();
			IntervalAction lastActionSet = (IntervalAction) Sequence
					.make((IntervalAction) Twirl.make(
							4f,
							WYGridSize.make(12, 20),
							size.width / 2,
							size.height / 2,
							1.0f, 1.0f).autoRelease(),
							(FiniteTimeAction) StopGrid.make().autoRelease())
					.autoRelease();
			IntervalAction actionCombo = (IntervalAction) Spawn.make(scaleAction, lastActionSet)
					.autoRelease();
			actionCombo.setCallback(new GameLayerResumeScaleCallback(this));
			background.runAction(actionCombo);
		}
	}

	/**
	 * isCommonSweet = -1 keeps the item out of the cut branch of wyTouchesMoved, which needs a
	 * value above 0, so it gives no combo and no juice. It spins 360 to 719 degrees over 5 to 9 s
	 * while following a launchSprite arc.
	 */
	public void addBingqilin() {
		Sprite sprite = Sprite.make(Texture2D
				.makePNG(2130837622));
		if (sprite == null) {
			return;
		}
		sprite.setRotation(random.nextInt(360));
		PhoneVo userData = new PhoneVo();
		userData.sprite_type = BINGQILIN;
		userData.isCommonSweet = -1;
		userData.canCut = false;
		sprite.setScale(0.8f);
		sprite.setUserData(userData);
		sprite.setZOrder(128);
		this.addChild(sprite);
		sprite.autoRelease();
		sprite.runAction((RotateBy) RotateBy.make(random.nextInt(5) + 5,
				random.nextInt(360) + 360).autoRelease());
		sweets.add(sprite);
		launchSprite(sprite);
	}

	/**
	 * Uses its own launch bands. The left band starts at w/4 instead of w/6, and the right band is
	 * measured from w/8, not w/6, off the right edge. Its upward speed is also higher on the right
	 * side.
	 */
	public void addBoob() {
		Sprite sprite = Sprite.make(Texture2D
				.makePNG(2130837507));
		if (sprite == null) {
			return;
		}
		sprite.setScale(0.9f);
		sprite.setAnchorY(0.4f);
		switch (random.nextInt(2)) {
		case 0:
			sprite.setPosition(size.width / 4 + (size.width / 4)
					* random.nextFloat(), 0);
			sprite.setVelocity(
					p2d( (80 + random.nextInt(100)) / 1.5f),
					p2d((350 + random.nextInt(200))
							/ 1.5f));
			break;
		case 1:
			sprite.setPosition(
					size.width - (size.width / 8 + (size.width / 4)
							* random.nextFloat()), 0);
			sprite.setVelocity(p2d((-80 - random.nextInt(100))
					/ 1.5f), p2d((450 + random
					.nextInt(100)) / 1.5f));
			break;
		default:
			break;
		}
		sprite.setAccelerationY(p2d((-450 - random.nextInt(200))
				/ 1.5f));
		PhoneVo userData = new PhoneVo();
		userData.sprite_type = BOOB;
		userData.isCommonSweet = -1;
		userData.canCut = false;
		QuadParticleSystem pS = ParticleLoader.load(2130968602);
		pS.setTexture(Texture2D.makePNG(2130837540));
		pS.setBlendAdditive(false);
		pS.autoRelease();
		// The trail particles become a child of the item and are repositioned to its upper part,
		// so they move with it.
		pS.setPosition(sprite.getPositionX(), sprite.getPositionY());
		pS.setZOrder(130);
		pS.setPosition(sprite.getWidth() / 2,
				sprite.getHeight() * 4 / 5);
		sprite.addChild(pS);

		sprite.setUserData(userData);
		sprite.setZOrder(128);
		this.addChild(sprite);
		sprite.autoRelease(true);
		sprite.runAction((RotateBy) RotateBy.make(random.nextInt(5) + 5,
				random.nextInt(270) + 180).autoRelease());
		sweets.add(sprite);
		AudioManager.playEffect(2130968579);
	}

	/**
	 * 每0.15秒调用一次addSweet
	 */
	public void addMoreSweets() {
		// Setting sweetTimer also stops update from spawning BINGQILIN until finishGame
		// unschedules the burst and sets it back to null.
		sweetTimer = new Timer(new TargetSelector(this, "addSweet(float,int)",
				new Object[] { (float) 0, 1 }), 0.15f);
		Scheduler.getInstance().schedule(sweetTimer);
		AudioManager.playEffect(2130968576);
	}

	/**
	 * Enters from the top via dropFromTop. Like the other specials it counts toward maxSprites and
	 * is culled once it is 100 dp outside the window.
	 */
	public void addRain() {
		Sprite thisSprite = Sprite.make(Texture2D
			.makePNG(2130837621));
		if (thisSprite == null) {
			return;
		}
		PhoneVo userdata = new PhoneVo();
		userdata.sprite_type = RAIN;
		userdata.isCommonSweet = -1;
		userdata.canCut = false;
		thisSprite.setUserData(userdata);
		thisSprite.setZOrder(128);
		this.addChild(thisSprite);
		thisSprite.autoRelease();
		sweets.add(thisSprite);
		dropFromTop(thisSprite);
	}

	/**
	 * Works like the top-up spawn in update, but it alternates left and right side entries by
	 * spawnCount parity instead of launching from the bottom. It tries two random frames and
	 * silently skips this call if both are non-png.
	 */
	public void addSweet(float _dt, int _count) {
		spawnCount++;
		frameIndex = random.nextInt(frameNames.length);
		if (frameNames[frameIndex] == null) {
			frameIndex = random.nextInt(frameNames.length);
			if (frameNames[frameIndex] == null) {
				return;
			}
		}
		Sprite thisSprite = ZwoptexManager.makeSprite("chickens",frameNames[frameIndex],
				Texture2D.makePNG(2130837509));
		if (thisSprite == null) {
			return;
		}
		if (spawnCount % 2 == 0) {
			dropFromLeft(thisSprite);
		} else {
			dropFromRight(thisSprite);
		}
		thisSprite.setRotation(random.nextInt(360));
		thisSprite.setZOrder(99);
		thisSprite.setScale(0.7f);
		PhoneVo userdata = new PhoneVo();
		userdata.sprite_type = frameIndex;
		userdata.isCommonSweet = 1;
		userdata.canCut = false;
		thisSprite.setUserData(userdata);
		this.addChild(thisSprite);
		thisSprite.autoRelease();
		thisSprite.runAction((RotateBy) RotateBy.make(random.nextInt(5) + 5,
				random.nextInt(360) + 360).autoRelease());
		sweets.add(thisSprite);
	}

	public void addWine() {
	}
	/**
	 * Resumes the engine UI that the confirm flow had paused, and re-enables the pause button.
	 */
	public void cancelClicked() {
		confirmPanel.setVisible(false);
		pauseButton.setEnabled(true);
		Director.getInstance().resumeUI();
	}

	public void changBj() {
		for (bjIndex = 0; bjIndex < backgroundRids.length-1; bjIndex++){
		background.setTexture(Texture2D.makeJPG(backgroundRids[bjIndex]));
		}
	}

	/**
	 * Stops every timer first so nothing spawns while the lists are emptied. The index is stepped
	 * back after each remove so the next element isn't skipped. gameEnded is only set when at
	 * least one sweet was present.
	 */
	public void finishGame() {
		if (sweetTimer != null) {
			Scheduler.getInstance().unschedule(sweetTimer);
			sweetTimer = null;
		}
		pauseButton.setEnabled(false);
		Scheduler.getInstance().unschedule(updateTimer);
		if (mainActivity.mode == StartLayer.TIMEMODE) {
			Scheduler.getInstance().unschedule(timeTimer);
		}
		for (int i = 0; i < sweets.size(); i++) {
			if (sweets.get(i) != null) {
				gameEnded = true;

				Log.d("removeChild", "removeChild");
				PhoneVo userData = (PhoneVo) ((Sprite) sweets.get(i)).getUserData();
				if (userData == null) {
					Log.d("gamelayer", "出现空指针错误" + userData);
				}else if(userData.sprite_type ==BINGQILIN ){
					bingqilinActive = false;
				}

				((Sprite) sweets.get(i)).autoRelease();
				removeChild((Sprite) sweets.get(i), true);
				sweets.remove(i--);
			}
		}
		for (int i = 0; i < debrisSprites.size(); i++) {
			if (debrisSprites.get(i) != null) {
				((Sprite) debrisSprites.get(i)).autoRelease();
				removeChild((Sprite) debrisSprites.get(i), true);
				debrisSprites.remove(i--);
			}
		}
	}

	/**
	 * The pause button sits near the bottom-right corner. The hidden pause panel holds resume in
	 * the centre, return one button width left of it, and reset one width right.
	 */
	public void initPauseButton() {
		pauseButton = Button.make(2130837558, 2130837558, this,
				"pauseClicked");
		pauseButton.setPosition(size.width - pauseButton.getWidth() * 2 / 3,
				pauseButton.getHeight() * 2 / 3);
		pauseButton.setClickScale(1.0f);
		pauseButton.setZOrder(101);
		this.addChild(pauseButton);

		pausePanel = Sprite.make(Texture2D
				.makePNG(2130837519));
		pausePanel.setAnchor(0.5f, 0.5f);
		pausePanel.setAutoFit(true);
		pausePanel.setContentSize(p2d(270),p2d(180));
		pausePanel.setPosition(size.width / 2, size.height / 2);
		pausePanel.setZOrder(140);
		this.addChild(pausePanel);

		Button resume = Button.make(2130837538,
				2130837538, this, "resumeBGUI");
		resume.setAnchor(0.5f, 0.5f);
		resume.setPosition(pausePanel.getWidth() / 2, pausePanel.getHeight() / 2);
		resume.setZOrder(140);
		pausePanel.addChild(resume);

		Button returnButton = Button.make(2130837614,
				2130837614, this, "returnClicked");
		returnButton.setAnchor(0.5f, 0.5f);
		returnButton.setPosition(resume.getPositionX() - returnButton.getWidth(),
				resume.getPositionY());
		returnButton.setZOrder(140);
		pausePanel.addChild(returnButton);

		Button resetButton = Button.make(2130837510,
				2130837510, this, "resetClicked");
		resetButton.setAnchor(0.5f, 0.5f);
		resetButton.setPosition(resume.getPositionX() + resetButton.getWidth(),
				resume.getPositionY());
		resetButton.setZOrder(140);
		pausePanel.addChild(resetButton);
		pausePanel.setVisible(false);
	}

	@Override
	public void onEndFling(int whichOne) {
	}

	public void onMakeScreenshot() {

	}

	@Override
	public void onPageChanged(int currentPage, int totalPages) {
	}

	@Override
	public void onPageClicked(int whichPage, int type) {
	}

	@Override
	public void onPagePositionChanged(int whichPage, int type,
			float positionNormalized) {
	}

	@Override
	public void onScrollOffsetChanged(int scrollOffset) {
	}

	@Override
	public void onScrollableChildNotVisible(int whichPage, int type) {
	}

	@Override
	public void onStartFling(int whichOne) {
	}
	/** 将dp单位转换为像素单位 */
	public float p2d(float dp){
		return ResolutionIndependent.resolveDp(dp);
	}
	public void pauseBGUI() {
		Director.getInstance().pauseUI();
		pauseButton.setEnabled(false);
		background.pauseAllActions();
	}

	/**
	 * Toggles pause. When the UI isn't paused it swaps in the paused texture and opens the dialog;
	 * otherwise resumeBGUI restores the normal texture and state.
	 */
	public void pauseClicked() {
		if (!Director.getInstance().isUIPaused()) {
			pauseButton.setTexture(Texture2D.makePNG(2130837584),
					Texture2D.makePNG(2130837584),
					Texture2D.makePNG(2130837584),
					Texture2D.makePNG(2130837584));
			Director.getInstance().pauseUI();
			AudioManager.pauseBackgroundMusic();
			showPauseDialog();
		} else {
			resumeBGUI();
		}
	}

	public void photoClicked() {
		onMakeScreenshot();
	}

	public void rankClicked() {
		switch (mainActivity.mode) {
		case StartLayer.WUXIANMODE:
			break;
		case StartLayer.JIEJIMODE:
			break;
		case StartLayer.TIMEMODE:
			break;
		}
	}

	/**
	 * finishGame runs first to clear sprites and timers. Score then goes back to 0, and the digit
	 * sprites are rebuilt as a single "0" at the original spot, so showMark starts from one place
	 * again.
	 */
	public void resetClicked() {
		boobActive = false;
		inputBlocked = false;
		finishGame();
		pauseButton.setEnabled(true);
		pauseButton.setTexture(Texture2D.makePNG(2130837558),
				Texture2D.makePNG(2130837558),
				Texture2D.makePNG(2130837558),
				Texture2D.makePNG(2130837558));
		mainActivity._handler.sendEmptyMessage(1);
		if (gameOverPanel != null)
			gameOverPanel.setVisible(false);
		pausePanel.setVisible(false);
		score = 0;
		for (int i = 0; i < scoreSprites.size(); i++) {
			((Sprite) scoreSprites.get(i)).autoRelease();
			removeChild((Sprite) scoreSprites.get(i), true);
		}
		scoreSprites = new ArrayList();
		Sprite numSprite = Sprite.make(Texture2D
				.makePNG(scoreDigitRids[score % 10]));
		numSprite.setPosition(scoreIcon.getPositionX() + scoreIcon.getWidth()
				/ 2 + numSprite.getWidth() / 2, scoreIcon.getPositionY());
		numSprite.setZOrder(151);
		this.addChild(numSprite);
		scoreSprites.add(numSprite);
		timeLeft = GAMETIME;
		// Replacing the background sprite drops any scale, twirl or ripple left over from
		// WineEffect or RainEffect. Z order 1 is given here, unlike in the constructor.
		background.stopAllActions();
		removeChild(background, true);
		background = Sprite.make(Texture2D
				.makeJPG(backgroundRids[bjIndex]));
		if (size.width > 800) {
			background.setScaleX(size.width / background.getWidth());
			background.setScaleY(size.height / background.getHeight());
		}
		background.setPosition(size.width / 2, size.height / 2);
		background.setZOrder(1);
		this.addChild(background);
		// After timeLeft has been reset to GAMETIME, showTime redraws 60 in TIMEMODE. In JIEJIMODE
		// the life bar is refilled.
		if (mainActivity.mode == StartLayer.TIMEMODE) {
			timeTensSprite.setVisible(true);
			clockSprite.resumeAllActions();
			showTime();
		} else if (mainActivity.mode == StartLayer.JIEJIMODE) {
			lifeProgressTimer.setPercentage(100);
		}
		showMark();
		// startGame reschedules update and, in TIMEMODE, the countdown and clock animation. The UI
		// is resumed afterwards, since the pause panel may have paused it.
		startGame();
		AudioManager.resumeBackgroundMusic();
		Director.getInstance().resumeUI();
	}

	public void resumeBGUI() {
		pauseButton.setTexture(Texture2D.makePNG(2130837617),
				Texture2D.makePNG(2130837617),
				Texture2D.makePNG(2130837617),
				Texture2D.makePNG(2130837617));
		Director.getInstance().resumeUI();
		pauseButton.setEnabled(true);
		pausePanel.setVisible(false);
		AudioManager.resumeBackgroundMusic();
		background.resumeAllActions();
	}

	/**
	 * finishGame unschedules the timers before the scene is popped. The start layer's music is
	 * then restarted, after this round's music was stopped.
	 */
	public void returnClicked() {
		mainActivity.layerType = 1;
		Director.getInstance().resumeUI();
		pausePanel.setVisible(false);
		if (gameOverPanel != null)
			gameOverPanel.setVisible(false);
		background.stopAllActions();
		pauseButton.setEnabled(true);
		AudioManager.stopBackgroundMusic();
		finishGame();
		Director.getInstance().popScene();
		mainActivity.startScence.startLayer.playMusic();
	}

	public void showMark() {
		// When the score gains digits, the existing sprites shift right by one width each. Each
		// existing sprite then shows its place, and the loop below adds the new higher places to
		// the left of the last sprite.
		if (String.valueOf(score).length() > scoreSprites.size()) {
			for (int i = 0; i < scoreSprites.size(); i++) {
				((Sprite) scoreSprites.get(i)).setPosition(
						((Sprite) scoreSprites.get(i)).getPositionX()
								+ ((Sprite) scoreSprites.get(i)).getWidth(),
						((Sprite) scoreSprites.get(i)).getPositionY());
			}
		}
		// Place i shows (score / 10^i) % 10. For example, going from 95 to 105: the two existing
		// sprites first shift right by one width, then index 0 shows 5 and index 1 shows 0.
		for (int i = 0; i < scoreSprites.size(); i++) {
			((Sprite) scoreSprites.get(i)).setTexture(Texture2D
					.makePNG(scoreDigitRids[(score / ((int) Math
							.pow(10, i))) % 10]));
		}
		// Continuing the example, 105 needs three places but only two sprites exist, so one sprite
		// for the 10^2 digit, 1, is added one width left of the current leftmost sprite.
		while (String.valueOf(score).length() > scoreSprites.size()) {
			Sprite numSprite = Sprite
					.make(Texture2D
							.makePNG(scoreDigitRids[(score / ((int) Math.pow(
									10, scoreSprites.size()))) % 10]));
			numSprite.setPosition(
					((Sprite) scoreSprites.get(scoreSprites.size() - 1))
							.getPositionX() - numSprite.getWidth(),
					((Sprite) scoreSprites.get(scoreSprites.size() - 1))
							.getPositionY());
			numSprite.setZOrder(151);
			this.addChild(numSprite);
			scoreSprites.add(numSprite);
		}
	}

	public void showPauseDialog() {
		Director.getInstance().pauseUI();
		AudioManager.pauseBackgroundMusic();
		pauseButton.setEnabled(false);
		pausePanel.setVisible(true);
		background.pauseAllActions();
	}

	/**
	 * Only the ones and tens places are drawn. For example, 64 shows 6 and 4; anything above 99
	 * would lose its hundreds digit.
	 */
	public void showTime() {
		timeOnesSprite.setTexture(Texture2D
				.makePNG(timeDigitRids[timeLeft % 10]));
		timeTensSprite.setTexture(Texture2D
				.makePNG(timeDigitRids[(timeLeft / 10) % 10]));
		timeOnesSprite.setTexture(Texture2D
				.makePNG(timeDigitRids[timeLeft % 10]));
	}

	/**
	 * The update timer is scheduled every time. The countdown timer and clock animation start only
	 * in TIMEMODE.
	 */
	public void startGame() {
		pauseButton.setEnabled(true);
		Log.d("startGame", "startGame");
		Scheduler.getInstance().schedule(updateTimer);
		if (mainActivity.mode == StartLayer.TIMEMODE) {
			clockSprite.runAction(clockAction);
			Scheduler.getInstance().schedule(timeTimer);
		}
		AudioManager.playEffect(2130968609);
		gameEnded = false;
		mainActivity.runOnUiThread(new GameLayerHideAdRunnable(this));
	}

	public void sureClicked() {
		Director.getInstance().resumeUI();
		finishGame();
		AudioManager.stopBackgroundMusic();
		Director.getInstance().popScene();
		mainActivity.startScence.startLayer.playMusic();
	}

	/**
	 * The culling pass removes anything more than 100 dp outside the window on any side. The index
	 * is not stepped back after a removal here, so the element that moves into slot i is checked
	 * on the next tick.
	 */
	public void update(float _dt) {
		tickCount++;
		for (int i = 0; i < sweets.size(); i++) {
			if (sweets.get(i) != null
					&& (((Sprite) sweets.get(i)).getPositionY() < p2d(-100)
							|| ((Sprite) sweets.get(i)).getPositionY() > size.height + p2d(100)
							|| ((Sprite) sweets.get(i)).getPositionX() < -p2d(100) || ((Sprite) sweets
							.get(i)).getPositionX() > size.width + p2d(100))) {
				Sprite sprite = (Sprite) sweets.get(i);
				PhoneVo userData = (PhoneVo) sprite.getUserData();
				if (userData == null) {
					Log.d("gamelayer", "出现空指针错误" + userData);
				}
				// In JIEJIMODE, a common sweet (sprite_type of 0 or more) that leaves through the
				// bottom costs 20 life. From 100, four misses leave 20 and the fifth reaches 0,
				// which is 10 or lower, so the round ends.
				if (mainActivity.mode == StartLayer.JIEJIMODE && (userData != null && userData.sprite_type>-1)
						&& ((Sprite) sweets.get(i)).getPositionY() < -((Sprite) sweets
								.get(i)).getHeight() / 2) {
					lifeProgressTimer
							.setPercentage(lifeProgressTimer.getPercentage() - 20);
					Sequence scaleSequence = Sequence
							.make((ScaleTo) ScaleTo.make(0.2f, 1.0f, 1.2f).autoRelease(),
									(ScaleTo) ScaleTo.make(0.1f, 1.2f, 1.0f).autoRelease());
					scaleSequence.autoRelease();
					lifeProgressTimer.runAction(scaleSequence);
					if (lifeProgressTimer.getPercentage() <= 10) {
						AudioManager.playEffect(2130968597);
						finishGame();
						gameOver();
						// finishGame has emptied sweets, so the loop can't go on; returning here
						// also skips the spawn step.
						return;
					}
				}
				PhoneVo userData1 = (PhoneVo) sprite.getUserData();
				if (userData1 == null) {
					Log.d("gamelayer", "出现空指针错误" + userData1);
				}else if(userData1.sprite_type ==BINGQILIN ){
					bingqilinActive = false;
				}
				((Sprite) sweets.get(i)).autoRelease();
				removeChild((Sprite) sweets.get(i), true);
				sweets.remove(i);
			}
		}
		for (int i = 0; i < debrisSprites.size(); i++) {
			if (debrisSprites.get(i) != null
					&& (((Sprite) debrisSprites.get(i)).getPositionY() < p2d(-100)
							|| ((Sprite) debrisSprites.get(i)).getPositionY() > size.height + p2d(100)
							|| ((Sprite) debrisSprites.get(i)).getPositionX() < -p2d(100) || ((Sprite) debrisSprites
							.get(i)).getPositionX() > size.width + p2d(100))) {
				((Sprite) debrisSprites.get(i)).autoRelease();
				removeChild((Sprite) debrisSprites.get(i), true);
				debrisSprites.remove(i);
			}
		}
		if (tickCount == 10) {
			tickCount = 0;
			// nextInt(100) > 95 holds for 96 to 99, a 4% chance of BINGQILIN per ten ticks when
			// none is active and no burst runs. Otherwise new caps are rolled: 0 to 4 in TIMEMODE,
			// 0 to 3 in JIEJIMODE, 0 to 4 otherwise.
			if (random.nextInt(100) > 95 && !bingqilinActive && sweetTimer == null) {
				bingqilinActive = true;
				addBingqilin();
			} else {
				if (mainActivity.mode == StartLayer.TIMEMODE) {
					// nextInt(1) always returns 0.
					spawnKind = random.nextInt(1);
					maxSprites = random.nextInt(5);
				} else if (mainActivity.mode == StartLayer.JIEJIMODE) {
					spawnKind = random.nextInt(9);
					maxSprites = random.nextInt(4);
				} else {
					spawnKind = random.nextInt(8);
					maxSprites = random.nextInt(5);
				}
				// A chain of specials: 4% BOOB, else 9% RAIN (91 to 99), else 9% BOOB. After that
				// comes a separate 31% BOOB roll (0 to 30), so two BOOB items can appear in the
				// same cycle.
				if (random.nextInt(100) > 95) {
					addBoob();
				} else if (random.nextInt(100) > 90) {
					addRain();
				} else if (random.nextInt(100) > 90) {
					addBoob();
				}
				if (random.nextInt(100) <= 30) {
					addBoob();
				}
			}
		}
		// At most one common sweet is added per tick, and only while the list is below the cap. A
		// cap of 0 pauses the top-up until the next reroll.
		if (sweets.size() < maxSprites) {
			frameIndex = random.nextInt(frameNames.length);
			if (frameNames[frameIndex] == null) {
				frameIndex = random.nextInt(frameNames.length);
				if (frameNames[frameIndex] == null) {
					return;
				}
			}
			Sprite downPhones = ZwoptexManager.makeSprite("chickens",
					frameNames[frameIndex],
					Texture2D.makePNG(2130837509));
			if (downPhones == null) {
				Log.d("gamelayer", "创建甜品失败");
				return;
			}
			launchSweet(downPhones);
			downPhones.setRotation(random.nextInt(360));
			downPhones.setZOrder(99);
			downPhones.setScale(0.7f);
			PhoneVo userData = new PhoneVo();
			userData.sprite_type = frameIndex;
			userData.isCommonSweet = 1;
			userData.canCut = false;
			downPhones.setUserData(userData);
			if(downPhones.getUserData()==null){
				Log.d("gamelayer", "附加数据失败"+sweets.size());
				return;
			}
			this.addChild(downPhones);
			downPhones.autoRelease();
			// Spins 90 to 359 degrees over 5 to 9 s.
			downPhones.runAction((RotateBy) RotateBy.make(
					random.nextInt(5) + 5, random.nextInt(270) + 90).autoRelease());
			sweets.add(downPhones);
		}
	}

	/**
	 * Called each second by timeTimer. It counts down, and when timeLeft is already 0 it ends the
	 * round through finishGame and gameOver.
	 */
	public void updateTime(float _dt, int _count) {
		if (timeLeft > 0) {
			timeLeft--;
			showTime();
		} else {
			finishGame();
			gameOver();
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		// While the UI is paused, touches add no streak points and can't register hits, but the
		// method still reports the event as handled.
		if (!Director.getInstance().isUIPaused()){
			touchPoint = Director.getInstance().convertToGL(event.getX(0),event.getY(0));
			touchStreak.addPoint(touchPoint.x, touchPoint.y, true);
		}	
		return true;
	}
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		if (!Director.getInstance().isUIPaused()) {
			// Lifting the finger breaks any combo. The particles are parked off screen but kept
			// visible.
			comboCount = 0;
			if (touchParticles.isVisible()) {
			touchParticles.setPosition(2 * size.width, size.width);
			}
		}
		return true;
	}
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (! Director.getInstance().isUIPaused()) {
			touchPoint = Director.getInstance().convertToGL(event.getX(0),
					event.getY(0));
			touchStreak.addPoint(touchPoint.x, touchPoint.y);
			
			if (!touchParticles.isVisible()) {
				touchParticles.setVisible(true);
			}	
			touchParticles.setPosition(touchPoint.x, touchPoint.y);
			
			for (int i = 0; i < sweets.size(); i++) {
				// A segment counts as a hit only when input isn't blocked, the new point is inside
				// the sprite's box, a previous point exists, and the finger moved more than 8 dp
				// since the last event. Slow drags therefore cut nothing.
				if (!inputBlocked && sweets.get(i) != null
						&& ((Sprite) sweets.get(i))
								.getBoundingBoxRelativeToParent().containsPoint(
										touchPoint) && previousTouch != null
						&& Math.abs(WYPoint.distance(previousTouch,touchPoint))>p2d(8)) {

				PhoneVo userData = (PhoneVo) ((Sprite) sweets.get(i)).getUserData();
				if (userData == null) {
					Log.d("gamelayer", "出现空指针错误1669" + userData);
				}
				// Scoring also requires that the previous point was outside the box, so the swipe
				// entered the sprite, and that isCommonSweet is still positive. Common sweets
				// start at 1, so the decrement marks them cut and they score once.
				if (!((Sprite) sweets.get(i))
				.getBoundingBoxRelativeToParent().containsPoint(previousTouch)
						&& userData != null && userData.isCommonSweet > 0) {
					((PhoneVo) ((Sprite) sweets.get(i)).getUserData()).isCommonSweet--;
					AudioManager.playEffect(soundEffectRids[random
							.nextInt(soundEffectRids.length)]);
					// The combo grows only for a different list index hit within 500 ms of the
					// last hit, on a sprite_type above 0 that is now cut. For example, cutting two
					// sweets 300 ms apart gives comboCount 2.
					if (lastHitIndex != i&& System.currentTimeMillis()-lastHitTime<500&& 
							((PhoneVo) ((Sprite) sweets
							.get(i)).getUserData()).sprite_type > 0
							&& (((PhoneVo) ((Sprite) sweets.get(i)).getUserData()).isCommonSweet == 0)) {
						comboCount++;
					} else {
						comboCount = 1;
					}
					if (comboCount >= 2) {
						// Sound chances per tier, from the nextInt(10) tests: 3 in 10 for 2, 6 in
						// 10 for 3, 7 in 10 for 4, and 5 in 10 for 5. Above 5, a 1 in 10 chance
						// throws a random particle burst at the touch point.
						switch (comboCount) {
						case 2:
							if (random.nextInt(10) > 6)
								AudioManager.playEffect(2130968605);
							break;
						case 3:
							if (random.nextInt(10) <= 5)
								AudioManager.playEffect(2130968598);
							break;
						case 4:
							if (random.nextInt(10) <= 6)
								AudioManager.playEffect(2130968606);
							break;
						case 5:
							if (random.nextInt(10) <= 4)
								AudioManager.playEffect(2130968587);
							break;
						default:
							if (random.nextInt(10) > 8) {
								QuadParticleSystem pS = ParticleLoader
										.load(comboParticleRids[random
												.nextInt(comboParticleRids.length)]);
								pS.setTexture(Texture2D
										.makePNG(2130837530));
								pS.setBlendAdditive(true);
								pS.autoRelease();
								pS.setPosition(touchPoint.x, touchPoint.y);
								pS.setZOrder(130);
								this.addChild(pS);
							}
						}
						hitShowSprite = new ShowSprite();
						hitShowSprite.setPosition(touchPoint.x, touchPoint.y);
						hitShowSprite.setZOrder(138);
						hitShowSprite.autoRelease(true);
						this.addChild(hitShowSprite);
						
						Sprite bgSprite = Sprite.make(Texture2D.makePNG(2130837534));
						bgSprite.setPosition(hitShowSprite.getWidth()/2,hitShowSprite.getHeight()/2);
						bgSprite.setZOrder(100);
						bgSprite.autoRelease();
						hitShowSprite.addChild(bgSprite);
										
						Sprite combotNum = Sprite.make(Texture2D.makePNG(comboDigitRids[comboCount % 10]));
						combotNum.setScale(1.4f);
						combotNum.setPosition(bgSprite.getPositionX()-bgSprite.getWidth()/2-combotNum.getWidth()/2, bgSprite.getPositionY());
						combotNum.setZOrder(100);
						combotNum.autoRelease();
						hitShowSprite.addChild(combotNum);
						
						// Weapon types 2 and above add a random 10 to 59 to each combo award. For
						// example, a combo of 3 with weapon 0 adds 3 * 10 = 30.
						int bouns = mainActivity.sharedPreferences.getInt("WEAPONTYPE",0)>=2?random.nextInt(50)+10:0;
						
						// The popup grows from 0.2 to 0.6 in 0.5 s and then fades out over 1 s.
						// The fade's callback takes over once it finishes.
						ScaleTo scaleTo = (ScaleTo) ScaleTo.make(0.5f, 0.2f, 0.6f).autoRelease();
						FadeTo fadeTo = (FadeTo) FadeTo.make(1f, 255, 0, true).autoRelease();
						fadeTo.setCallback(new GameLayerRemoveHitShowCallback(this));
						hitShowSprite.setScale(0.2f);
						
						Action doAction = (Action) Sequence.make(scaleTo,
								fadeTo)
								.autoRelease();
						hitShowSprite.setVisible(true);
						hitShowSprite.runAction(doAction);
						score += comboCount * 10+bouns;
						showMark();
					}
				}
			
				// The loop runs for j = 2 only, so each hit on an item with sprite_type of 0 or
				// more throws one debris piece. Specials (negative types) are skipped.
				for (int j = 2; j < 3; j++) {
					Sprite debirs = (Sprite) sweets.get(i);
					PhoneVo phoneVo = (PhoneVo) ((Sprite) sweets.get(i)).getUserData();
					if (phoneVo == null) {
						Log.d("gamelayer", "拆解物体空指针");
						continue;
					}
					int index = phoneVo.sprite_type;
					if (index < 0) {
						Log.d("gamelayer", "拆解失败" + index);
						continue;
					}
					debirs = Sprite.make(Texture2D.makePNG(2130837508));
					if (debirs == null)
						continue;
					debirs.setScale(0.7f);
					debirs.setZOrder(99);
					debirs.setRotation(((Sprite) sweets.get(i)).getRotation());
					// Debris gets a random horizontal speed between -200 and about 199 dp/s and an
					// upward start, then falls under gravity until update culls it off screen.
					debirs.setVelocity(
							p2d((-300 + random.nextInt(600))/ 1.5f),
							p2d((300 - random.nextInt(200))/ 1.5f));
					debirs.setAccelerationY(p2d((-380 + random.nextInt(50))/ 1.5f));
					debirs.setPosition(((Sprite) sweets.get(i)).getPositionX(),
							((Sprite) sweets.get(i)).getPositionY());
					this.addChild(debirs);
					debrisSprites.add(debirs);
				}
				// Only one hit explosion is kept in this field, so the previous one is hidden
				// before the field is replaced.
				if (hitEffectSprite != null) {
					hitEffectSprite.setVisible(false);
				}
				hitEffectSprite = Sprite.make(Texture2D
						.makePNG(2130837603));
				if (hitEffectSprite != null) {
					hitEffectSprite.setPosition(
							((Sprite) sweets.get(i)).getPositionX(),
							((Sprite) sweets.get(i)).getPositionY());
					hitEffectSprite
							.setRotation(((Sprite) sweets.get(i))
									.getRotation());
					hitEffectSprite.setZOrder(100);
					Animate explodeAnimate = (Animate) hitAnimate.copy()
							.autoRelease();
					explodeAnimate.setCallback(new GameLayerHideHitEffectCallback(this));
					this.addChild(hitEffectSprite);
					hitEffectSprite.setVisible(true);
					hitEffectSprite.runAction(explodeAnimate);
					hitEffectSprite.autoRelease();
				}
				PhoneVo userData1 = (PhoneVo) ((Sprite) sweets.get(i)).getUserData();
				if (userData1 == null) {
					Log.d("gamelayer", "出现空指针错误" + userData1);
				} else {
					// Specials dispatch by type. BOOB also sets gameEnded, which keeps the item in
					// the list and skips the juice and removal below while its shake runs.
					switch (userData1.sprite_type) {
					case BOOB:
						BoobEffect((Sprite) sweets.get(i));
						gameEnded = true;
						break;
					case WINE:
						WineEffect((Sprite) sweets.get(i));
						break;
					case RAIN:
						RainEffect((Sprite) sweets.get(i));
						break;
					case BINGQILIN:
						BingQiLinEffect((Sprite) sweets.get(i));
						break;
					default:
					}
				}
				// Every registered hit adds 1 to 10 points, whether or not it scored a combo.
				score += random.nextInt(10)+1;
				showMark();
				if (!gameEnded) {
					Sprite thisSprite = (Sprite) sweets.get(i);
					PhoneVo userdata = (PhoneVo) thisSprite.getUserData();
					if (userdata != null && userdata.isCommonSweet == 0) {
						QuadParticleSystem chocolateParticles = ParticleLoader.load(2130968586);
						
						chocolateParticles.setTexture(Texture2D
								.makePNG(2130837624));
						chocolateParticles.setBlendAdditive(false);
						chocolateParticles.autoRelease();
						chocolateParticles.setPosition(
								((Sprite) sweets.get(i)).getPositionX(),
								((Sprite) sweets.get(i)).getPositionY());
						chocolateParticles.setZOrder(130);
						this.addChild(chocolateParticles);
						int index = ((PhoneVo) thisSprite.getUserData()).sprite_type;
						// The index is clamped into Constance.liquedRids only for the -1 check,
						// which decides whether a juice splash is shown for this sweet type.
						if (index >= Constance.liquedRids.length) {
							index = 0;
						}
						if (index < 0) {
							index = 0;
						}
						if (Constance.liquedRids[index] != -1) {
							QuadParticleSystem pS = ParticleLoader.load(2130968588);
							pS.setBlendAdditive(false);
							pS.setTexture(Texture2D.makePNG(Constance.liquedRids[((PhoneVo) ((Sprite) sweets.get(i))
									.getUserData()).sprite_type]));
							pS.autoRelease();
							pS.setPosition(((Sprite) sweets.get(i)).getPositionX(),
									((Sprite) sweets.get(i)).getPositionY());
							pS.setZOrder(130);
							pS.setScale(((Sprite) sweets.get(i)).getScale());
							this.addChild(pS);
						}
					}
				}
				// Cut sweets and the hidden RAIN, WINE and BINGQILIN items are removed straight
				// away unless the round was flagged as ended.
				if (!gameEnded) {
					((Sprite) sweets.get(i)).autoRelease();
					removeChild((Sprite) sweets.get(i), true);
					sweets.remove(i);
				}
				// Records the list index rather than the sprite. After the removal above, the next
				// sprite takes that index, so it can't extend the combo right away.
				lastHitIndex = i;
				lastHitTime = System.currentTimeMillis();
				}
			}
				// Updated on every unpaused move, hit or not, so the next event measures its 8 dp
				// distance and box entry from this point.
				previousTouch =  touchPoint;
				return true;
			}
		return true;
	}
}
