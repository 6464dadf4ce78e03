package app.board;

import com.ixrano.onet.MainGame;

import java.util.Iterator;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;

/**
 * Removes the drawn path lines once the timer fires, then either starts the next level or draws the next queued line.
 */
final class LineRemovalCallback implements ITimerCallback
{
	final List					lines;
	final int					startX;
	final int					startY;
	final int					endX;
	final int					endY;
	final MainGame				game;

	LineRemovalCallback(List list, MainGame game, int x1, int y1, int x2, int y2)
	{
		lines = list;
		this.game = game;
		this.startX = x1;
		this.startY = y1;
		this.endX = x2;
		this.endY = y2;
	}

	@Override
	public void onTimePassed(final TimerHandler pTimerHandler)
	{
		final Iterator iter = lines.iterator();
		while (iter.hasNext())
		{
			final Line line = (Line) iter.next();
			line.detachSelf();
		}
		if (game.linePathLayer.pendingLines.size() == 0) // is there any line still in queued
		{
			game.hasPendingAction = true;
			game.startNextLevel();
		}
		else
		{
			game.linePathLayer.drawSegment(startX, startY, endX, endY);
			Board.printBoard();
		}
	}
}
