package velviria;

/**
 * State shared by the velviria mods loaded in one game.
 */
public class Shared
{
	private static int counter = 0;

	/**
	 * Counts one more velviria mod loaded; true from the second on, when a companion mod is
	 * present.
	 */
	public static synchronized boolean incCounter()
	{
		return ++counter > 1;
	}
}
