/*
 * Draws the red path between two matched board cells as one to three Line entities on the scene.
 * buildPath converts grid points with Board.toScreenPoint, chooses the number of legs from the
 * size of the points list, and calls drawSegment for each leg. drawSegment attaches each line as
 * it is made, so whoever gets the returned list must detach the lines. attachTo must run first,
 * because it sets the scene and the scaled line width.
 */
package app.board;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

import app.config.GameConfig;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.util.color.Color;

public class LinePathLayer extends BaseLayer
{
	/**
	 * Starting width; attachTo replaces it.
	 */
	int	lineWidth	= 8;
	/**
	 * Path lines still on screen, waiting for their removal.
	 */
	public List<Line> pendingLines = new ArrayList<Line>();
	@Override
	public void attachTo(Scene scene)
	{
		this.scene = scene;
		// Scales a base width of 10 by the larger axis scale: with scaleX 1.5 and scaleY 1.2 the
		// width is 15.
		lineWidth = (int) (10f * (GameConfig.scaleX > GameConfig.scaleY ? GameConfig.scaleX : GameConfig.scaleY));
	}
	public List<Line> buildPath(int X1, int Y1, int X2, int Y2, ArrayList<Point> points)
	{
		List<Line> lines = new ArrayList<Line>();
		Point startPt = Board.toScreenPoint(X1, Y1);
		Point endPt = Board.toScreenPoint(X2, Y2);
		// The point count, endpoints included, sets the number of legs. Any size other than 2, 3
		// or 4 returns an empty list.
		if (points.size() == 2) // one line
		{
			lines.add(drawSegment(startPt.x, startPt.y, endPt.x, endPt.y));
		}
		else
			if (points.size() == 3) // two-line
			{
				Point midPt = null;
				for (int i = 0; i < points.size(); i++)
				{
					midPt = points.get(i);
					// The corner is the point equal to neither endpoint.
					if ((midPt.x != X1 || midPt.y != Y1) && (midPt.x != X2 || midPt.y != Y2))
					{
						break; // only 1 line
					}
				}
				midPt = Board.toScreenPoint(midPt.x, midPt.y);
				lines.add(drawSegment(startPt.x, startPt.y, midPt.x, midPt.y));
				lines.add(drawSegment(midPt.x, midPt.y, endPt.x, endPt.y));
			}
			else
				if (points.size() == 4) // three-line
				{
					Point midPt1 = null;
					Point midPt2 = null;
					for (int i = 0; i < points.size(); i++)
					{
						Point pt = points.get(i);
						if ((pt.x != X1 || pt.y != Y1) && (pt.x != X2 || pt.y != Y2))
						{
							// The first inner point that shares a row or column with the start
							// becomes the first corner. The other inner point becomes the second.
							if (midPt1 == null && (pt.x == X1 || pt.y == Y1))
								midPt1 = points.get(i);
							else
								midPt2 = points.get(i);
						}
					}
					midPt1 = Board.toScreenPoint(midPt1.x, midPt1.y);
					midPt2 = Board.toScreenPoint(midPt2.x, midPt2.y);
					lines.add(drawSegment(startPt.x, startPt.y, midPt1.x, midPt1.y));
					lines.add(drawSegment(midPt1.x, midPt1.y, midPt2.x, midPt2.y));
					lines.add(drawSegment(midPt2.x, midPt2.y, endPt.x, endPt.y));
				}
		return lines;
	}
	public Line drawSegment(int x1, int y1, int x2, int y2)
	{
		// A vertical or horizontal leg is lengthened by delta pixels at both ends, so legs that
		// meet at a corner overlap. With x1 == x2, y1 10 and y2 50, the leg runs from 6 to 54. A
		// diagonal leg keeps its length.
		final int delta = 4;
		if (x1 == x2)
		{
			if (y1 < y2)
			{
				y1 -= delta;
				y2 += delta;
			}
			else
			{
				y1 += delta;
				y2 -= delta;
			}
		}
		else
			if (y1 == y2)
			{
				if (x1 < x2)
				{
					x1 -= delta;
					x2 += delta;
				}
				else
				{
					x1 += delta;
					x2 -= delta;
				}
			}
		// shift from the cell corner to the cell centre
		x1 = GameConfig.tileWidth / 2 + x1;
		y1 = GameConfig.tileHeight / 2 + y1;
		x2 = GameConfig.tileWidth / 2 + x2;
		y2 = GameConfig.tileHeight / 2 + y2;
		final Line line = new Line(x1, y1, x2, y2, lineWidth, game.getVertexBufferObjectManager());
		line.setColor(Color.RED);
		scene.attachChild(line);
		return line;
	}
}
