import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad service's SDK, which is not rebuilt here: showAtEnd shows a plain end screen
 * naming the configured zone, and its one command ends the MIDlet. No network, no ads.
 */
public class VservManager implements CommandListener {
	private final MIDlet midlet;
	private final Hashtable config;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
		this.config = config;
	}

	public void showAtEnd() {
		Form end = new Form("Thank you");
		end.append("Ad zone: " + this.config.get("zoneId"));
		end.addCommand(new Command("Exit", Command.EXIT, 1));
		end.setCommandListener(this);
		Display.getDisplay(this.midlet).setCurrent(end);
	}

	public void commandAction(Command command, Displayable displayable) {
		this.midlet.notifyDestroyed();
	}
}
