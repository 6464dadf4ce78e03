// Stand-in for AndEngine's IEntity: the members of Entity that the game calls.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	void setX(float x);

	void setY(float y);

	void setPosition(float x, float y);

	float getWidth();

	float getHeight();

	void setWidth(float width);

	void setHeight(float height);

	void setSize(float width, float height);

	void setScale(float scale);

	float getScaleX();

	float getScaleY();

	void setAlpha(float alpha);

	float getAlpha();

	void setColor(Color color);

	void setColor(float red, float green, float blue);

	Color getColor();

	void setVisible(boolean visible);

	boolean isVisible();

	void setZIndex(int zIndex);

	int getZIndex();

	void attachChild(IEntity child);

	boolean detachChild(IEntity child);

	boolean detachSelf();

	int getChildCount();

	IEntity getChildByIndex(int index);

	IEntity getParent();

	void setParent(IEntity parent);

	boolean hasParent();

	void sortChildren();

	void registerEntityModifier(IEntityModifier modifier);

	void clearEntityModifiers();

	boolean contains(float x, float y);
}
