// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {

    void onEnable();

}
