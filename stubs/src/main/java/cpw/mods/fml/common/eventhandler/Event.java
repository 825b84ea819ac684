// Stand-in for the host (Minecraft 1.7.10 / Forge): an event posted on a bus, with its outcome and cancel flag.
package cpw.mods.fml.common.eventhandler;

public class Event {

	public enum Result {
		DEFAULT,
		ALLOW
	}

	private boolean canceled;
	private Result result = Result.DEFAULT;

	public boolean isCanceled() {
		return canceled;
	}

	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result value) {
		result = value;
	}
}
