/*
 * Singleton that holds every texture, sound, font and skin the game draws or plays. The steps run
 * in this order. init queues the files in a libGDX AssetManager. Once loading is finished,
 * loadAssets pulls them out into nested holder objects, which the rest of the game reads through
 * public fields. Fonts and the UI skin are built straight from files rather than through the
 * manager. dispose frees them beside the manager.
 */
package com.quadavo.pocketwordsearch.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureLoader.TextureParameter;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Disposable;
import com.quadavo.pocketwordsearch.util.Constants;
import com.quadavo.pocketwordsearch.util.Log;

public class Assets implements Disposable, AssetErrorListener
{
	/**
	 * The only instance. Every holder field on it stays null until loadAssets runs.
	 */
	public static final Assets instance = new Assets();
	public AssetManager assetManager;
	
	// singleton: prevent instantiation from other classes
	private Assets(){}
	
	/**
	 * Only queues loads, so nothing is usable until the manager has finished. The one
	 * TextureParameter is shared by the five background images.
	 */
	public void init(AssetManager assetManager)
	{
		TextureParameter param = new TextureParameter();
		// Linear minification with generated mipmaps applies to the backgrounds as they load.
		param.minFilter = TextureFilter.Linear;
		param.genMipMaps = true;
		
		this.assetManager = assetManager;
		
		// Load failures are passed to error() below.
		assetManager.setErrorListener(this);
				
		assetManager.load(Constants.TEXTURE_ATLAS_OBJECTS, TextureAtlas.class);
		assetManager.load(Constants.TEXTURE_ATLAS_UI, TextureAtlas.class);
		
		// These paths must match the strings AssetBackgroundTexture later passes to get.
		assetManager.load("data/mainbackground.jpg", Texture.class, param);
		assetManager.load("data/gamebackground.jpg", Texture.class, param);
		assetManager.load("data/categoryground.jpg", Texture.class, param);
		assetManager.load("data/instruction.jpg", Texture.class, param);
		assetManager.load("data/cover.jpg", Texture.class, param);
		
		// Each path must match the get calls in AssetSounds.
		assetManager.load("sounds/click.mp3", Sound.class);
		assetManager.load("sounds/success.mp3", Sound.class);
		assetManager.load("sounds/failure.mp3", Sound.class);
		assetManager.load("sounds/gamecomplete.mp3", Sound.class);
		assetManager.load("sounds/error.mp3", Sound.class);
		assetManager.load("sounds/tick.mp3", Sound.class);
		assetManager.load("sounds/buzz.mp3", Sound.class);
				
		assetManager.load("music/main_track.mp3", Music.class);		

	}
	
	/**
	 * Must run after every queued load is finished, since each holder calls get on the manager.
	 * The objects atlas feeds both the UI buttons and the game tiles.
	 */
	public void loadAssets()
	{
		TextureAtlas atlas = assetManager.get(Constants.TEXTURE_ATLAS_OBJECTS);
		
		// enable texture filtering for pixel smoothing
		for(Texture t: atlas.getTextures())
			t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		fonts = new AssetFonts();

		assetBackgroundTexture = new AssetBackgroundTexture();
		ui = new AssetUI(atlas);		
		assetGame = new AssetGame(atlas);
		sounds = new AssetSounds(assetManager);
		music = new AssetMusic(assetManager);	
	}
	
	/**
	 * The AssetManager frees everything it loaded. The fonts and the skin are outside it, so each
	 * is freed by hand once loadAssets has made it.
	 */
	@Override
	public void dispose()
	{
		assetManager.dispose();	
		if (fonts != null)
		{
			fonts.defaultSmall.dispose();
			fonts.defaultNormal.dispose();
			fonts.defaultBig.dispose();
		}
		if (ui != null)
			ui.skin.dispose();
	}
	
	/**
	 * Logs only the failing file name. The throwable is not included in the message.
	 */
	@Override
	public void error(AssetDescriptor asset, Throwable throwable)
	{
		Log.debug("", "Couldn't load asset '" + asset.fileName + "'");
	}
	
