/*
 * A header button that opens the exit dialog when released.
 */
package board;

public class ExitButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return "exit.png";
	}

	@Override
	protected void onClick()
	{
		game.showExitDialog();
	}
}
