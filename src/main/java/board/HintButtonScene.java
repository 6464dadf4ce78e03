/*
 * Header button that, while hints remain and no board is loading, has GameOver.findHint fill a
 * list with a joinable pair, marks both cells through the game's hint layer and spends one hint.
 */
package board;

import android.graphics.Point;

import java.util.ArrayList;

import app.board.GameOver;
import app.board.HintLayer;

/**
 * Marks a pair that can be joined, for one hint.
 */
public class HintButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return "hint.png";
	}

	@Override
	protected void onClick()
	{
		if (HintLayer.hintCount <= 0 || GameOver.loading)
			return;
		ArrayList<Point> points = new ArrayList<Point>();
		GameOver.findHint(points);
		// findHint can leave the list empty when no pair joins, as PathRuleTest shows; then
		// nothing is marked and no hint is spent.
		if (points.size() == 2)
		{
			game.setHintPositions(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
			game.hintLayer.setHintVisible(true);
			HintLayer.hintCount--;
		}
	}
}
