// Stand-in for the Bukkit API's JavaPlugin: a plugin's data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	File folder;
	Map<String, Command> commands;
	FileConfiguration config;

	public final void init(File folder, Map<String, Command> commands) {
		this.folder = folder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return folder;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Loads only the file on disk; Bukkit also sets the config.yml bundled with the plugin as
		// its defaults.
		config = YamlConfiguration.loadConfiguration(new File(folder, "config.yml"));
	}

	public void saveDefaultConfig() {
		File f = new File(folder, "config.yml");
		if (f.exists())
			return;
		folder.mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, f.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
