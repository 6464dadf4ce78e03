package app.board;

import app.config.GameConfig;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.modifier.IModifier;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tile on the board: its cell, its kind and its sprite, which is also its touch area.
 */
public class GameLayer extends BaseLayer {
	private static final float MOVE_TIME = 0.3f;

	/**
	 * The theme folder whose images TileManager.regionCache holds.
	 */
	private static String cachedThemePath;

	public int row, column, tileId;
	public int baseX, baseY;
	public Sprite sprite;
	public Sprite touchEntity;

	/**
	 * Builds the sprite at the base position; row, column, tileId and the base must be set.
	 */
	public void create() {
		sprite = new Sprite(baseX, baseY, GameConfig.tileWidth, GameConfig.tileHeight, loadRegion(),
				game.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent event, float x, float y) {
				if (event.getAction() == TouchEvent.ACTION_DOWN && !GameOver.loading) {
					GameOver.select(game, GameLayer.this);
				}
				return true;
			}
		};
		touchEntity = sprite;
	}

	private TextureRegion loadRegion() {
		synchronized (TileManager.regionCache) {
			if (!GameConfig.themePath.equals(cachedThemePath)) {
				TileManager.regionCache.clear();
				cachedThemePath = GameConfig.themePath;
			}
			TextureRegion region = TileManager.regionCache.get(tileId);
			if (region == null) {
				BitmapTextureAtlas atlas = new BitmapTextureAtlas(game.getTextureManager(), 64, 64,
						TextureOptions.BILINEAR);
				region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, game,
						GameConfig.themePath + tileId + ".png", 0, 0);
				atlas.load();
				TileManager.regionCache.put(tileId, region);
			}
			return region;
		}
	}

	@Override
	public void attachTo(Scene scene) {
		this.scene = scene;
		scene.attachChild(touchEntity);
		scene.registerTouchArea(touchEntity);
	}

	/**
	 * Slides the tile to (x, y); the end counts as one step of the board's shift.
	 */
	public void moveTo(int x, int y) {
		sprite.registerEntityModifier(new MoveModifier(MOVE_TIME, sprite.getX(), x, sprite.getY(), y,
				new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
						game.tileManager.onAnimationStep();
					}
				}));
	}

	/**
	 * Puts the tile at (x, y) and, after delay tenths of a second, brings it home to its base; the
	 * board is playable once it is there.
	 */
	public void moveToDelayed(int x, int y, int delay) {
		sprite.setPosition(x, y);
		sprite.registerEntityModifier(new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> modifier, IEntity item) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> modifier, IEntity item) {
				GameOver.loading = false;
			}
		}, new DelayModifier(delay * 0.1f), new MoveModifier(MOVE_TIME, x, baseX, y, baseY)));
	}

	public void setBase(int x, int y) {
		baseX = x;
		baseY = y;
		sprite.registerEntityModifier(new MoveModifier(MOVE_TIME, sprite.getX(), x, sprite.getY(), y));
	}

	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("row", row);
			json.put("column", column);
			json.put("tileId", tileId);
			json.put("baseX", baseX);
			json.put("baseY", baseY);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Rebuilds a saved tile on the scene and puts its kind back into Board.grid.
	 */
	public void restore(Scene scene, JSONObject json) throws JSONException {
		row = json.getInt("row");
		column = json.getInt("column");
		tileId = json.getInt("tileId");
		baseX = json.getInt("baseX");
		baseY = json.getInt("baseY");
		Board.grid[row][column] = tileId;
		create();
		attachTo(scene);
	}
}
