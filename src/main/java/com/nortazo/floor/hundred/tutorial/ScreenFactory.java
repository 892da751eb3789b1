/*
 * Builds the single static table of tutorial screens that GuideGame reads by index. createScreens
 * constructs all 67 screens at once, passing each the same GuideGame, and fills a local array
 * before publishing it. Slot 0 holds the main menu, slot 66 the level-select screen, and slots 1
 * to 65 one scene each.
 */
package com.nortazo.floor.hundred.tutorial;

import com.nortazo.floor.hundred.scenes.AlimentiScene;
import com.nortazo.floor.hundred.scenes.ButtonScene;
import com.nortazo.floor.hundred.scenes.ArrowPuzzleScene;
import com.nortazo.floor.hundred.scenes.BallPuzzleScene;
import com.nortazo.floor.hundred.scenes.BoxScene;
import com.nortazo.floor.hundred.scenes.CarpetRoomScene;
import com.nortazo.floor.hundred.scenes.CerchioRotateScene;
import com.nortazo.floor.hundred.scenes.ClockDoorScene;
import com.nortazo.floor.hundred.scenes.ColorMatchScene;
import com.nortazo.floor.hundred.scenes.CombinationLockScene;
import com.nortazo.floor.hundred.scenes.DialLockScene;
import com.nortazo.floor.hundred.scenes.DialPuzzleScene;
import com.nortazo.floor.hundred.scenes.DigitLockScene;
import com.nortazo.floor.hundred.scenes.DigitLockScreen;
import com.nortazo.floor.hundred.scenes.DoorPuzzleScene;
import com.nortazo.floor.hundred.scenes.DoorPuzzleScene2;
import com.nortazo.floor.hundred.scenes.DoorSequenceScene;
import com.nortazo.floor.hundred.scenes.FigurePuzzleScene;
import com.nortazo.floor.hundred.scenes.FireExtinguisherScene;
import com.nortazo.floor.hundred.scenes.FirstScene;
import com.nortazo.floor.hundred.scenes.FlipPuzzleScreen;
import com.nortazo.floor.hundred.scenes.HandPuzzleScene;
import com.nortazo.floor.hundred.scenes.KeyPuzzleScene;
import com.nortazo.floor.hundred.scenes.KeyRopeScene;
import com.nortazo.floor.hundred.scenes.LetterScene;
import com.nortazo.floor.hundred.scenes.LevelSelectScreen;
import com.nortazo.floor.hundred.scenes.Level22Screen;
import com.nortazo.floor.hundred.scenes.Level23Screen;
import com.nortazo.floor.hundred.scenes.Level28Screen;
import com.nortazo.floor.hundred.scenes.Level29Screen;
import com.nortazo.floor.hundred.scenes.LightPuzzleScene;
import com.nortazo.floor.hundred.scenes.LockScreen;
import com.nortazo.floor.hundred.scenes.MainMenuScreen;
import com.nortazo.floor.hundred.scenes.MirrorDoorScene;
import com.nortazo.floor.hundred.scenes.MondoPuzzleScene;
import com.nortazo.floor.hundred.scenes.PadlockScene;
import com.nortazo.floor.hundred.scenes.PlantScene;
import com.nortazo.floor.hundred.scenes.PortaPuzzleScene;
import com.nortazo.floor.hundred.scenes.PortaScene;
import com.nortazo.floor.hundred.scenes.PuzzleScene;
import com.nortazo.floor.hundred.scenes.PuzzleScene2;
import com.nortazo.floor.hundred.scenes.PuzzleScene3;
import com.nortazo.floor.hundred.scenes.PyramidLockScene;
import com.nortazo.floor.hundred.scenes.RingPuzzleScene;
import com.nortazo.floor.hundred.scenes.RotatePanelScene;
import com.nortazo.floor.hundred.scenes.RugHoldScene;
import com.nortazo.floor.hundred.scenes.Scene14Screen;
import com.nortazo.floor.hundred.scenes.Scene15Screen;
import com.nortazo.floor.hundred.scenes.Scene48;
import com.nortazo.floor.hundred.scenes.Scene49;
import com.nortazo.floor.hundred.scenes.Scene8Screen;
import com.nortazo.floor.hundred.scenes.Scene9Screen;
import com.nortazo.floor.hundred.scenes.SeventhScene;
import com.nortazo.floor.hundred.scenes.SequenceScene;
import com.nortazo.floor.hundred.scenes.SequencePuzzleScene;
import com.nortazo.floor.hundred.scenes.ShakeScene;
import com.nortazo.floor.hundred.scenes.SixthScene;
import com.nortazo.floor.hundred.scenes.SlidePuzzleScene;
import com.nortazo.floor.hundred.scenes.SlotPuzzleScene;
import com.nortazo.floor.hundred.scenes.SpinWheelScene;
import com.nortazo.floor.hundred.scenes.SwitchPuzzleScreen;
import com.nortazo.floor.hundred.scenes.SymbolScene;
import com.nortazo.floor.hundred.scenes.TiltPuzzleScene;
import com.nortazo.floor.hundred.scenes.TileRotateScreen;
import com.nortazo.floor.hundred.scenes.ToggleGridScene;
import com.nortazo.floor.hundred.scenes.ButtonSequenceScene;
import com.nortazo.floor.hundred.scenes.WheelRoomScene;

