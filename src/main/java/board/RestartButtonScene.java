/*
 * Header button whose tap shows the dialog that asks to start over.
 */
package board;

public class RestartButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return "restart.png";
	}

	@Override
	protected void onClick()
	{
		game.showRenewDialog();
	}
}
