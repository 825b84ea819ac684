/*
 * Lets an object receive a button's new state by button id.
 */
package velviria.light.network;

public interface IGuiUpdateButtons
{
	public void updateButtonState(int button, int state);
}
