// Stand-in for AndEngine's IEntity: the members of Entity that the game calls.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	void setY(float y);

	void setPosition(float x, float y);

	float getWidth();

	float getHeight();

	void setHeight(float height);

	void setScale(float scale);

	float getScaleX();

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

	void setParent(IEntity parent);

	void sortChildren();

	void registerEntityModifier(IEntityModifier modifier);
}