	/**
	 * Set by loadAssets. Assets.dispose frees its three fonts.
	 */
	public AssetFonts fonts;
	
	/**
	 * The true argument flips each font's glyphs vertically. These fonts are not owned by the
	 * AssetManager.
	 */
	public class AssetFonts
	{
		public final BitmapFont defaultSmall;
		public final BitmapFont defaultNormal;
		public final BitmapFont defaultBig;
		
		public AssetFonts() 
		{
			// create three fonts from the skranji bitmap fonts
			defaultSmall = new BitmapFont(Gdx.files.internal("images/fonts/skranji-20.fnt"), true);
			defaultNormal = new BitmapFont(Gdx.files.internal("images/fonts/skranji-22.fnt"), true); 
			defaultBig = new BitmapFont(Gdx.files.internal("images/fonts/skranji-25.fnt"), true);
			
			// enable linear texture filtering for smooth fonts
			defaultSmall.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultNormal.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
			defaultBig.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}

		
	}

	/**
	 * Null until loadAssets runs. Its skin is freed in Assets.dispose.
	 */
	public AssetUI ui;
	
	/**
	 * The skin uses its own TextureAtlas loaded from the UI atlas path. The button regions come
	 * from the objects atlas passed in.
	 */
	public class AssetUI
	{	
		public final Skin skin;
		
		public final AtlasRegion pausebutton;
		public final AtlasRegion playbutton;
		public final AtlasRegion musicon;
		public final AtlasRegion musicoff;
		public final AtlasRegion soundoff;
		public final AtlasRegion soundon;
		
		public final Image pausebackground;
		
		public AssetUI(TextureAtlas atlas)
		{
			skin = new Skin(
					Gdx.files.internal(Constants.SKIN_UI),
					new TextureAtlas(Constants.TEXTURE_ATLAS_UI) );
			
			// findRegion returns null for a name missing from the atlas, so a misspelt name shows
			// up only when the region is used.
			pausebutton = atlas.findRegion("pausebutton");
			playbutton = atlas.findRegion("playbutton");
			musicon = atlas.findRegion("musicon");
			musicoff = atlas.findRegion("musicoff");
			soundoff = atlas.findRegion("soundoff");
			soundon = atlas.findRegion("soundon");
			
			// Builds an Image from the skin drawable named pausebackground, which must exist in
			// the skin.
			pausebackground = new Image(skin, "pausebackground");
			
		}		
	}
		
	/**
	 * Null until loadAssets runs.
	 */
	public AssetBackgroundTexture assetBackgroundTexture;
	
	/**
	 * Reads the five backgrounds queued in init. cover skips setupImage, so it keeps the filters
	 * it was loaded with.
	 */
	public class AssetBackgroundTexture
	{
		public final Texture mainbackground;
		public final Texture gamebackground;
		public final Texture categoryground;
		public final Texture instruction;
		public final Texture cover;

		public AssetBackgroundTexture()
		{
			mainbackground = assetManager.get("data/mainbackground.jpg", Texture.class);
			gamebackground = assetManager.get("data/gamebackground.jpg", Texture.class);
			categoryground = assetManager.get("data/categoryground.jpg", Texture.class);
			instruction = assetManager.get("data/instruction.jpg", Texture.class);
			cover = assetManager.get("data/cover.jpg", Texture.class);

			setupImage(mainbackground);
			setupImage(gamebackground);
			setupImage(categoryground);
			setupImage(instruction);
		}
		
		/**
		 * Sets Linear for both minification and magnification, replacing the filter from the load
		 * parameter.
		 */
		protected void setupImage(Texture texture)
		{
			texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
	}
	
	/**
	 * Null until loadAssets runs.
	 */
	public AssetGame assetGame;
	
