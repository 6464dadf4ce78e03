// Stand-in for AndEngine's Entity: keeps position, size, scale, colour, visibility and children;
// draws nothing.
package org.andengine.entity;

import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	// Children are attached and detached from worker threads and the main thread at once.
	private final List<IEntity> children = new CopyOnWriteArrayList<IEntity>();
	private volatile IEntity parent;
	private volatile float x, y, width, height;
	private volatile float scale = 1;
	private volatile Color color = new Color(1, 1, 1);
	private volatile boolean visible = true;
	private volatile int zIndex;
	// Runs this entity's modifiers on the main looper.
	private Handler modifierHandler;

	public Entity() {
	}

	public Entity(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getX() {
		return x;
	}

	@Override
	public float getY() {
		return y;
	}

	@Override
	public void setY(float y) {
		this.y = y;
	}

	@Override
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public float getWidth() {
		return width;
	}

	@Override
	public float getHeight() {
		return height;
	}

	@Override
	public void setHeight(float height) {
		this.height = height;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void setScale(float scale) {
		this.scale = scale;
	}

	@Override
	public float getScaleX() {
		return scale;
	}

	@Override
	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public void setColor(float red, float green, float blue) {
		this.color = new Color(red, green, blue);
	}

	@Override
	public Color getColor() {
		return color;
	}

	@Override
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}

	@Override
	public void setZIndex(int zIndex) {
		this.zIndex = zIndex;
	}

	@Override
	public int getZIndex() {
		return zIndex;
	}

	@Override
	public void attachChild(IEntity child) {
		child.setParent(this);
		children.add(child);
	}

	@Override
	public boolean detachChild(IEntity child) {
		boolean removed = children.remove(child);
		if (removed) {
			child.setParent(null);
		}
		return removed;
	}

	@Override
	public boolean detachSelf() {
		IEntity p = parent;
		return p != null && p.detachChild(this);
	}

	@Override
	public int getChildCount() {
		return children.size();
	}

	@Override
	public IEntity getChildByIndex(int index) {
		return children.get(index);
	}

	@Override
	public void setParent(IEntity parent) {
		this.parent = parent;
	}

	/** Orders the children by z-index; children with equal z-index keep their order. */
	@Override
	public void sortChildren() {
		children.sort(new Comparator<IEntity>() {
			@Override
			public int compare(IEntity a, IEntity b) {
				return Integer.compare(a.getZIndex(), b.getZIndex());
			}
		});
	}

	@Override
	public void registerEntityModifier(IEntityModifier modifier) {
		// Starts the modifier at once on a main-looper handler instead of stepping it with each
		// engine frame as AndEngine does.
		modifier.start(this, getModifierHandler(), null);
	}

	private synchronized Handler getModifierHandler() {
		if (modifierHandler == null) {
			modifierHandler = new Handler(Looper.getMainLooper());
		}
		return modifierHandler;
	}

	/** True when (x, y) lies inside this entity's unscaled bounds x..x+width, y..y+height. */
	public boolean contains(float x, float y) {
		float left = this.x, top = this.y;
		return x >= left && x <= left + width && y >= top && y <= top + height;
	}
}
