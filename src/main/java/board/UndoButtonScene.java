package board;

/**
 * The header button that opens the settings menu.
 */
public class UndoButtonScene extends ButtonScene
{
	@Override
	protected String getAssetName()
	{
		return "undo.png";
	}

	@Override
	protected void onClick()
	{
		game.showOptionsDialog();
	}
}
