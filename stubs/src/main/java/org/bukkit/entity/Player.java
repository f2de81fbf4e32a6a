// Stands in for the server API's player.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final World world;

    public Player(String name, World world) {
        super(name);
        this.world = world;
    }

    /**
     * Always returns the login name here, whereas Bukkit returns a display name that can be set to
     * differ from it.
     */
    public String getDisplayName() {
        return getName();
    }

    public World getWorld() {
        return world;
    }
}
