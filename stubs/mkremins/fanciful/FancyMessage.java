// Stand-in of the fanciful library: a one-part chat message with a tooltip and a click action,
// built and turned into chat JSON by bungeecord-chat, and sent to the player as that JSON.
package mkremins.fanciful;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.entity.Player;

public class FancyMessage {
	private final BaseComponent message;

	public FancyMessage(String text) {
		message = new TextComponent(TextComponent.fromLegacyText(text));
	}

	public FancyMessage tooltip(String text) {
		message.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, TextComponent.fromLegacyText(text)));
		return this;
	}

	public FancyMessage link(String url) {
		message.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		return this;
	}

	public FancyMessage suggest(String command) {
		message.setClickEvent(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, command));
		return this;
	}

	public void send(Player player) {
		// Fanciful sends this JSON as formatted chat; here it reaches the player as plain text.
		player.sendMessage(ComponentSerializer.toString(message));
	}
}
