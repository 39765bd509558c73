// Stand-in of the Bukkit API: the running server and its log, which prints to standard output.
package org.bukkit;

import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public final class Bukkit {
	static Server server;
	private static final Logger logger = Logger.getLogger("Minecraft");

	static {
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				System.out.println("[" + record.getLevel() + "] " + record.getMessage());
			}
			public void flush() {}
			public void close() {}
		});
	}

	public static Server getServer() {
		return server;
	}

	public static Logger getLogger() {
		return logger;
	}
}