	/**
	 * Holds one region per lowercase letter, each named the same as its field, plus tile
	 * background, dot, start indicator, selector and clock regions.
	 */
	public class AssetGame 
	{
		public final AtlasRegion a;
		public final AtlasRegion b;
		public final AtlasRegion c;
		public final AtlasRegion d;
		public final AtlasRegion e;
		public final AtlasRegion f;
		public final AtlasRegion g;
		public final AtlasRegion h;
		public final AtlasRegion i;
		public final AtlasRegion j;
		public final AtlasRegion k;
		public final AtlasRegion l;
		public final AtlasRegion m;
		public final AtlasRegion n;
		public final AtlasRegion o;
		public final AtlasRegion p;
		public final AtlasRegion q;
		public final AtlasRegion r;
		public final AtlasRegion s;
		public final AtlasRegion t;
		public final AtlasRegion u;
		public final AtlasRegion v;
		public final AtlasRegion w;
		public final AtlasRegion x;
		public final AtlasRegion y;
		public final AtlasRegion z;

		public final AtlasRegion letterbg;
		public final AtlasRegion dot;
		public final AtlasRegion startindicator;
		public final AtlasRegion wordselector1;
		public final AtlasRegion clock;
		
		public AssetGame(TextureAtlas atlas)
		{
			a = atlas.findRegion("a");
			b = atlas.findRegion("b");
			c = atlas.findRegion("c");
			d = atlas.findRegion("d");
			e = atlas.findRegion("e");
			f = atlas.findRegion("f");
			g = atlas.findRegion("g");
			h = atlas.findRegion("h");
			i = atlas.findRegion("i");
			j = atlas.findRegion("j");
			k = atlas.findRegion("k");
			l = atlas.findRegion("l");
			m = atlas.findRegion("m");
			n = atlas.findRegion("n");
			o = atlas.findRegion("o");
			p = atlas.findRegion("p");
			q = atlas.findRegion("q");
			r = atlas.findRegion("r");
			s = atlas.findRegion("s");
			t = atlas.findRegion("t");
			u = atlas.findRegion("u");
			v = atlas.findRegion("v");
			w = atlas.findRegion("w");
			x = atlas.findRegion("x");
			y = atlas.findRegion("y");
			z = atlas.findRegion("z");
			
			letterbg = atlas.findRegion("letterbg");
			dot = atlas.findRegion("dot");
			startindicator = atlas.findRegion("startindicator");
			wordselector1 = atlas.findRegion("wordselector1");
			
			clock = atlas.findRegion("clock");

		}		
	}
	
	
	public class AssetFeather
	{
		public final AtlasRegion feather;
		
		public AssetFeather(TextureAtlas atlas)
		{
			feather = atlas.findRegion("item_feather");			
		}		
	}
	
	/**
	 * Null until loadAssets runs.
	 */
	public AssetSounds sounds;
	
	/**
	 * Fetches the seven sounds queued in init, from the manager passed in, which loadAssets sets
	 * to the shared one.
	 */
	public class AssetSounds
	{
		public final Sound click;
		public final Sound success;
		public final Sound failure;
		public final Sound gamecomplete;
		public final Sound error;
		public final Sound buzz;
		public final Sound tick;

		
		public AssetSounds(AssetManager am)
		{
			click = am.get("sounds/click.mp3", Sound.class);
			success = am.get("sounds/success.mp3", Sound.class);
			failure = am.get("sounds/failure.mp3", Sound.class);
			gamecomplete = am.get("sounds/gamecomplete.mp3", Sound.class);
			error = am.get("sounds/error.mp3", Sound.class);
			buzz = am.get("sounds/buzz.mp3", Sound.class);
			tick = am.get("sounds/tick.mp3", Sound.class);

		}
		
	}
	
	/**
	 * Null until loadAssets runs. CoreGame.loadMainScreen starts song01.
	 */
	public AssetMusic music;
	
	public class AssetMusic
	{
		public final Music song01;
		
		public AssetMusic(AssetManager am)
		{
			song01 = am.get("music/main_track.mp3", Music.class);
		}
		
	}
}