public final class ScreenFactory {
	/**
	 * Passed unchanged to every screen constructor below.
	 */
	private GuideGame game;
	/**
	 * Public and static, so callers read the table without a factory instance. It is null until
	 * createScreens runs, and each later call replaces it whole rather than merging.
	 */
	public static GuideScreen[] screens;
	public ScreenFactory(GuideGame game) {

		this.game = game;
	}

	public final void createScreens() {
	
		// Each of indexes 0 to 66 is assigned exactly once below, so no slot stays null. Adding a
		// screen means growing this size and choosing a free index.
		GuideScreen[] levels = new GuideScreen[67];
		// GuideGame switches to index 0 first, so whatever is placed here is the first screen
		// shown.
		levels[0] = new MainMenuScreen(this.game);
		// Assigned before the scenes; the order of these assignments does not matter, because the
		// array is published only at the end.
		levels[66] = new LevelSelectScreen(this.game);
		// Where a class name carries a number, it matches its index, for example Scene8Screen at
		// 8, Level22Screen at 22 and Scene48 at 48.
		levels[1] = new FirstScene(this.game);
		levels[2] = new ButtonScene(this.game);
		levels[3] = new PlantScene(this.game);
		levels[4] = new FireExtinguisherScene(this.game);
		levels[5] = new ShakeScene(this.game);
		levels[6] = new SixthScene(this.game);
		levels[7] = new SeventhScene(this.game);
		levels[8] = new Scene8Screen(this.game);
		levels[9] = new Scene9Screen(this.game);
		levels[10] = new LetterScene(this.game);
		levels[11] = new PuzzleScene(this.game);
		levels[12] = new TileRotateScreen(this.game);
		levels[13] = new DigitLockScreen(this.game);
		levels[14] = new Scene14Screen(this.game);
		levels[15] = new Scene15Screen(this.game);
		levels[16] = new MondoPuzzleScene(this.game);
		levels[17] = new RugHoldScene(this.game);
		levels[18] = new SequenceScene(this.game);
		levels[19] = new ColorMatchScene(this.game);
		levels[20] = new DoorPuzzleScene(this.game);
		levels[21] = new FigurePuzzleScene(this.game);
		// Level22Screen, Level23Screen, Level28Screen and Level29Screen each sit at the index
		// their name gives.
		levels[22] = new Level22Screen(this.game);
		levels[23] = new Level23Screen(this.game);
		levels[24] = new SlotPuzzleScene(this.game);
		levels[25] = new SymbolScene(this.game);
		levels[26] = new DialPuzzleScene(this.game);
		levels[27] = new KeyRopeScene(this.game);
		levels[28] = new Level28Screen(this.game);
		levels[29] = new Level29Screen(this.game);
		levels[30] = new ClockDoorScene(this.game);
		levels[31] = new MirrorDoorScene(this.game);
		levels[32] = new KeyPuzzleScene(this.game);
		levels[33] = new SequencePuzzleScene(this.game);
		levels[34] = new CombinationLockScene(this.game);
		levels[35] = new SpinWheelScene(this.game);
		levels[36] = new SwitchPuzzleScreen(this.game);
		levels[37] = new FlipPuzzleScreen(this.game);
		levels[38] = new DoorPuzzleScene2(this.game);
		levels[39] = new PadlockScene(this.game);
		levels[40] = new LightPuzzleScene(this.game);
		levels[41] = new HandPuzzleScene(this.game);
		levels[42] = new PuzzleScene2(this.game);
		levels[43] = new PortaScene(this.game);
		levels[44] = new AlimentiScene(this.game);
		levels[45] = new DoorSequenceScene(this.game);
		levels[46] = new BoxScene(this.game);
		levels[47] = new PuzzleScene3(this.game);
		levels[48] = new Scene48(this.game);
		levels[49] = new Scene49(this.game);
		levels[50] = new DigitLockScene(this.game);
		levels[51] = new SlidePuzzleScene(this.game);
		levels[52] = new RingPuzzleScene(this.game);
		levels[53] = new TiltPuzzleScene(this.game);
		levels[54] = new DialLockScene(this.game);
		levels[55] = new ButtonSequenceScene(this.game);
		levels[56] = new PortaPuzzleScene(this.game);
		levels[57] = new CerchioRotateScene(this.game);
		levels[58] = new ToggleGridScene(this.game);
		levels[59] = new RotatePanelScene(this.game);
		levels[60] = new CarpetRoomScene(this.game);
		levels[61] = new WheelRoomScene(this.game);
		levels[62] = new PyramidLockScene(this.game);
		levels[63] = new BallPuzzleScene(this.game);
		levels[64] = new ArrowPuzzleScene(this.game);
		// LockScreen fills index 65, the last scene slot before LevelSelectScreen at 66.
		levels[65] = new LockScreen(this.game);
		
		// Published only after every slot is filled. If a constructor throws, screens keeps its
		// earlier value, which is null on the first run.
		screens=levels;

	}
}
