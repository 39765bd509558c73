package nl.dalvovo.minecraftskin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

/**
 * Turns a sign whose first line is [minecraftavatars] into the avatar command, with the sign's
 * other three lines as its name, size and format.
 */
public class SignListener implements Listener{

	@EventHandler
	public void onSignChange(SignChangeEvent e){
		// Case is ignored, so "[MinecraftAvatars]" matches too; any other first line leaves the
		// sign alone.
		if (!e.getLine(0).equalsIgnoreCase("[minecraftavatars]")) return;
		e.getPlayer().performCommand("minecraftavatars " + e.getLine(1) + " " + e.getLine(2) + " " + e.getLine(3));
	}
}
