package board;

import app.board.GameOver;
import app.board.MovesLayer;

/**
 * Shuffles the tiles for one move; greyed out when no move is left.
 */
public class ShuffleButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return MovesLayer.moves > 0 ? "shuffle.png" : "shuffle_off.png";
	}

	@Override
	protected void onClick()
	{
		if (MovesLayer.moves > 0 && !GameOver.loading)
			game.consumeMove();
	}
}
