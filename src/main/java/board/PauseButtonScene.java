/*
 * Header button whose tap saves the game, passing true, which pauses it.
 */
package board;

public class PauseButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return "pause.png";
	}

	@Override
	protected void onClick()
	{
		game.saveGame(true);
	}
}
